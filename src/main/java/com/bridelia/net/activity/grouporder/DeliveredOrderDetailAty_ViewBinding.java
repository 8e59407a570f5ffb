/*
 * Connects DeliveredOrderDetailAty's @BindView fields to views under a root view, and routes
 * clicks on four text views to the activity's onViewClicked. The constructor assigns every field
 * in one pass. Each lookup is required and type-checked, so a layout missing any of these ids
 * fails at bind time rather than later. unbind is the reverse. It must be called at most once: it
 * nulls every field the constructor set and detaches the four listeners.
 */
package com.bridelia.net.activity.grouporder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;

public class DeliveredOrderDetailAty_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live. unbind sets it to null to mark them cleared.
   */
  private DeliveredOrderDetailAty activity;

  /**
   * The four clickable views are kept here so that unbind can remove their listeners without going
   * through the activity's fields, which it nulls first.
   */
  private View tvTradeWayView;
  private View tvContactCancleView;
  private View tvContactBuyerView;
  private View tvContactSellerView;

  @UiThread
  public DeliveredOrderDetailAty_ViewBinding(DeliveredOrderDetailAty activity) {
    // By default the root is the window's decor view, which is the same root OrderViews.show is
    // given in the activity.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public DeliveredOrderDetailAty_ViewBinding(final DeliveredOrderDetailAty activity, View source) {
    this.activity = activity;

    View view;
    activity.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    activity.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tvAddressPhone'", TextView.class);
    activity.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    // The description string is used only in the error raised when the view is missing. It names
    // both the field and the click method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_trade_way, "field 'tvTradeWay' and method 'onViewClicked'");
    // castView checks that the view found is a TextView before assigning it to the field.
    activity.tvTradeWay = Utils.castView(view, R.id.tv_trade_way, "field 'tvTradeWay'", TextView.class);
    tvTradeWayView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the main thread's next
    // pass. Each accepted click then reaches onViewClicked with the tapped view, so the handler
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    // These views are looked up only to fill fields; no listener is attached.
    activity.simpleOrder = Utils.findRequiredViewAsType(source, R.id.simple_order, "field 'simpleOrder'", SimpleDraweeView.class);
    activity.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    activity.tvShopSku = Utils.findRequiredViewAsType(source, R.id.tv_shop_sku, "field 'tvShopSku'", TextView.class);
    activity.tvExpressFee = Utils.findRequiredViewAsType(source, R.id.tv_express_fee, "field 'tvExpressFee'", TextView.class);
    activity.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'tvProductNum'", TextView.class);
    activity.tvProductFee = Utils.findRequiredViewAsType(source, R.id.tv_product_fee, "field 'tvProductFee'", TextView.class);
    activity.tvPayTotall = Utils.findRequiredViewAsType(source, R.id.tv_pay_totall, "field 'tvPayTotall'", TextView.class);
    activity.tvOrderText = Utils.findRequiredViewAsType(source, R.id.tv_order_text, "field 'tvOrderText'", TextView.class);
    activity.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    activity.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    activity.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    // The cancel button gets a listener too, but the activity sets it to GONE, and a GONE view
    // receives no taps.
    view = Utils.findRequiredView(source, R.id.tv_contact_cancle, "field 'tvContactCancle' and method 'onViewClicked'");
    activity.tvContactCancle = Utils.castView(view, R.id.tv_contact_cancle, "field 'tvContactCancle'", TextView.class);
    tvContactCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_buyer, "field 'tvContactBuyer' and method 'onViewClicked'");
    activity.tvContactBuyer = Utils.castView(view, R.id.tv_contact_buyer, "field 'tvContactBuyer'", TextView.class);
    tvContactBuyerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_seller, "field 'tvContactSeller' and method 'onViewClicked'");
    activity.tvContactSeller = Utils.castView(view, R.id.tv_contact_seller, "field 'tvContactSeller'", TextView.class);
    tvContactSellerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    // The remaining rows, including the sign and refund rows the activity hides, are plain field
    // lookups.
    activity.llProductInfo = Utils.findRequiredViewAsType(source, R.id.ll_product_info, "field 'llProductInfo'", LinearLayout.class);
    activity.tvCopyOrderMem = Utils.findRequiredViewAsType(source, R.id.tv_copy_order_mem, "field 'tvCopyOrderMem'", TextView.class);
    activity.tvDeliverTime = Utils.findRequiredViewAsType(source, R.id.tv_deliver_time, "field 'tvDeliverTime'", TextView.class);
    activity.llDeliverTime = Utils.findRequiredViewAsType(source, R.id.ll_deliver_time, "field 'llDeliverTime'", LinearLayout.class);
    activity.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tvSignTime'", TextView.class);
    activity.llSignTime = Utils.findRequiredViewAsType(source, R.id.ll_sign_time, "field 'llSignTime'", LinearLayout.class);
    activity.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
    activity.llRefundTime = Utils.findRequiredViewAsType(source, R.id.ll_refund_time, "field 'llRefundTime'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveredOrderDetailAty activity = this.activity;
    // A second call throws, so callers must make sure unbind runs only once per binding.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Nulling the fields releases the activity's references to views from this layout.
    activity.tvAddressName = null;
    activity.tvAddressPhone = null;
    activity.tvNickName = null;
    activity.tvTradeWay = null;
    activity.simpleOrder = null;
    activity.tvShopName = null;
    activity.tvShopSku = null;
    activity.tvExpressFee = null;
    activity.tvProductNum = null;
    activity.tvProductFee = null;
    activity.tvPayTotall = null;
    activity.tvOrderText = null;
    activity.tvOrderNum = null;
    activity.tvPayWay = null;
    activity.tvPayTime = null;
    activity.tvContactCancle = null;
    activity.tvContactBuyer = null;
    activity.tvContactSeller = null;
    activity.llProductInfo = null;
    activity.tvCopyOrderMem = null;
    activity.tvDeliverTime = null;
    activity.llDeliverTime = null;
    activity.tvSignTime = null;
    activity.llSignTime = null;
    activity.tvRefundTime = null;
    activity.llRefundTime = null;

    // Removing each listener drops that anonymous class's reference to the activity. After this,
    // the binding holds no views or activity.
    tvTradeWayView.setOnClickListener(null);
    tvTradeWayView = null;
    tvContactCancleView.setOnClickListener(null);
    tvContactCancleView = null;
    tvContactBuyerView.setOnClickListener(null);
    tvContactBuyerView = null;
    tvContactSellerView.setOnClickListener(null);
    tvContactSellerView = null;
  }
}
