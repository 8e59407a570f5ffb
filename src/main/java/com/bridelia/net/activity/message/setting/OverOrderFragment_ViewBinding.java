/*
 * Connects OverOrderFragment to its layout. It finds the recycler view, refresh layout and
 * empty-state text in the given root view, stores them in the fragment's fields, and routes
 * debounced clicks on the empty view to onViewClicked. unbind reverses this by nulling those
 * fields and detaching the listener.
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

public class OverOrderFragment_ViewBinding implements Unbinder {
  private OverOrderFragment target;

  /**
   * Kept so unbind can remove the click listener from the empty view.
   */
  private View viewTvEmpty;

  @UiThread
  public OverOrderFragment_ViewBinding(final OverOrderFragment target, View source) {
    this.target = target;

    View view;
    target.rlRecyclerview = Utils.findRequiredViewAsType(source, R.id.rl_recyclerview, "field 'rlRecyclerview'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    // The findRequired lookups throw if the id is missing, naming the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty' and method 'onViewClicked'");
    target.tvEmpty = Utils.castView(view, R.id.tv_empty, "field 'tvEmpty'", DrawableCenterTextView.class);
    viewTvEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OverOrderFragment target = this.target;
    // A second unbind throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRecyclerview = null;
    target.swipeRefreshLayout = null;
    target.tvEmpty = null;

    // The listener is removed through the saved view because the fragment's own field was nulled
    // just above.
    viewTvEmpty.setOnClickListener(null);
    viewTvEmpty = null;
  }
}
