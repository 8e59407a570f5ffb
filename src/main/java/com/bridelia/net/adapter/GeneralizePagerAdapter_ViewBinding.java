/*
 * Fills the five page-view fields of a GeneralizePagerAdapter from a page view and clears them
 * again. The constructor looks up each view by id and class in the given source. unbind sets the
 * fields and the stored target to null, and a second unbind throws IllegalStateException.
 */
package com.bridelia.net.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;

public class GeneralizePagerAdapter_ViewBinding implements Unbinder {
  private GeneralizePagerAdapter target;

  @UiThread
  public GeneralizePagerAdapter_ViewBinding(GeneralizePagerAdapter target, View source) {
    this.target = target;

    // Each lookup fails and names the field if the page layout lacks the id or the view is of
    // another class.
    target.sdv_cover = Utils.findRequiredViewAsType(source, R.id.sdv_cover, "field 'sdv_cover'", SimpleDraweeView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralizePagerAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdv_cover = null;
    target.tv_name = null;
    target.tv_size = null;
    target.tv_price = null;
    target.tv_check = null;
  }
}
