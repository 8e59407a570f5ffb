/*
 * Binds an InviteReportFragment's views from a source view and routes clicks on three of them to
 * its onViewClicked method. The constructor looks up each view by resource id, stores four of them
 * in the fragment's fields, and attaches a debouncing click listener to three views. It keeps
 * those three clicked views itself so that unbind can detach their listeners. Unbind then nulls
 * the fragment's view fields and may run only once per binding.
 */
package com.bridelia.net.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class InviteReportFragment_ViewBinding implements Unbinder {
  private InviteReportFragment target;

  /**
   * Held only so unbind can remove the listeners; the fragment has no field for the back or
   * no-text views.
   */
  private View toshareMakemoneyView;
  private View backView;
  private View noTextView;

  @UiThread
  public InviteReportFragment_ViewBinding(final InviteReportFragment target, View source) {
    this.target = target;

    View view;
    target.rlRecyclerview = Utils.findRequiredViewAsType(source, R.id.rl_recyclerview, "field 'rlRecyclerview'", RecyclerView.class);
    // One lookup serves both the field and the click handler, so the view is cast to TextView
    // separately.
    view = Utils.findRequiredView(source, R.id.tv_toshare_makemoney, "field 'tvToshareMakemoney' and method 'onViewClicked'");
    target.tvToshareMakemoney = Utils.castView(view, R.id.tv_toshare_makemoney, "field 'tvToshareMakemoney'", TextView.class);
    toshareMakemoneyView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);

    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_no_text, "method 'onViewClicked'");
    noTextView = view;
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
    InviteReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind call fail at the check above.
    this.target = null;

    target.rlRecyclerview = null;
    target.tvToshareMakemoney = null;
    target.rlTitle = null;
    target.tvTitleText = null;

    // Removing listeners stops these views from keeping the fragment reachable through the
    // anonymous listeners.
    toshareMakemoneyView.setOnClickListener(null);
    toshareMakemoneyView = null;
    backView.setOnClickListener(null);
    backView = null;
    noTextView.setOnClickListener(null);
    noTextView = null;
  }
}
