/*
 * Binds the fragment's two views from the inflated layout: the constructor looks up each required
 * view by id and assigns it to the fragment field. unbind sets those fields and its own target to
 * null, and a second unbind throws IllegalStateException.
 */
package com.bridelia.net.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AdCommodityListFragment_ViewBinding implements Unbinder {
  private AdCommodityListFragment target;

  @UiThread
  public AdCommodityListFragment_ViewBinding(AdCommodityListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // requested type.
    target.rvRececlerView = Utils.findRequiredViewAsType(source, R.id.rv_receclerView, "field 'rvRececlerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdCommodityListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRececlerView = null;
    target.refreshLayout = null;
  }
}
