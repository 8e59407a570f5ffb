/*
 * Connects MasterWalletsFragment's six view fields to a given view tree and routes clicks on the
 * withdraw row, the recharge row and the history text to onViewClicked. unbind clears the fields
 * and removes those listeners. The three extra View fields exist only so the listeners can be
 * removed later.
 */
package com.bridelia.net.activity.message.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class MasterWalletsFragment_ViewBinding implements Unbinder {
  private MasterWalletsFragment target;

  private View withdrawView;

  private View rechargeView;

  private View historyRecordingView;

  @UiThread
  public MasterWalletsFragment_ViewBinding(final MasterWalletsFragment target, View source) {
    this.target = target;

    View view;
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // One lookup serves both the field and the click listener. The description names both, so an
    // error for a missing view mentions the field and the method.
    view = Utils.findRequiredView(source, R.id.ll_withdraw, "field 'llWithdraw' and method 'onViewClicked'");
    target.llWithdraw = Utils.castView(view, R.id.ll_withdraw, "field 'llWithdraw'", LinearLayout.class);
    withdrawView = view;
    // DebouncingOnClickListener drops a second click that comes before the first has been handled
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // A plain field with no listener, so it needs no stored reference for unbind.
    target.tvWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_recharge, "field 'llRecharge' and method 'onViewClicked'");
    target.llRecharge = Utils.castView(view, R.id.ll_recharge, "field 'llRecharge'", LinearLayout.class);
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history_recording, "field 'tvHistoryRecording' and method 'onViewClicked'");
    target.tvHistoryRecording = Utils.castView(view, R.id.tv_history_recording, "field 'tvHistoryRecording'", TextView.class);
    historyRecordingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterWalletsFragment target = this.target;
    // Unbinding works once; after target is nulled, a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;
    target.tvMoney = null;
    target.llWithdraw = null;
    target.tvWithdraw = null;
    target.llRecharge = null;
    target.tvHistoryRecording = null;

    // Removing each listener drops the anonymous class that still references the fragment through
    // target.
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    historyRecordingView.setOnClickListener(null);
    historyRecordingView = null;
  }
}
