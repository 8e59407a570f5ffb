/*
 * Binds a RefusingRefundmentAty to its layout views, found from the window's decor view by default
 * or from any root passed in. Each lookup throws if the id is absent or the view has another type,
 * and the exception message names the field. Two views, llProductInfo and tvSure, send taps to the
 * activity's single onViewClicked, which gets the pressed view so it can tell them apart. unbind
 * nulls every field, detaches both listeners and throws on a second call.
 */
package com.bridelia.net.activity.grouporder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;

public class RefusingRefundmentAty_ViewBinding implements Unbinder {
  private RefusingRefundmentAty target;

  private View llProductInfoView;

  private View tvSureView;

  @UiThread
  public RefusingRefundmentAty_ViewBinding(RefusingRefundmentAty target) {
    // The decor view holds the content only after setContentView, so this constructor must run
    // after that call or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefusingRefundmentAty_ViewBinding(final RefusingRefundmentAty target, View source) {
    this.target = target;

    View view;
    target.simpleOrder = Utils.findRequiredViewAsType(source, R.id.simple_order, "field 'simpleOrder'", SimpleDraweeView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopSku = Utils.findRequiredViewAsType(source, R.id.tv_shop_sku, "field 'tvShopSku'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_product_info, "field 'llProductInfo' and method 'onViewClicked'");
    target.llProductInfo = Utils.castView(view, R.id.ll_product_info, "field 'llProductInfo'", LinearLayout.class);
    llProductInfoView = view;
    // DebouncingOnClickListener drops a click that arrives before it has re-enabled itself, so a
    // rapid double tap normally reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvExpressFee = Utils.findRequiredViewAsType(source, R.id.tv_express_fee, "field 'tvExpressFee'", TextView.class);
    target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'tvProductNum'", TextView.class);
    target.tvPayTotall = Utils.findRequiredViewAsType(source, R.id.tv_pay_totall, "field 'tvPayTotall'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fetRefuseText = Utils.findRequiredViewAsType(source, R.id.fet_refuse_text, "field 'fetRefuseText'", TextView.class);
    target.etRefuseReason = Utils.findRequiredViewAsType(source, R.id.et_refuse_reason, "field 'etRefuseReason'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefusingRefundmentAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind fails the null check instead of nulling the fields again.
    this.target = null;

    target.simpleOrder = null;
    target.tvShopName = null;
    target.tvShopSku = null;
    target.llProductInfo = null;
    target.tvExpressFee = null;
    target.tvProductNum = null;
    target.tvPayTotall = null;
    target.tvSure = null;
    target.fetRefuseText = null;
    target.etRefuseReason = null;

    // The listeners capture the activity, so removing them stops these views from keeping it
    // reachable after unbind.
    llProductInfoView.setOnClickListener(null);
    llProductInfoView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
