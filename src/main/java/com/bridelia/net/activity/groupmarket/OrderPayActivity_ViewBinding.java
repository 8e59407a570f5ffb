/*
 * Connects the payment screen's layout to an OrderPayActivity by finding each required view under
 * a root view, casting it to its expected widget type and storing it in the activity's fields. The
 * close button, the three payment-method rows and the buy button all send their clicks to the
 * activity's single onViewClick handler, which must tell them apart by the view passed in. Each
 * clickable view is also kept here so that unbind can detach its listener later. Construction must
 * run on the UI thread after the activity's content view is set, and unbind may run only once.
 */
package com.bridelia.net.activity.groupmarket;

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

public class OrderPayActivity_ViewBinding implements Unbinder {
  private OrderPayActivity target;

  /**
   * Clickable views are held separately from the activity's fields, so unbind can still reach them
   * after those fields are set to null.
   */
  private View viewIvClose;

  private View viewRlAlipay;

  private View viewTvNowBuy;

  private View viewRlQianbaoPay;

  private View viewRlWeixinPay;

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    // Passing the window's decor view as the root means every lookup searches the whole activity's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the error raised when the id is missing or, in
    // castView, when the view is not the expected widget type.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one, so a fast double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // These views are only read or updated by the activity, so they are bound without listeners.
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    target.ivQianbaoCheck = Utils.findRequiredViewAsType(source, R.id.iv_qianbao_check, "field 'ivQianbaoCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_qianbao_pay, "field 'rlQianbaoPay' and method 'onViewClick'");
    target.rlQianbaoPay = Utils.castView(view, R.id.rl_qianbao_pay, "field 'rlQianbaoPay'", RelativeLayout.class);
    viewRlQianbaoPay = view;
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
    viewRlWeixinPay = view;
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
    viewRlAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'tvNeedPay'", TextView.class);
    // The buy button is the only TextView here that also gets a click listener.
    view = Utils.findRequiredView(source, R.id.tv_now_buy, "field 'tvNowBuy' and method 'onViewClick'");
    target.tvNowBuy = Utils.castView(view, R.id.tv_now_buy, "field 'tvNowBuy'", TextView.class);
    viewTvNowBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", RelativeLayout.class);
    target.llBoot = Utils.findRequiredViewAsType(source, R.id.ll_boot, "field 'llBoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayActivity target = this.target;
    // Clearing target before the field resets makes any second call to unbind fail here instead of
    // touching views that are already released.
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

    // Listeners are removed through the fields kept in this class, because the activity's matching
    // fields were already cleared above.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewRlQianbaoPay.setOnClickListener(null);
    viewRlQianbaoPay = null;
    viewRlWeixinPay.setOnClickListener(null);
    viewRlWeixinPay = null;
    viewRlAlipay.setOnClickListener(null);
    viewRlAlipay = null;
    viewTvNowBuy.setOnClickListener(null);
    viewTvNowBuy = null;
  }
}
