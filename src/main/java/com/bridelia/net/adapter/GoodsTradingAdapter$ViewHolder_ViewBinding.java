/*
 * Binds the product-name text and the delete button of a goods-trading row into its ViewHolder,
 * and unbind releases both references. unbind works only once: it throws IllegalStateException
 * after the target has been cleared.
 */
package com.bridelia.net.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class GoodsTradingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsTradingAdapter.ViewHolder target;

  @UiThread
  public GoodsTradingAdapter$ViewHolder_ViewBinding(GoodsTradingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsTradingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes a repeated unbind hit the check above.
    this.target = null;

    target.tvProductName = null;
    target.btnDelete = null;
  }
}
