/*
 * Binds a SellOrderDetailAty to its order-detail views, looking them up under the window's decor
 * view or under a root passed in. The constructor assigns thirty-nine view fields on the activity.
 * It attaches debounced click listeners to five of them, tvTradeWay, tvContactCancle,
 * tvContactBuyer, tvContactSeller and tvCopyOrderMem, and each listener forwards to onViewClicked.
 * unbind must follow a completed bind and may run only once. It nulls all thirty-nine fields, then
 * removes the five listeners through View references saved at bind time.
 */
package com.bridelia.net.activity.grouporder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;

public class SellOrderDetailAty_ViewBinding implements Unbinder {
  private SellOrderDetailAty target;

  /**
   * The five clickable views are kept in these fields so unbind can still reach them after it has
   * nulled the activity's matching fields.
   */
  private View tvTradeWayView;

  private View tvContactCancleView;

  private View tvContactBuyerView;

  private View tvContactSellerView;

  private View tvCopyOrderMemView;

  @UiThread
  public SellOrderDetailAty_ViewBinding(SellOrderDetailAty target) {
    // Looks up views across the whole window, so call it after setContentView, or else each
    // required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellOrderDetailAty_ViewBinding(final SellOrderDetailAty target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the requested
    // class; the quoted string names the field in that error.
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tvAddressPhone'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    // findRequiredView plus castView splits the lookup so the uncast View can also be saved and
    // given a listener; the message names both the field and the method it triggers.
    view = Utils.findRequiredView(source, R.id.tv_trade_way, "field 'tvTradeWay' and method 'onViewClicked'");
    target.tvTradeWay = Utils.castView(view, R.id.tv_trade_way, "field 'tvTradeWay'", TextView.class);
    tvTradeWayView = view;
    // Clicks on all five views pass through DebouncingOnClickListener, which ignores a click
    // arriving before it has re-enabled itself, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // simpleOrder is a Fresco SimpleDraweeView, the same type used for the product image in
    // RefusingRefundmentAty.
    target.simpleOrder = Utils.findRequiredViewAsType(source, R.id.simple_order, "field 'simpleOrder'", SimpleDraweeView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopSku = Utils.findRequiredViewAsType(source, R.id.tv_shop_sku, "field 'tvShopSku'", TextView.class);
    target.tvExpressFee = Utils.findRequiredViewAsType(source, R.id.tv_express_fee, "field 'tvExpressFee'", TextView.class);
    target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'tvProductNum'", TextView.class);
    target.tvProductFee = Utils.findRequiredViewAsType(source, R.id.tv_product_fee, "field 'tvProductFee'", TextView.class);
    target.tvPayTotall = Utils.findRequiredViewAsType(source, R.id.tv_pay_totall, "field 'tvPayTotall'", TextView.class);
    target.tvOrderText = Utils.findRequiredViewAsType(source, R.id.tv_order_text, "field 'tvOrderText'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    // The first missing id throws and stops the constructor, leaving later fields unset and any
    // earlier listeners already attached, with no binding object returned to unbind them.
    view = Utils.findRequiredView(source, R.id.tv_contact_cancle, "field 'tvContactCancle' and method 'onViewClicked'");
    target.tvContactCancle = Utils.castView(view, R.id.tv_contact_cancle, "field 'tvContactCancle'", TextView.class);
    tvContactCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_buyer, "field 'tvContactBuyer' and method 'onViewClicked'");
    target.tvContactBuyer = Utils.castView(view, R.id.tv_contact_buyer, "field 'tvContactBuyer'", TextView.class);
    tvContactBuyerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_seller, "field 'tvContactSeller' and method 'onViewClicked'");
    target.tvContactSeller = Utils.castView(view, R.id.tv_contact_seller, "field 'tvContactSeller'", TextView.class);
    tvContactSellerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llProductInfo is bound here as a plain field with no click listener, unlike in
    // RefusingRefundmentAty.
    target.llProductInfo = Utils.findRequiredViewAsType(source, R.id.ll_product_info, "field 'llProductInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_order_mem, "field 'tvCopyOrderMem' and method 'onViewClicked'");
    target.tvCopyOrderMem = Utils.castView(view, R.id.tv_copy_order_mem, "field 'tvCopyOrderMem'", TextView.class);
    tvCopyOrderMemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each time value has both its TextView and its enclosing LinearLayout bound, giving the
    // activity separate handles to the text and to the whole row.
    target.tvDeliverTime = Utils.findRequiredViewAsType(source, R.id.tv_deliver_time, "field 'tvDeliverTime'", TextView.class);
    target.llDeliverTime = Utils.findRequiredViewAsType(source, R.id.ll_deliver_time, "field 'llDeliverTime'", LinearLayout.class);
    target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tvSignTime'", TextView.class);
    target.llSignTime = Utils.findRequiredViewAsType(source, R.id.ll_sign_time, "field 'llSignTime'", LinearLayout.class);
    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
    target.llRefundTime = Utils.findRequiredViewAsType(source, R.id.ll_refund_time, "field 'llRefundTime'", LinearLayout.class);
    target.tvAddressAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_address, "field 'tvAddressAddress'", TextView.class);
    target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'tvExpressName'", TextView.class);
    target.llExpressName = Utils.findRequiredViewAsType(source, R.id.ll_express_name, "field 'llExpressName'", LinearLayout.class);
    target.tvExpressText = Utils.findRequiredViewAsType(source, R.id.tv_express_text, "field 'tvExpressText'", TextView.class);
    target.tvExpressNum = Utils.findRequiredViewAsType(source, R.id.tv_express_num, "field 'tvExpressNum'", TextView.class);
    // tvCopyExpressMem is bound only as a field; no listener is attached, so taps on it do not
    // reach onViewClicked through this binding.
    target.tvCopyExpressMem = Utils.findRequiredViewAsType(source, R.id.tv_copy_express_mem, "field 'tvCopyExpressMem'", TextView.class);
    target.rlExpressNum = Utils.findRequiredViewAsType(source, R.id.rl_express_num, "field 'rlExpressNum'", RelativeLayout.class);
    target.tvRefundTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_refund_time_start, "field 'tvRefundTimeStart'", TextView.class);
    target.llRefundTimeStart = Utils.findRequiredViewAsType(source, R.id.ll_refund_time_start, "field 'llRefundTimeStart'", LinearLayout.class);
    target.rlExpressFee = Utils.findRequiredViewAsType(source, R.id.rl_express_fee, "field 'rlExpressFee'", RelativeLayout.class);
    target.tvPayTotallText = Utils.findRequiredViewAsType(source, R.id.tv_pay_totall_text, "field 'tvPayTotallText'", TextView.class);
    target.tvTradeWayText = Utils.findRequiredViewAsType(source, R.id.tv_trade_way_text, "field 'tvTradeWayText'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellOrderDetailAty target = this.target;
    // unbind is single-use: the first call nulls this.target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the views be collected; activity code that reads them after
    // unbind gets null.
    target.tvAddressName = null;
    target.tvAddressPhone = null;
    target.tvNickName = null;
    target.tvTradeWay = null;
    target.simpleOrder = null;
    target.tvShopName = null;
    target.tvShopSku = null;
    target.tvExpressFee = null;
    target.tvProductNum = null;
    target.tvProductFee = null;
    target.tvPayTotall = null;
    target.tvOrderText = null;
    target.tvOrderNum = null;
    target.tvPayWay = null;
    target.tvPayTime = null;
    target.tvContactCancle = null;
    target.tvContactBuyer = null;
    target.tvContactSeller = null;
    target.llProductInfo = null;
    target.tvCopyOrderMem = null;
    target.tvDeliverTime = null;
    target.llDeliverTime = null;
    target.tvSignTime = null;
    target.llSignTime = null;
    target.tvRefundTime = null;
    target.llRefundTime = null;
    target.tvAddressAddress = null;
    target.tvExpressName = null;
    target.llExpressName = null;
    target.tvExpressText = null;
    target.tvExpressNum = null;
    target.tvCopyExpressMem = null;
    target.rlExpressNum = null;
    target.tvRefundTimeStart = null;
    target.llRefundTimeStart = null;
    target.rlExpressFee = null;
    target.tvPayTotallText = null;
    target.tvTradeWayText = null;
    target.tvProductPrice = null;

    // Detaching each listener drops the reference it holds to the activity; the saved View fields
    // are used because the activity fields above are already null.
    tvTradeWayView.setOnClickListener(null);
    tvTradeWayView = null;
    tvContactCancleView.setOnClickListener(null);
    tvContactCancleView = null;
    tvContactBuyerView.setOnClickListener(null);
    tvContactBuyerView = null;
    tvContactSellerView.setOnClickListener(null);
    tvContactSellerView = null;
    tvCopyOrderMemView.setOnClickListener(null);
    tvCopyOrderMemView = null;
  }
}
