/*
 * Binds the views of an order-detail screen into fields of the activity and routes four clickable
 * labels to a single click handler. Binding happens in the constructor, either from the activity's
 * window or from an explicit root view, and every id must be present or binding stops with an
 * error. The views that received listeners are kept in this object so unbind can remove the
 * listeners after nulling the activity's fields. Unbind is one-shot and must come after
 * construction, since it relies on those stored views.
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

public class PendingDeliveryOrderDetailAty_ViewBinding implements Unbinder {
    private PendingDeliveryOrderDetailAty target;

    /**
     * Views that got click listeners, kept so unbind can clear each listener and release the
     * reference.
     */
    private View viewTvTradeWay;
    private View viewTvContactCancle;
    private View viewTvContactBuyer;
    private View viewTvContactSeller;

    @UiThread
    public PendingDeliveryOrderDetailAty_ViewBinding(PendingDeliveryOrderDetailAty target) {
        // An activity has no single inflated root passed in, so its window's decor view serves as
        // the search root for every id below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PendingDeliveryOrderDetailAty_ViewBinding(final PendingDeliveryOrderDetailAty target, View source) {
        this.target = target;

        View view;
        // Any missing id or wrong widget type throws here, naming the field in the message, so
        // lookups below run only if the ones above succeeded.
        target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
        target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tvAddressPhone'", TextView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        // This label is both stored in a field and made clickable, so it is found once as a plain
        // View and then cast, letting the same object receive the listener.
        view = Utils.findRequiredView(source, R.id.tv_trade_way, "field 'tvTradeWay' and method 'onViewClicked'");
        target.tvTradeWay = Utils.castView(view, R.id.tv_trade_way, "field 'tvTradeWay'", TextView.class);
        viewTvTradeWay = view;
        // All four click listeners call the same onViewClicked, so the activity must tell the
        // label apart from the passed view, for example by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Unlike the surrounding fields this one is a SimpleDraweeView, so the layout's
        // simple_order element must be of that type or the cast check fails.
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
        // The same find-cast-store-listen sequence as for tv_trade_way; the local view variable is
        // reused, so the field assignment must precede the next lookup.
        view = Utils.findRequiredView(source, R.id.tv_contact_cancle, "field 'tvContactCancle' and method 'onViewClicked'");
        target.tvContactCancle = Utils.castView(view, R.id.tv_contact_cancle, "field 'tvContactCancle'", TextView.class);
        viewTvContactCancle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Taps here also land in onViewClicked, sharing the handler with the trade-way and cancel
        // labels.
        view = Utils.findRequiredView(source, R.id.tv_contact_buyer, "field 'tvContactBuyer' and method 'onViewClicked'");
        target.tvContactBuyer = Utils.castView(view, R.id.tv_contact_buyer, "field 'tvContactBuyer'", TextView.class);
        viewTvContactBuyer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Last of the four clickable labels; after this, each viewTv field has been set and unbind
        // can safely dereference it.
        view = Utils.findRequiredView(source, R.id.tv_contact_seller, "field 'tvContactSeller' and method 'onViewClicked'");
        target.tvContactSeller = Utils.castView(view, R.id.tv_contact_seller, "field 'tvContactSeller'", TextView.class);
        viewTvContactSeller = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The remaining lookups bind layout containers and labels that have no click behavior and
        // are only nulled again in unbind.
        target.llProductInfo = Utils.findRequiredViewAsType(source, R.id.ll_product_info, "field 'llProductInfo'", LinearLayout.class);
        target.tvCopyOrderMem = Utils.findRequiredViewAsType(source, R.id.tv_copy_order_mem, "field 'tvCopyOrderMem'", TextView.class);
        target.tvDeliverTime = Utils.findRequiredViewAsType(source, R.id.tv_deliver_time, "field 'tvDeliverTime'", TextView.class);
        target.llDeliverTime = Utils.findRequiredViewAsType(source, R.id.ll_deliver_time, "field 'llDeliverTime'", LinearLayout.class);
        target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tvSignTime'", TextView.class);
        target.llSignTime = Utils.findRequiredViewAsType(source, R.id.ll_sign_time, "field 'llSignTime'", LinearLayout.class);
        target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
        target.llRefundTime = Utils.findRequiredViewAsType(source, R.id.ll_refund_time, "field 'llRefundTime'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PendingDeliveryOrderDetailAty target = this.target;
        // A second unbind throws rather than running again, since the stored views were already
        // set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the activity outlive its views without holding them; any later
        // access to these fields sees null.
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

        // Listeners are removed after the fields are nulled; each view still holds its anonymous
        // listener, which references the activity until cleared here.
        viewTvTradeWay.setOnClickListener(null);
        viewTvTradeWay = null;
        viewTvContactCancle.setOnClickListener(null);
        viewTvContactCancle = null;
        viewTvContactBuyer.setOnClickListener(null);
        viewTvContactBuyer = null;
        viewTvContactSeller.setOnClickListener(null);
        viewTvContactSeller = null;
    }
}
