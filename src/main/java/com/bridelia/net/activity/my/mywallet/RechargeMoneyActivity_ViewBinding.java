/*
 * Binds the amount-selection recharge screen to a RechargeMoneyActivity. The constructor looks up
 * every required view by id, type-checks it, and assigns it to the activity's field. It attaches a
 * debounced click listener to fifteen of those views, and all of them forward to the single
 * onViewClicked(View) handler. The fifteen clickable views are also kept in this class, so unbind
 * can detach their listeners after it has set the activity fields to null. The nine amount tiles
 * come in pairs: a clickable RelativeLayout llMoneyX and an ImageView ivMoneyX bound only as a
 * field, for X from One to Nine. unbind may run only once; a second call throws.
 */
package com.bridelia.net.activity.my.mywallet;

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
import com.bridelia.net.view.ClearEditText;

public class RechargeMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, and it serves as the flag that unbind has
   * already run.
   */
  private RechargeMoneyActivity target;

  /**
   * The fifteen view fields that follow match the fifteen setOnClickListener calls in the
   * constructor one to one, and every one of them is nulled again in unbind.
   */
  private View viewIvBack;

  private View viewLlAlipay;

  private View viewLlWechat;

  private View viewLlBalanceRecharge;

  private View viewLlImmediatelyRecharge;

  /**
   * tv_mc is the only TextView that gets a click listener here; tvBalance and tvChongZhi are bound
   * as fields only.
   */
  private View viewTvMc;

  private View viewLlMoneyOne;

  private View viewLlMoneyTwo;

  private View viewLlMoneyThree;

  private View viewLlMoneyFour;

  private View viewLlMoneyFive;

  private View viewLlMoneySix;

  private View viewLlMoneySeven;

  private View viewLlMoneyEight;

  private View viewLlMoneyNine;

  @UiThread
  public RechargeMoneyActivity_ViewBinding(RechargeMoneyActivity target) {
    // Uses the window's decor view as the search root, so this form can only be used after the
    // activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeMoneyActivity_ViewBinding(final RechargeMoneyActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException when iv_back is missing, and the description text is what
    // appears in the error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView throws unless the found view is an ImageView, so changing the layout element's type
    // means changing the field type too.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.tvMeiBi = Utils.findRequiredViewAsType(source, R.id.tv_mei_bi, "field 'tvMeiBi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onViewClicked'");
    // The three rows ll_alipay, ll_wechat and ll_balance_recharge must be RelativeLayouts in the
    // layout, or castView throws while the screen is opening.
    target.llAlipay = Utils.castView(view, R.id.ll_alipay, "field 'llAlipay'", RelativeLayout.class);
    viewLlAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", RelativeLayout.class);
    viewLlWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_balance_recharge, "field 'llBalanceRecharge' and method 'onViewClicked'");
    target.llBalanceRecharge = Utils.castView(view, R.id.ll_balance_recharge, "field 'llBalanceRecharge'", RelativeLayout.class);
    viewLlBalanceRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_immediately_recharge, "field 'llImmediatelyRecharge' and method 'onViewClicked'");
    // Unlike the other clickable rows, this one is cast to LinearLayout, so its layout element
    // must be a LinearLayout.
    target.llImmediatelyRecharge = Utils.castView(view, R.id.ll_immediately_recharge, "field 'llImmediatelyRecharge'", LinearLayout.class);
    viewLlImmediatelyRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as plain fields with no listener; findRequiredViewAsType does the lookup and the type
    // check in one call.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvChongZhi = Utils.findRequiredViewAsType(source, R.id.tv_chong_zhi, "field 'tvChongZhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mc, "field 'tvMc' and method 'onViewClicked'");
    target.tvMc = Utils.castView(view, R.id.tv_mc, "field 'tvMc'", TextView.class);
    viewTvMc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field must be ClearEditText rather than plain EditText, and the type check requires the
    // layout to use that same custom class.
    target.editTextRecharge = Utils.findRequiredViewAsType(source, R.id.editText_recharge, "field 'editTextRecharge'", ClearEditText.class);
    // These three icons are only bound as fields and get no click binding, so taps on them reach
    // onViewClicked only through their parent rows, if the layout nests them that way.
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    target.ivBalanceRecharge = Utils.findRequiredViewAsType(source, R.id.iv_balance_recharge, "field 'ivBalanceRecharge'", ImageView.class);
    // Each amount tile binds its ImageView first, as a field only, and then its clickable
    // RelativeLayout. The same two steps repeat for One through Nine, so adding a tenth tile means
    // adding an image field, a view field, a listener and two cleanup lines in unbind.
    target.ivMoneyOne = Utils.findRequiredViewAsType(source, R.id.iv_money_one, "field 'ivMoneyOne'", ImageView.class);
    // Every amount tile passes itself to onViewClicked, so the activity has to tell the nine tiles
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_money_one, "field 'llMoneyOne' and method 'onViewClicked'");
    target.llMoneyOne = Utils.castView(view, R.id.ll_money_one, "field 'llMoneyOne'", RelativeLayout.class);
    viewLlMoneyOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMoneyTwo = Utils.findRequiredViewAsType(source, R.id.iv_money_two, "field 'ivMoneyTwo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_money_two, "field 'llMoneyTwo' and method 'onViewClicked'");
    target.llMoneyTwo = Utils.castView(view, R.id.ll_money_two, "field 'llMoneyTwo'", RelativeLayout.class);
    viewLlMoneyTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMoneyThree = Utils.findRequiredViewAsType(source, R.id.iv_money_three, "field 'ivMoneyThree'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_money_three, "field 'llMoneyThree' and method 'onViewClicked'");
    target.llMoneyThree = Utils.castView(view, R.id.ll_money_three, "field 'llMoneyThree'", RelativeLayout.class);
    viewLlMoneyThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMoneyFour = Utils.findRequiredViewAsType(source, R.id.iv_money_four, "field 'ivMoneyFour'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_money_four, "field 'llMoneyFour' and method 'onViewClicked'");
    target.llMoneyFour = Utils.castView(view, R.id.ll_money_four, "field 'llMoneyFour'", RelativeLayout.class);
    viewLlMoneyFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMoneyFive = Utils.findRequiredViewAsType(source, R.id.iv_money_five, "field 'ivMoneyFive'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_money_five, "field 'llMoneyFive' and method 'onViewClicked'");
    target.llMoneyFive = Utils.castView(view, R.id.ll_money_five, "field 'llMoneyFive'", RelativeLayout.class);
    viewLlMoneyFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMoneySix = Utils.findRequiredViewAsType(source, R.id.iv_money_six, "field 'ivMoneySix'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_money_six, "field 'llMoneySix' and method 'onViewClicked'");
    target.llMoneySix = Utils.castView(view, R.id.ll_money_six, "field 'llMoneySix'", RelativeLayout.class);
    viewLlMoneySix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMoneySeven = Utils.findRequiredViewAsType(source, R.id.iv_money_seven, "field 'ivMoneySeven'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_money_seven, "field 'llMoneySeven' and method 'onViewClicked'");
    target.llMoneySeven = Utils.castView(view, R.id.ll_money_seven, "field 'llMoneySeven'", RelativeLayout.class);
    viewLlMoneySeven = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMoneyEight = Utils.findRequiredViewAsType(source, R.id.iv_money_eight, "field 'ivMoneyEight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_money_eight, "field 'llMoneyEight' and method 'onViewClicked'");
    target.llMoneyEight = Utils.castView(view, R.id.ll_money_eight, "field 'llMoneyEight'", RelativeLayout.class);
    viewLlMoneyEight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMoneyNine = Utils.findRequiredViewAsType(source, R.id.iv_money_nine, "field 'ivMoneyNine'", ImageView.class);
    // The last binding in the constructor; if any lookup above throws, construction stops there
    // and the listeners attached so far stay on their views.
    view = Utils.findRequiredView(source, R.id.ll_money_nine, "field 'llMoneyNine' and method 'onViewClicked'");
    target.llMoneyNine = Utils.castView(view, R.id.ll_money_nine, "field 'llMoneyNine'", RelativeLayout.class);
    viewLlMoneyNine = view;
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
    RechargeMoneyActivity target = this.target;
    // Guards against a double unbind, which would otherwise call setOnClickListener on view fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any repeat call fails at the check above and does not clear
    // things a second time.
    this.target = null;

    // Sets all thirty-two activity view fields to null, so the activity keeps no view references
    // after unbinding.
    target.ivBack = null;
    target.tvTitleText = null;
    target.tvMeiBi = null;
    target.llAlipay = null;
    target.llWechat = null;
    target.llBalanceRecharge = null;
    target.llImmediatelyRecharge = null;
    target.tvBalance = null;
    target.tvChongZhi = null;
    target.tvMc = null;
    target.editTextRecharge = null;
    target.ivAlipay = null;
    target.ivWechat = null;
    target.ivBalanceRecharge = null;
    target.ivMoneyOne = null;
    target.llMoneyOne = null;
    target.ivMoneyTwo = null;
    target.llMoneyTwo = null;
    target.ivMoneyThree = null;
    target.llMoneyThree = null;
    target.ivMoneyFour = null;
    target.llMoneyFour = null;
    target.ivMoneyFive = null;
    target.llMoneyFive = null;
    target.ivMoneySix = null;
    target.llMoneySix = null;
    target.ivMoneySeven = null;
    target.llMoneySeven = null;
    target.ivMoneyEight = null;
    target.llMoneyEight = null;
    target.ivMoneyNine = null;
    target.llMoneyNine = null;

    // Listeners are removed through this class's own view references, because the activity's
    // fields were nulled above, and the views would otherwise keep the anonymous listeners that
    // hold the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlAlipay.setOnClickListener(null);
    viewLlAlipay = null;
    viewLlWechat.setOnClickListener(null);
    viewLlWechat = null;
    viewLlBalanceRecharge.setOnClickListener(null);
    viewLlBalanceRecharge = null;
    viewLlImmediatelyRecharge.setOnClickListener(null);
    viewLlImmediatelyRecharge = null;
    viewTvMc.setOnClickListener(null);
    viewTvMc = null;
    viewLlMoneyOne.setOnClickListener(null);
    viewLlMoneyOne = null;
    viewLlMoneyTwo.setOnClickListener(null);
    viewLlMoneyTwo = null;
    viewLlMoneyThree.setOnClickListener(null);
    viewLlMoneyThree = null;
    viewLlMoneyFour.setOnClickListener(null);
    viewLlMoneyFour = null;
    viewLlMoneyFive.setOnClickListener(null);
    viewLlMoneyFive = null;
    viewLlMoneySix.setOnClickListener(null);
    viewLlMoneySix = null;
    viewLlMoneySeven.setOnClickListener(null);
    viewLlMoneySeven = null;
    viewLlMoneyEight.setOnClickListener(null);
    viewLlMoneyEight = null;
    viewLlMoneyNine.setOnClickListener(null);
    viewLlMoneyNine = null;
  }
}
