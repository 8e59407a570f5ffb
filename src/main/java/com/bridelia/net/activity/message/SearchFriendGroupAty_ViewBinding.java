/*
 * Binds SearchFriendGroupAty's search box, cancel text view and recycler view from a view tree,
 * and routes cancel clicks to onViewClicked. unbind clears them, once only. The activity's
 * ButterKnife.bind call creates this after setContentView, because each required lookup fails if
 * its view is missing.
 */
package com.bridelia.net.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class SearchFriendGroupAty_ViewBinding implements Unbinder {
  private SearchFriendGroupAty target;

  /**
   * Held only so unbind can remove the click listener from the cancel view.
   */
  private View tvCancleView;

  @UiThread
  public SearchFriendGroupAty_ViewBinding(SearchFriendGroupAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchFriendGroupAty_ViewBinding(final SearchFriendGroupAty target, View source) {
    this.target = target;

    View view;
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    // The cancel view backs both a field and the click handler, so it is looked up once and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFriendGroupAty target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.tvCancle = null;
    target.recyclerView = null;

    // Detaching the listener drops its captured reference to the activity.
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
  }
}
