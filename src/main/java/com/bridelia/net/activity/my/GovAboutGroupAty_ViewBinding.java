/*
 * Connects the activity's three view fields to views found by id under the window's decor view, or
 * under another root if one is given. A required view that is missing or of another type makes the
 * lookup throw. unbind clears the fields and the link to the activity; a second call throws
 * IllegalStateException.
 */
package com.bridelia.net.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GovAboutGroupAty_ViewBinding implements Unbinder {
  private GovAboutGroupAty target;

  @UiThread
  public GovAboutGroupAty_ViewBinding(GovAboutGroupAty target) {
    // This form searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GovAboutGroupAty_ViewBinding(GovAboutGroupAty target, View source) {
    this.target = target;

    target.rvRececlerView = Utils.findRequiredViewAsType(source, R.id.rv_receclerView, "field 'rvRececlerView'", RecyclerView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    GovAboutGroupAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRececlerView = null;
    target.header = null;
    target.mRefreshLayout = null;
  }
}
