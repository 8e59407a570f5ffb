/*
 * Binds a refund order detail screen to the views of its layout and undoes that binding later. The
 * two-argument constructor finds each view by resource id under a root view and stores it, cast to
 * its declared widget type, into a field of the target. Seven of those views also get a click
 * listener that forwards to the target's single onViewClicked method, and the untyped view is kept
 * here so the listener can be removed. unbind nulls every target field, detaches those seven
 * listeners, and marks the binding as cleared, so it may run once per constructed binding.
 */
package com.bridelia.net.activity.grouporder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;

/**
 * Implements ButterKnife's Unbinder so the owning screen can release every view reference through
 * one unbind call once its views are no longer needed.
 */
public class RefundMentOrderDetailAty_ViewBinding implements Unbinder {
    /**
     * Stays non-null from construction until unbind, and unbind uses null here as its
     * already-cleared marker.
     */
    private RefundMentOrderDetailAty target;

    /**
     * These seven views are held only so unbind can remove their click listeners; the typed
     * references that the target uses live in the target's own fields.
     */
    private View tradeWayView;
    private View productInfoView;
    private View copyOrderMemView;
    private View contactCancleView;
    private View contactBuyerView;
    private View contactSellerView;
    private View copyExpressMemView;

    /**
     * Uses the activity window's decor view as the search root, so lookups cover the whole window;
     * the content view must already be set, or the first required lookup fails.
     */
    @UiThread
    public RefundMentOrderDetailAty_ViewBinding(RefundMentOrderDetailAty target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RefundMentOrderDetailAty_ViewBinding(final RefundMentOrderDetailAty target, View source) {
        // The target is stored before any lookup, so if a lookup throws partway, the fields
        // already assigned stay set on the target while no usable binding object is returned.
        this.target = target;

        // findRequiredViewAsType finds the view by id and casts it in one step; the quoted
        // description only feeds the exception message when the id is missing or the view has
        // another type.
        target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
        target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tvAddressPhone'", TextView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        // Clickable views are bound in two steps: findRequiredView keeps the plain View for
        // listener removal, and castView then produces the typed field; the description names both
        // the field and the method.
        tradeWayView = Utils.findRequiredView(source, R.id.tv_trade_way, "field 'tvTradeWay' and method 'onViewClicked'");
        target.tvTradeWay = Utils.castView(tradeWayView, R.id.tv_trade_way, "field 'tvTradeWay'", TextView.class);
        // The debouncing listener drops a click that arrives while an earlier debounced click is
        // still pending, so a quick double tap runs onViewClicked only once.
        tradeWayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every bound listener calls the same handler with the clicked view, so
                // onViewClicked has to tell the seven views apart by the view's id.
                target.onViewClicked(v);
            }
        });
        target.simpleOrder = Utils.findRequiredViewAsType(source, R.id.simple_order, "field 'simpleOrder'", SimpleDraweeView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvShopSku = Utils.findRequiredViewAsType(source, R.id.tv_shop_sku, "field 'tvShopSku'", TextView.class);
        // A LinearLayout row gets the same click wiring as the text views, so a tap anywhere in
        // the product block reaches onViewClicked.
        productInfoView = Utils.findRequiredView(source, R.id.ll_product_info, "field 'llProductInfo' and method 'onViewClicked'");
        target.llProductInfo = Utils.castView(productInfoView, R.id.ll_product_info, "field 'llProductInfo'", LinearLayout.class);
        productInfoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvExpressFee = Utils.findRequiredViewAsType(source, R.id.tv_express_fee, "field 'tvExpressFee'", TextView.class);
        target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'tvProductNum'", TextView.class);
        target.tvProductFee = Utils.findRequiredViewAsType(source, R.id.tv_product_fee, "field 'tvProductFee'", TextView.class);
        target.tvPayTotall = Utils.findRequiredViewAsType(source, R.id.tv_pay_totall, "field 'tvPayTotall'", TextView.class);
        target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
        // Only the RecyclerView reference is bound here; its adapter and layout manager are left
        // to the target.
        target.rlRecyclerview = Utils.findRequiredViewAsType(source, R.id.rl_recyclerview, "field 'rlRecyclerview'", RecyclerView.class);
        target.tvOrderText = Utils.findRequiredViewAsType(source, R.id.tv_order_text, "field 'tvOrderText'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        // The order number text and its copy control are separate views, and only the copy control
        // receives clicks.
        copyOrderMemView = Utils.findRequiredView(source, R.id.tv_copy_order_mem, "field 'tvCopyOrderMem' and method 'onViewClicked'");
        target.tvCopyOrderMem = Utils.castView(copyOrderMemView, R.id.tv_copy_order_mem, "field 'tvCopyOrderMem'", TextView.class);
        copyOrderMemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
        target.tvDeliverTime = Utils.findRequiredViewAsType(source, R.id.tv_deliver_time, "field 'tvDeliverTime'", TextView.class);
        target.llDeliverTime = Utils.findRequiredViewAsType(source, R.id.ll_deliver_time, "field 'llDeliverTime'", LinearLayout.class);
        target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tvSignTime'", TextView.class);
        target.llSignTime = Utils.findRequiredViewAsType(source, R.id.ll_sign_time, "field 'llSignTime'", LinearLayout.class);
        target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
        target.llRefundTime = Utils.findRequiredViewAsType(source, R.id.ll_refund_time, "field 'llRefundTime'", LinearLayout.class);
        // The three contact views are wired one after another, each through its own listener
        // instance but with the same target method.
        contactCancleView = Utils.findRequiredView(source, R.id.tv_contact_cancle, "field 'tvContactCancle' and method 'onViewClicked'");
        target.tvContactCancle = Utils.castView(contactCancleView, R.id.tv_contact_cancle, "field 'tvContactCancle'", TextView.class);
        contactCancleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        contactBuyerView = Utils.findRequiredView(source, R.id.tv_contact_buyer, "field 'tvContactBuyer' and method 'onViewClicked'");
        target.tvContactBuyer = Utils.castView(contactBuyerView, R.id.tv_contact_buyer, "field 'tvContactBuyer'", TextView.class);
        contactBuyerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        contactSellerView = Utils.findRequiredView(source, R.id.tv_contact_seller, "field 'tvContactSeller' and method 'onViewClicked'");
        target.tvContactSeller = Utils.castView(contactSellerView, R.id.tv_contact_seller, "field 'tvContactSeller'", TextView.class);
        contactSellerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAddressAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_address, "field 'tvAddressAddress'", TextView.class);
        target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'tvExpressName'", TextView.class);
        target.llExpressName = Utils.findRequiredViewAsType(source, R.id.ll_express_name, "field 'llExpressName'", LinearLayout.class);
        target.tvExpressText = Utils.findRequiredViewAsType(source, R.id.tv_express_text, "field 'tvExpressText'", TextView.class);
        target.tvExpressNum = Utils.findRequiredViewAsType(source, R.id.tv_express_num, "field 'tvExpressNum'", TextView.class);
        copyExpressMemView = Utils.findRequiredView(source, R.id.tv_copy_express_mem, "field 'tvCopyExpressMem' and method 'onViewClicked'");
        target.tvCopyExpressMem = Utils.castView(copyExpressMemView, R.id.tv_copy_express_mem, "field 'tvCopyExpressMem'", TextView.class);
        copyExpressMemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining lookups are plain field bindings with no listeners, so unbind only needs
        // to null them.
        target.rlExpressNum = Utils.findRequiredViewAsType(source, R.id.rl_express_num, "field 'rlExpressNum'", RelativeLayout.class);
        target.tvRefundTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_refund_time_start, "field 'tvRefundTimeStart'", TextView.class);
        target.llRefundTimeStart = Utils.findRequiredViewAsType(source, R.id.ll_refund_time_start, "field 'llRefundTimeStart'", LinearLayout.class);
        target.tvRefundTimeText = Utils.findRequiredViewAsType(source, R.id.tv_refund_time_text, "field 'tvRefundTimeText'", TextView.class);
        target.llImgEvidence = Utils.findRequiredViewAsType(source, R.id.ll_img_evidence, "field 'llImgEvidence'", LinearLayout.class);
        target.rlExpressFee = Utils.findRequiredViewAsType(source, R.id.rl_express_fee, "field 'rlExpressFee'", RelativeLayout.class);
        target.tvPayTotallText = Utils.findRequiredViewAsType(source, R.id.tv_pay_totall_text, "field 'tvPayTotallText'", TextView.class);
        target.tvRefuseReason = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason, "field 'tvRefuseReason'", TextView.class);
        target.tvArbitrationReason = Utils.findRequiredViewAsType(source, R.id.tv_arbitration_reason, "field 'tvArbitrationReason'", TextView.class);
        // The arbitration list is a second RecyclerView, separate from rlRecyclerview, and is
        // bound the same field-only way.
        target.rlArbitrationRecyclerview = Utils.findRequiredViewAsType(source, R.id.rl_arbitration_recyclerview, "field 'rlArbitrationRecyclerview'", RecyclerView.class);
        target.llArbitrationImgEvidence = Utils.findRequiredViewAsType(source, R.id.ll_arbitration_img_evidence, "field 'llArbitrationImgEvidence'", LinearLayout.class);
        target.tvArbitrationResultReason = Utils.findRequiredViewAsType(source, R.id.tv_arbitration_result_reason, "field 'tvArbitrationResultReason'", TextView.class);
        target.tvTradeWayText = Utils.findRequiredViewAsType(source, R.id.tv_trade_way_text, "field 'tvTradeWayText'", TextView.class);
        target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading into a local first lets the method mark the binding cleared before it touches
        // any field, while still reaching the target through the local reference.
        RefundMentOrderDetailAty target = this.target;
        // A second unbind call fails here instead of silently doing nothing, because this.target
        // was already set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the target's references to the views, so any later use of these
        // fields on the target sees null.
        target.tvAddressName = null;
        target.tvAddressPhone = null;
        target.tvNickName = null;
        target.tvTradeWay = null;
        target.simpleOrder = null;
        target.tvShopName = null;
        target.tvShopSku = null;
        target.llProductInfo = null;
        target.tvExpressFee = null;
        target.tvProductNum = null;
        target.tvProductFee = null;
        target.tvPayTotall = null;
        target.tvRefundReason = null;
        target.rlRecyclerview = null;
        target.tvOrderText = null;
        target.tvOrderNum = null;
        target.tvCopyOrderMem = null;
        target.tvPayWay = null;
        target.tvPayTime = null;
        target.tvDeliverTime = null;
        target.llDeliverTime = null;
        target.tvSignTime = null;
        target.llSignTime = null;
        target.tvRefundTime = null;
        target.llRefundTime = null;
        target.tvContactCancle = null;
        target.tvContactBuyer = null;
        target.tvContactSeller = null;
        target.tvAddressAddress = null;
        target.tvExpressName = null;
        target.llExpressName = null;
        target.tvExpressText = null;
        target.tvExpressNum = null;
        target.tvCopyExpressMem = null;
        target.rlExpressNum = null;
        target.tvRefundTimeStart = null;
        target.llRefundTimeStart = null;
        target.tvRefundTimeText = null;
        target.llImgEvidence = null;
        target.rlExpressFee = null;
        target.tvPayTotallText = null;
        target.tvRefuseReason = null;
        target.tvArbitrationReason = null;
        target.rlArbitrationRecyclerview = null;
        target.llArbitrationImgEvidence = null;
        target.tvArbitrationResultReason = null;
        target.tvTradeWayText = null;
        target.tvProductPrice = null;

        // Each anonymous listener captures the target, so removing it keeps a view that outlives
        // the screen from also keeping the screen alive; the kept reference is then dropped as
        // well.
        tradeWayView.setOnClickListener(null);
        tradeWayView = null;
        productInfoView.setOnClickListener(null);
        productInfoView = null;
        copyOrderMemView.setOnClickListener(null);
        copyOrderMemView = null;
        contactCancleView.setOnClickListener(null);
        contactCancleView = null;
        contactBuyerView.setOnClickListener(null);
        contactBuyerView = null;
        contactSellerView.setOnClickListener(null);
        contactSellerView = null;
        copyExpressMemView.setOnClickListener(null);
        copyExpressMemView = null;
    }
}
