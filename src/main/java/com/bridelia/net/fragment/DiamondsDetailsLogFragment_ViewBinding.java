/*
 * Links the fragment's three view fields to the views found by id under the given root, and unbind
 * clears them again so the fragment no longer holds those views.
 */
package com.bridelia.net.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds DiamondsDetailsLogFragment's list, its refresh layout and the empty text.
 */
public class DiamondsDetailsLogFragment_ViewBinding implements Unbinder {
  private DiamondsDetailsLogFragment target;

  @UiThread
  public DiamondsDetailsLogFragment_ViewBinding(DiamondsDetailsLogFragment target, View source) {
    this.target = target;

    // Each lookup throws with the field's name when its id is missing or the view is of another
    // type, so the layout must hold all three views.
    target.rlRecyclerview = Utils.findRequiredViewAsType(source, R.id.rl_recyclerview, "field 'rlRecyclerview'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiamondsDetailsLogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind call fails the check above instead of clearing the fields
    // twice.
    this.target = null;

    target.rlRecyclerview = null;
    target.swipeRefreshLayout = null;
    target.tvEmpty = null;
  }
}
