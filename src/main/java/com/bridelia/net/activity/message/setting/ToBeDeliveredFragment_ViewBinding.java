/*
 * Looks up ToBeDeliveredFragment's recycler view, refresh layout and empty-state text in the given
 * root view and stores them in the fragment's fields, routing taps on the empty text to the
 * fragment's onViewClicked.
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

/**
 * Binds ToBeDeliveredFragment's views and its click handler. unbind reverses this and may run only once.
 */
public class ToBeDeliveredFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is caught.
   */
  private ToBeDeliveredFragment target;

  /**
   * Held apart from target.tvEmpty so unbind can still reach the view to drop its listener after
   * clearing the fragment's field.
   */
  private View tvEmptyView;

  @UiThread
  public ToBeDeliveredFragment_ViewBinding(final ToBeDeliveredFragment target, View source) {
    this.target = target;

    View view;
    target.rlRecyclerview = Utils.findRequiredViewAsType(source, R.id.rl_recyclerview, "field 'rlRecyclerview'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    // Throws if the layout lacks tv_empty; the text names the field and method in that error.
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
    ToBeDeliveredFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRecyclerview = null;
    target.swipeRefreshLayout = null;
    target.tvEmpty = null;

    // Removing the listener ends the view's hold on the fragment through the click callback.
    tvEmptyView.setOnClickListener(null);
    tvEmptyView = null;
  }
}
