/*
 * Binds the views of a trading-settings screen to fields of a TradingSettingActivity and wires
 * eight clickable views to its single onViewClicked handler. The constructor looks up each view
 * under a root view, stores it on the activity, and keeps its own reference to every view given a
 * listener. unbind reverses this by nulling the activity's fields and detaching those listeners.
 * It must run on the UI thread, and it can run only once per binding.
 */
package com.bridelia.net.activity.message.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class TradingSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to mark the bindings as already
   * cleared.
   */
  private TradingSettingActivity target;

  /**
   * This and the other kept View fields exist only so unbind can remove the click listeners it
   * attached.
   */
  private View exchangeGroupView;

  private View btcView;

  private View ctcView;

  private View chooseNumberView;

  private View tradingSettingView;

  private View inkindCommissionView;

  private View virtualCommissionView;

  private View relevanceShopView;

  @UiThread
  public TradingSettingActivity_ViewBinding(TradingSettingActivity target) {
    // Searches the activity's window decor view, so the layout must already be attached to the
    // window or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradingSettingActivity_ViewBinding(final TradingSettingActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then cast, so the same instance both fills the field and
    // receives the listener. The quoted description is what the library puts in its exception if
    // the id is absent or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.ll_exchange_group, "field 'llExchangeGroup' and method 'onViewClicked'");
    target.llExchangeGroup = Utils.castView(view, R.id.ll_exchange_group, "field 'llExchangeGroup'", LinearLayout.class);
    exchangeGroupView = view;
    // Every listener forwards to the same target.onViewClicked, so that method must tell the eight
    // views apart by the View it receives. The debouncing base class filters rapid repeated clicks
    // before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound only as fields get no listener, so no extra reference to them is kept for
    // unbind.
    target.ivExchangeGroup = Utils.findRequiredViewAsType(source, R.id.iv_exchange_group, "field 'ivExchangeGroup'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_btc, "field 'llBtc' and method 'onViewClicked'");
    target.llBtc = Utils.castView(view, R.id.ll_btc, "field 'llBtc'", LinearLayout.class);
    btcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivBtc = Utils.findRequiredViewAsType(source, R.id.iv_btc, "field 'ivBtc'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_ctc, "field 'llCtc' and method 'onViewClicked'");
    target.llCtc = Utils.castView(view, R.id.ll_ctc, "field 'llCtc'", LinearLayout.class);
    ctcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivCtc = Utils.findRequiredViewAsType(source, R.id.iv_ctc, "field 'ivCtc'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_number, "field 'llChooseNumber' and method 'onViewClicked'");
    target.llChooseNumber = Utils.castView(view, R.id.ll_choose_number, "field 'llChooseNumber'", LinearLayout.class);
    chooseNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_trading_setting, "field 'rlTradingSetting' and method 'onViewClicked'");
    target.rlTradingSetting = Utils.castView(view, R.id.rl_trading_setting, "field 'rlTradingSetting'", RelativeLayout.class);
    tradingSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_inkind_commission, "field 'rlInkindCommission' and method 'onViewClicked'");
    target.rlInkindCommission = Utils.castView(view, R.id.rl_inkind_commission, "field 'rlInkindCommission'", RelativeLayout.class);
    inkindCommissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvInkindCommission = Utils.findRequiredViewAsType(source, R.id.tv_nkind_commission, "field 'tvInkindCommission'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_virtual_commission, "field 'rlVirtualCommission' and method 'onViewClicked'");
    target.rlVirtualCommission = Utils.castView(view, R.id.rl_virtual_commission, "field 'rlVirtualCommission'", RelativeLayout.class);
    virtualCommissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvVirtualCommission = Utils.findRequiredViewAsType(source, R.id.tv_virtual_commission, "field 'tvVirtualCommission'", TextView.class);
    // These two layouts are fields only and receive no click handling.
    target.llBtcSet = Utils.findRequiredViewAsType(source, R.id.ll_btc_set, "field 'llBtcSet'", LinearLayout.class);
    target.llCtcSet = Utils.findRequiredViewAsType(source, R.id.ll_ctc_set, "field 'llCtcSet'", LinearLayout.class);
    target.tvRelevanceShopName = Utils.findRequiredViewAsType(source, R.id.tv_relevance_shop_name, "field 'tvRelevanceShopName'", TextView.class);
    // This view gets a click handler but no activity field, so its description names only the
    // method and unbind has no field to null for it.
    view = Utils.findRequiredView(source, R.id.rl_relevance_shop, "method 'onViewClicked'");
    relevanceShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases everything the constructor set up; subclasses overriding it must call through, as
   * CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    TradingSettingActivity target = this.target;
    // A second unbind on the same binding fails here instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means any repeated call is caught by the check above.
    this.target = null;

    // Nulling the activity's fields lets the activity drop its references to the views.
    target.llExchangeGroup = null;
    target.ivExchangeGroup = null;
    target.llBtc = null;
    target.ivBtc = null;
    target.llCtc = null;
    target.ivCtc = null;
    target.llChooseNumber = null;
    target.tvNumber = null;
    target.rlTradingSetting = null;
    target.rlInkindCommission = null;
    target.tvInkindCommission = null;
    target.rlVirtualCommission = null;
    target.tvVirtualCommission = null;
    target.llBtcSet = null;
    target.llCtcSet = null;
    target.tvRelevanceShopName = null;

    // Each anonymous listener captures the final target, so leaving it attached would keep the
    // activity reachable through the view. Removing the listener and then nulling the kept
    // reference breaks both links.
    exchangeGroupView.setOnClickListener(null);
    exchangeGroupView = null;
    btcView.setOnClickListener(null);
    btcView = null;
    ctcView.setOnClickListener(null);
    ctcView = null;
    chooseNumberView.setOnClickListener(null);
    chooseNumberView = null;
    tradingSettingView.setOnClickListener(null);
    tradingSettingView = null;
    inkindCommissionView.setOnClickListener(null);
    inkindCommissionView = null;
    virtualCommissionView.setOnClickListener(null);
    virtualCommissionView = null;
    relevanceShopView.setOnClickListener(null);
    relevanceShopView = null;
  }
}
