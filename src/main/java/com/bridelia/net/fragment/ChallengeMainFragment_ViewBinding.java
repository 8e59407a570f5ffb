/*
 * Connects ChallengeMainFragment's list and refresh-layout fields to the views of its inflated
 * layout, and clears them again. The constructor looks each view up by id and type, and unbind
 * nulls the same fields so the fragment's null checks see that the view is gone.
 */
package com.bridelia.net.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChallengeMainFragment_ViewBinding implements Unbinder {
  private ChallengeMainFragment target;

  /**
   * Both lookups are required, so a missing id or a view of another type throws here.
   */
  @UiThread
  public ChallengeMainFragment_ViewBinding(ChallengeMainFragment target, View source) {
    this.target = target;

    target.rlRecyclerview = Utils.findRequiredViewAsType(source, R.id.rl_recyclerview, "field 'rlRecyclerview'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeMainFragment target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRecyclerview = null;
    target.swipeRefreshLayout = null;
  }
}
