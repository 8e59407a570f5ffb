/*
 * Connects an ArbitrationRefundsFragment to a root view that the caller supplies, filling its
 * list, refresh-layout and empty-text fields. Clicks on the empty text go to the fragment's
 * onViewClicked. unbind reverses this and may be called only once.
 */
package com.bridelia.net.activity.message.setting;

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

public class ArbitrationRefundsFragment_ViewBinding implements Unbinder {
  private ArbitrationRefundsFragment target;

  private View viewTvEmpty;

  /**
   * There is no constructor that takes only the fragment, so the caller must pass the root view
   * whose children are searched by id.
   */
  @UiThread
  public ArbitrationRefundsFragment_ViewBinding(final ArbitrationRefundsFragment target,
      View source) {
    this.target = target;

    View view;
    target.rlRecyclerview = Utils.findRequiredViewAsType(source, R.id.rl_recyclerview, "field 'rlRecyclerview'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty' and method 'onViewClicked'");
    target.tvEmpty = Utils.castView(view, R.id.tv_empty, "field 'tvEmpty'", DrawableCenterTextView.class);
    // Kept so unbind can detach the listener after the fragment's tvEmpty field has been set to
    // null.
    viewTvEmpty = view;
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
    ArbitrationRefundsFragment target = this.target;
    // A second call to unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRecyclerview = null;
    target.swipeRefreshLayout = null;
    target.tvEmpty = null;

    // Only the empty text view had a listener, so this is the only listener that has to be
    // removed.
    viewTvEmpty.setOnClickListener(null);
    viewTvEmpty = null;
  }
}
