/*
 * Connects the views of the ChallengePayActivity layout to the activity's fields, sends clicks on
 * five of them to the activity's onViewClick, and undoes both in unbind. The constructor looks up
 * each view by id under source. If a required view is missing or has the wrong type, it throws an
 * exception that names the field. It also keeps its own reference to each clickable view so unbind
 * can detach the listeners later. unbind works once; a second call throws, because target is
 * cleared first.
 */
package com.bridelia.net.activity.video.complete;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class ChallengePayActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private ChallengePayActivity target;

  /**
   * Clickable views are kept here as well as in the activity, so unbind can still reach them to
   * remove listeners after the activity fields are nulled.
   */
  private View ivCloseView;

  private View rlQianbaoPayView;

  private View rlWeixinPayView;

  private View tvNowBuyView;

  private View rlAlipayView;

  @UiThread
  public ChallengePayActivity_ViewBinding(ChallengePayActivity target) {
    // Searches from the window's decor view, so every id must already be in the activity's
    // content; call only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengePayActivity_ViewBinding(final ChallengePayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string supplies the field and
    // method names for that error message.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a fast double tap
    // reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    target.ivQianbaoCheck = Utils.findRequiredViewAsType(source, R.id.iv_qianbao_check, "field 'ivQianbaoCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_qianbao_pay, "field 'rlQianbaoPay' and method 'onViewClick'");
    target.rlQianbaoPay = Utils.castView(view, R.id.rl_qianbao_pay, "field 'rlQianbaoPay'", RelativeLayout.class);
    rlQianbaoPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.ivWeixinCheck = Utils.findRequiredViewAsType(source, R.id.iv_weixin_check, "field 'ivWeixinCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_weixin_pay, "field 'rlWeixinPay' and method 'onViewClick'");
    target.rlWeixinPay = Utils.castView(view, R.id.rl_weixin_pay, "field 'rlWeixinPay'", RelativeLayout.class);
    rlWeixinPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    target.ivAliCheck = Utils.findRequiredViewAsType(source, R.id.iv_ali_check, "field 'ivAliCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onViewClick'");
    target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    rlAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'tvNeedPay'", TextView.class);
    // tvNowBuy and the three payment rows all share onViewClick, which receives the clicked view
    // as its argument.
    view = Utils.findRequiredView(source, R.id.tv_now_buy, "field 'tvNowBuy' and method 'onViewClick'");
    target.tvNowBuy = Utils.castView(view, R.id.tv_now_buy, "field 'tvNowBuy'", TextView.class);
    tvNowBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", RelativeLayout.class);
    target.llBoot = Utils.findRequiredViewAsType(source, R.id.ll_boot, "field 'llBoot'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'tvToast'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengePayActivity target = this.target;
    // Clearing target before anything else means a second unbind fails here instead of touching
    // already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvYue = null;
    target.ivQianbaoCheck = null;
    target.rlQianbaoPay = null;
    target.tvWechat = null;
    target.ivWeixinCheck = null;
    target.rlWeixinPay = null;
    target.tvAlipay = null;
    target.ivAliCheck = null;
    target.rlAlipay = null;
    target.tvNeedPay = null;
    target.tvNowBuy = null;
    target.llAll = null;
    target.llBoot = null;
    target.tvTitle = null;
    target.tvToast = null;

    // Each listener captures the activity, so it is removed through the saved reference; otherwise
    // the view would keep the activity reachable.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    rlQianbaoPayView.setOnClickListener(null);
    rlQianbaoPayView = null;
    rlWeixinPayView.setOnClickListener(null);
    rlWeixinPayView = null;
    tvNowBuyView.setOnClickListener(null);
    tvNowBuyView = null;
    rlAlipayView.setOnClickListener(null);
    rlAlipayView = null;
  }
}
