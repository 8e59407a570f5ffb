/*
 * Binds the two text views of the withdrawal detail screen to a TiXianDetailActivity and clears
 * them again in unbind. It adds no click listeners, so there is nothing to detach.
 */
package com.bridelia.net.activity.my.mywallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class TiXianDetailActivity_ViewBinding implements Unbinder {
  private TiXianDetailActivity target;

  @UiThread
  public TiXianDetailActivity_ViewBinding(TiXianDetailActivity target) {
    // Searches the decor view, so the content view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiXianDetailActivity_ViewBinding(TiXianDetailActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if either id is missing or is not a TextView.
    target.tvTixianType = Utils.findRequiredViewAsType(source, R.id.tv_tixian_type, "field 'tvTixianType'", TextView.class);
    target.tvTixianPrice = Utils.findRequiredViewAsType(source, R.id.tv_tixian_price, "field 'tvTixianPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiXianDetailActivity target = this.target;
    // A second unbind throws here, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTixianType = null;
    target.tvTixianPrice = null;
  }
}
