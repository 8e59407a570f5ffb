/*
 * Binds ChallengeItemFragment's list, empty view, refresh layout, header and record row by id from
 * a root view, and throws at bind time if a required view is missing or has the wrong type. Clicks
 * on the record row are debounced and routed to onViewClick. unbind nulls each of those fields,
 * detaches the click listener, and throws if called a second time.
 */
package com.bridelia.net.fragment.circlefriends.challenge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.view.DrawableCenterTextView;
import com.bridelia.net.view.MyVRecyclerView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChallengeItemFragment_ViewBinding implements Unbinder {
  private ChallengeItemFragment target;

  private View viewLinChallengeRecord;

  @UiThread
  public ChallengeItemFragment_ViewBinding(final ChallengeItemFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", MyVRecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", DrawableCenterTextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
    // One lookup serves both the field and the click handler. The view is kept in
    // viewLinChallengeRecord so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.lin_challenge_record, "field 'linChallengeRecord' and method 'onViewClick'");
    target.linChallengeRecord = Utils.castView(view, R.id.lin_challenge_record, "field 'linChallengeRecord'", LinearLayout.class);
    viewLinChallengeRecord = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeItemFragment target = this.target;
    // target is nulled first, so a second unbind is detected and throws instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvEmpty = null;
    target.refreshLayout = null;
    target.header = null;
    target.linChallengeRecord = null;

    // Detaching the listener stops the row from holding a reference to the fragment after unbind.
    viewLinChallengeRecord.setOnClickListener(null);
    viewLinChallengeRecord = null;
  }
}
