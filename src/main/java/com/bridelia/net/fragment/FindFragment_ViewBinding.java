/*
 * Connects the views of FindFragment's layout to the fragment. The constructor looks each view up
 * in the source view and stores those the fragment keeps as fields. It gives every clickable view
 * a listener that forwards to target.onViewClicked, and also keeps that view in a field here so
 * that unbind can detach its listener later. unbind is meant to run once, after the constructor:
 * it clears the fragment's fields, then the listeners, and a second call throws because target is
 * already null.
 */
package com.bridelia.net.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class FindFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here marks the bindings as already
   * cleared.
   */
  private FindFragment target;

  /**
   * Each View field below holds a clicked view only so unbind can remove its listener; the
   * fragment itself keeps no field for funsGroup, diamondsShop, cash, music, tiaoZhan and tuDi.
   */
  private View nearGroupView;

  private View niceMeetView;

  private View miningListView;

  private View shareForMoneyView;

  private View fenHongView;

  private View funsGroupView;

  private View diamondsShopView;

  private View cashView;

  private View musicView;

  private View tiaoZhanView;

  private View tuDiView;

  @UiThread
  public FindFragment_ViewBinding(FindFragment target, View source) {
    this.target = target;

    // One local is reused for each clicked view: it is looked up, cast into the fragment's field
    // where there is one, saved in the matching View field here, and then given its listener.
    View view;
    // The description string names the field and the method this lookup serves, so a layout
    // without this id fails with a message that names them.
    view = Utils.findRequiredView(source, R.id.ll_near_group, "field 'llNearGroup' and method 'onViewClicked'");
    // castView reuses the view just found instead of looking it up again, and casts it to
    // RelativeLayout, failing with the field name if the type differs.
    target.llNearGroup = Utils.castView(view, R.id.ll_near_group, "field 'llNearGroup'", RelativeLayout.class);
    nearGroupView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once; every listener here calls the
    // same onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nice_meet, "field 'llNiceMeet' and method 'onViewClicked'");
    target.llNiceMeet = Utils.castView(view, R.id.ll_nice_meet, "field 'llNiceMeet'", RelativeLayout.class);
    niceMeetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mining_list, "field 'llMiningList' and method 'onViewClicked'");
    target.llMiningList = Utils.castView(view, R.id.ll_mining_list, "field 'llMiningList'", RelativeLayout.class);
    miningListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views the fragment only reads or fills are found and cast in one step, with no listener and
    // no View field here.
    target.llFind = Utils.findRequiredViewAsType(source, R.id.ll_find, "field 'llFind'", LinearLayout.class);
    target.llWebView1 = Utils.findRequiredViewAsType(source, R.id.ll_web_view1, "field 'llWebView1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_share_for_money, "field 'llShareForMoney' and method 'onViewClicked'");
    target.llShareForMoney = Utils.castView(view, R.id.ll_share_for_money, "field 'llShareForMoney'", RelativeLayout.class);
    shareForMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.webView1 = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'webView1'", WebView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvDaiFenHong = Utils.findRequiredViewAsType(source, R.id.tv_dai_fen_hong, "field 'tvDaiFenHong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fen_hong, "field 'tvFenHong' and method 'onViewClicked'");
    target.tvFenHong = Utils.castView(view, R.id.tv_fen_hong, "field 'tvFenHong'", TextView.class);
    fenHongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvExchangeNum = Utils.findRequiredViewAsType(source, R.id.tv_exchange_num, "field 'tvExchangeNum'", TextView.class);
    // From here on the views are wired for clicks only; the fragment has no field for them, so the
    // description mentions just the method.
    view = Utils.findRequiredView(source, R.id.ll_funs_group, "method 'onViewClicked'");
    funsGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_diamonds_shop, "method 'onViewClicked'");
    diamondsShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cash, "method 'onViewClicked'");
    cashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_music, "method 'onViewClicked'");
    musicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tiao_zhan, "method 'onViewClicked'");
    tiaoZhanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tu_di, "method 'onViewClicked'");
    tuDiView = view;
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
    // Copying target into a local and nulling the field before any other work makes a repeated
    // unbind throw instead of running twice.
    FindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to views from a layout that is going
    // away.
    target.llNearGroup = null;
    target.llNiceMeet = null;
    target.llMiningList = null;
    target.llFind = null;
    target.llWebView1 = null;
    target.llShareForMoney = null;
    target.webView1 = null;
    target.recyclerView = null;
    target.tvDaiFenHong = null;
    target.tvFenHong = null;
    target.tvExchangeNum = null;

    // Each listener refers to the fragment through the captured target, so removing it stops a
    // view that outlives this binding from keeping the fragment reachable or calling
    // onViewClicked.
    nearGroupView.setOnClickListener(null);
    nearGroupView = null;
    niceMeetView.setOnClickListener(null);
    niceMeetView = null;
    miningListView.setOnClickListener(null);
    miningListView = null;
    shareForMoneyView.setOnClickListener(null);
    shareForMoneyView = null;
    fenHongView.setOnClickListener(null);
    fenHongView = null;
    funsGroupView.setOnClickListener(null);
    funsGroupView = null;
    diamondsShopView.setOnClickListener(null);
    diamondsShopView = null;
    cashView.setOnClickListener(null);
    cashView = null;
    musicView.setOnClickListener(null);
    musicView = null;
    tiaoZhanView.setOnClickListener(null);
    tiaoZhanView = null;
    tuDiView.setOnClickListener(null);
    tuDiView = null;
  }
}
