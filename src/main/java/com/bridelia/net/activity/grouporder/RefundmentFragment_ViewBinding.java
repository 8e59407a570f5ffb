/*
 * Connects a RefundmentFragment to views found under a given root view. The constructor looks up a
 * RecyclerView, a SmartRefreshLayout and an empty-state text view, and stores them in the
 * fragment's fields. It routes taps on the empty-state view to the fragment's onViewClicked.
 * unbind undoes all of this and may run only once.
 */
package com.bridelia.net.activity.grouporder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.view.DrawableCenterTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefundmentFragment_ViewBinding implements Unbinder {
  private RefundmentFragment target;

  /**
   * Kept separately because unbind clears target.tvEmpty before it detaches the listener, and that
   * listener holds the fragment.
   */
  private View tvEmptyView;

  @UiThread
  public RefundmentFragment_ViewBinding(final RefundmentFragment target, View source) {
    this.target = target;

    View view;
    target.rlRecyclerview = Utils.findRequiredViewAsType(source, R.id.rl_recyclerview, "field 'rlRecyclerview'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty' and method 'onViewClicked'");
    target.tvEmpty = Utils.castView(view, R.id.tv_empty, "field 'tvEmpty'", DrawableCenterTextView.class);
    tvEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundmentFragment target = this.target;
    // A second unbind fails here, since the first call has already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRecyclerview = null;
    target.swipeRefreshLayout = null;
    target.tvEmpty = null;

    tvEmptyView.setOnClickListener(null);
    tvEmptyView = null;
  }
}
