/*
 * Binds MagicStyleFragment's recycler and refresh layout from the inflated fragment view passed as
 * source. It sets no click listeners, so unbind only clears these two fields.
 */
package com.bridelia.net.activity.picture.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MagicStyleFragment_ViewBinding implements Unbinder {
  private MagicStyleFragment target;

  @UiThread
  public MagicStyleFragment_ViewBinding(MagicStyleFragment target, View source) {
    this.target = target;

    target.rlRecyclerview = Utils.findRequiredViewAsType(source, R.id.rl_recyclerview, "field 'rlRecyclerview'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MagicStyleFragment target = this.target;
    // A second unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRecyclerview = null;
    target.swipeRefreshLayout = null;
  }
}
