/*
 * Fills the target fragment's list, refresh layout and empty text from the inflated view at
 * construction. Each lookup is required and fails when the id is missing or of another type.
 * unbind clears those fields and the target, so a later unbind throws.
 */
package com.bridelia.net.fragment.circlefriends.challenge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.view.DrawableCenterTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the challenge record list, its refresh layout and the empty text. ChallengeRecordRightFragment
 * has no binding of its own, so ButterKnife binds it through this one.
 */
public class ChallengeRecordLeftFragment_ViewBinding implements Unbinder {
  private ChallengeRecordLeftFragment target;

  @UiThread
  public ChallengeRecordLeftFragment_ViewBinding(ChallengeRecordLeftFragment target, View source) {
    this.target = target;

    // The quoted field names are used in the error message when a view is absent or of the wrong
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", DrawableCenterTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeRecordLeftFragment target = this.target;
    // The target is cleared on the first unbind, so a second call fails here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvEmpty = null;
  }
}
