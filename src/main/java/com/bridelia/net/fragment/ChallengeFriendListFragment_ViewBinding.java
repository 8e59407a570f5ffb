/*
 * Connects the four view fields of ChallengeFriendListFragment to views in an inflated layout and
 * releases them again. The constructor looks each one up by id and required type, so a layout that
 * lacks one of those ids or holds another view type fails at bind time. unbind nulls the same
 * fields and clears the target, and a second unbind throws IllegalStateException.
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

public class ChallengeFriendListFragment_ViewBinding implements Unbinder {
  private ChallengeFriendListFragment target;

  @UiThread
  public ChallengeFriendListFragment_ViewBinding(ChallengeFriendListFragment target,
      View source) {
    this.target = target;

    target.rlRecyclerview = Utils.findRequiredViewAsType(source, R.id.rl_recyclerview, "field 'rlRecyclerview'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    target.tv_my_ranking = Utils.findRequiredViewAsType(source, R.id.tv_my_ranking, "field 'tv_my_ranking'", TextView.class);
    target.tv_count_down = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tv_count_down'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeFriendListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets a repeated unbind be detected.
    this.target = null;

    target.rlRecyclerview = null;
    target.swipeRefreshLayout = null;
    target.tv_my_ranking = null;
    target.tv_count_down = null;
  }
}
