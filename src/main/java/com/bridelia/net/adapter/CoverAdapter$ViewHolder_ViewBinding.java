/*
 * Binds the single image field of a CoverAdapter.ViewHolder from the row view and nulls it on
 * unbind. The lookup throws if imageView_special is missing or not an ImageView, and unbind throws
 * if called twice.
 */
package com.bridelia.net.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class CoverAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CoverAdapter.ViewHolder target;

  @android.support.annotation.UiThread
  public CoverAdapter$ViewHolder_ViewBinding(CoverAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageViewSpecial = Utils.findRequiredViewAsType(source, R.id.imageView_special, "field 'imageViewSpecial'", ImageView.class);
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    CoverAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewSpecial = null;
  }
}
