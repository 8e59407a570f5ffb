/*
 * Binds the three view fields of GroupRelevanceShopAty by finding their ids under a root view. A
 * view that is missing or of the wrong type fails at once with a message naming the field, and
 * unbind clears the fields again.
 */
package com.bridelia.net.activity.my.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupRelevanceShopAty_ViewBinding implements Unbinder {
  private GroupRelevanceShopAty target;

  @UiThread
  public GroupRelevanceShopAty_ViewBinding(GroupRelevanceShopAty target) {
    // The one-argument form uses the activity's decor view as the root, so the ids are looked up
    // in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupRelevanceShopAty_ViewBinding(GroupRelevanceShopAty target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
    target.rvRececlerView = Utils.findRequiredViewAsType(source, R.id.rv_receclerView, "field 'rvRececlerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupRelevanceShopAty target = this.target;
    // Since target is nulled below, a second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.rvRececlerView = null;
    target.refreshLayout = null;
  }
}
