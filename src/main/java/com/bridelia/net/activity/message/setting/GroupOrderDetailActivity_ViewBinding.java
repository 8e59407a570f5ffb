/*
 * Looks up every view the group order detail screen uses inside a layout tree, stores each one in
 * the activity's fields, and routes clicks on four of them to the activity's single onViewClicked
 * handler. The constructor does all of this at once on the UI thread, so the activity fields can
 * be used only after it returns. unbind undoes it: it nulls each activity field and detaches the
 * four click listeners. It may run only once, because the second call finds the target already
 * cleared and throws. The four clickable views are also kept in this object's own fields, so
 * unbind can still reach them after the activity's references are gone.
 */
package com.bridelia.net.activity.message.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class GroupOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is set to null by unbind, and that null is how a repeated unbind is
     * detected.
     */
    private GroupOrderDetailActivity target;
    /**
     * Held apart from target.copyOrder so unbind can still remove this view's listener after the
     * activity field has been nulled. The next three fields serve the same purpose for the bottom
     * action views.
     */
    private View copyOrderView;
    private View tvBottomDetail1View;
    private View tvBottomDetail2View;
    private View tvBottomDetail3View;

    /**
     * Binds against the activity window's decor view, so every id below must exist somewhere in
     * the activity's full window hierarchy. If this runs before the layout is in place, the first
     * required lookup throws.
     */
    @UiThread
    public GroupOrderDetailActivity_ViewBinding(GroupOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup in this constructor throws IllegalStateException when the id is missing from
     * source or the view is not of the requested class. A layout change that drops or retypes one
     * of these views therefore fails here, during binding, instead of later as a null field.
     */
    @UiThread
    public GroupOrderDetailActivity_ViewBinding(final GroupOrderDetailActivity target, View source) {
        this.target = target;

        // Holder reused by the four views that also receive a click listener. The other fields are
        // bound in one step with findRequiredViewAsType.
        View view;
        target.tvGroupBuyInfo = Utils.findRequiredViewAsType(source, R.id.tv_group_buy_info, "field 'tvGroupBuyInfo'", TextView.class);
        target.tvGroupBuyState = Utils.findRequiredViewAsType(source, R.id.tv_group_buy_state, "field 'tvGroupBuyState'", TextView.class);
        target.receivingName = Utils.findRequiredViewAsType(source, R.id.receiving_name, "field 'receivingName'", TextView.class);
        target.receivingPhoneNu = Utils.findRequiredViewAsType(source, R.id.receiving_phone_nu, "field 'receivingPhoneNu'", TextView.class);
        target.receivingAddress = Utils.findRequiredViewAsType(source, R.id.receiving_address, "field 'receivingAddress'", TextView.class);
        target.rlRefundReson = Utils.findRequiredViewAsType(source, R.id.rl_refund_reson, "field 'rlRefundReson'", RelativeLayout.class);
        target.tvRefundReson = Utils.findRequiredViewAsType(source, R.id.tv_refund_reson, "field 'tvRefundReson'", TextView.class);
        target.ivSellContentUrl = Utils.findRequiredViewAsType(source, R.id.iv_sell_content_url, "field 'ivSellContentUrl'", ImageView.class);
        target.tvSellContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_sell_content_title, "field 'tvSellContentTitle'", TextView.class);
        target.tvSellContentDiscripe = Utils.findRequiredViewAsType(source, R.id.tv_sell_content_discripe, "field 'tvSellContentDiscripe'", TextView.class);
        target.rlFreight = Utils.findRequiredViewAsType(source, R.id.rl_freight, "field 'rlFreight'", RelativeLayout.class);
        target.receivingPrice = Utils.findRequiredViewAsType(source, R.id.receiving_price, "field 'receivingPrice'", TextView.class);
        target.goodsCount = Utils.findRequiredViewAsType(source, R.id.goods_count, "field 'goodsCount'", TextView.class);
        target.goodsAllPrice = Utils.findRequiredViewAsType(source, R.id.goods_all_price, "field 'goodsAllPrice'", TextView.class);
        target.realPayPrice = Utils.findRequiredViewAsType(source, R.id.real_pay_price, "field 'realPayPrice'", TextView.class);
        target.goodsRealCost = Utils.findRequiredViewAsType(source, R.id.goods_real_cost, "field 'goodsRealCost'", TextView.class);
        target.sellerName = Utils.findRequiredViewAsType(source, R.id.seller_name, "field 'sellerName'", TextView.class);
        target.tvBuyerNickname = Utils.findRequiredViewAsType(source, R.id.tv_buyer_nickname, "field 'tvBuyerNickname'", TextView.class);
        target.sellerOrderName = Utils.findRequiredViewAsType(source, R.id.seller_order_name, "field 'sellerOrderName'", TextView.class);
        // The description names both the field and the method, so a failure message shows which
        // binding broke. The view is found first and then cast, because the uncast view is also
        // needed for the listener.
        view = Utils.findRequiredView(source, R.id.copy_order, "field 'copyOrder' and method 'onViewClicked'");
        target.copyOrder = Utils.castView(view, R.id.copy_order, "field 'copyOrder'", TextView.class);
        copyOrderView = view;
        // DebouncingOnClickListener suppresses near-simultaneous repeat clicks before it calls
        // doClick. A fast double tap therefore does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All four clickable views share this one handler, so onViewClicked has to tell
                // them apart by the View it receives, for example by its id.
                target.onViewClicked(clickedView);
            }
        });
        target.payModel = Utils.findRequiredViewAsType(source, R.id.pay_model, "field 'payModel'", TextView.class);
        target.payTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'payTime'", TextView.class);
        target.shipTime = Utils.findRequiredViewAsType(source, R.id.ship_time, "field 'shipTime'", TextView.class);
        target.signTime = Utils.findRequiredViewAsType(source, R.id.sign_time, "field 'signTime'", TextView.class);
        target.tvInitiateRefund = Utils.findRequiredViewAsType(source, R.id.tv_initiate_refund, "field 'tvInitiateRefund'", TextView.class);
        target.tvInitiateArbitration = Utils.findRequiredViewAsType(source, R.id.tv_initiate_arbitration, "field 'tvInitiateArbitration'", TextView.class);
        // The three bottom action views follow the same find, cast, store and listen steps as
        // copy_order. Each lookup is independent, so their position among the plain lookups does
        // not matter.
        view = Utils.findRequiredView(source, R.id.tv_bottom_detail_1, "field 'tvBottomDetail1' and method 'onViewClicked'");
        target.tvBottomDetail1 = Utils.castView(view, R.id.tv_bottom_detail_1, "field 'tvBottomDetail1'", TextView.class);
        tvBottomDetail1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bottom_detail_2, "field 'tvBottomDetail2' and method 'onViewClicked'");
        target.tvBottomDetail2 = Utils.castView(view, R.id.tv_bottom_detail_2, "field 'tvBottomDetail2'", TextView.class);
        tvBottomDetail2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bottom_detail_3, "field 'tvBottomDetail3' and method 'onViewClicked'");
        target.tvBottomDetail3 = Utils.castView(view, R.id.tv_bottom_detail_3, "field 'tvBottomDetail3'", TextView.class);
        tvBottomDetail3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rlArbitrationRecyclerview = Utils.findRequiredViewAsType(source, R.id.rl_arbitration_recyclerview, "field 'rlArbitrationRecyclerview'", RecyclerView.class);
        target.llArbitrationImgEvidence = Utils.findRequiredViewAsType(source, R.id.ll_arbitration_img_evidence, "field 'llArbitrationImgEvidence'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the field into a local so the activity can still be reached for clearing after
        // this.target is set to null.
        GroupOrderDetailActivity target = this.target;
        // A second unbind stops here before touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields drops its references into the view tree. Any later
        // use of these fields then fails with NullPointerException instead of acting on a detached
        // view.
        target.tvGroupBuyInfo = null;
        target.tvGroupBuyState = null;
        target.receivingName = null;
        target.receivingPhoneNu = null;
        target.receivingAddress = null;
        target.rlRefundReson = null;
        target.tvRefundReson = null;
        target.ivSellContentUrl = null;
        target.tvSellContentTitle = null;
        target.tvSellContentDiscripe = null;
        target.rlFreight = null;
        target.receivingPrice = null;
        target.goodsCount = null;
        target.goodsAllPrice = null;
        target.realPayPrice = null;
        target.goodsRealCost = null;
        target.sellerName = null;
        target.tvBuyerNickname = null;
        target.sellerOrderName = null;
        target.copyOrder = null;
        target.payModel = null;
        target.payTime = null;
        target.shipTime = null;
        target.signTime = null;
        target.tvInitiateRefund = null;
        target.tvInitiateArbitration = null;
        target.tvBottomDetail1 = null;
        target.tvBottomDetail2 = null;
        target.tvBottomDetail3 = null;
        target.rlArbitrationRecyclerview = null;
        target.llArbitrationImgEvidence = null;

        // Removing each listener breaks the link from the view back to the anonymous listener,
        // which captures the activity. All four fields are non-null here because the constructor
        // assigns them or throws.
        copyOrderView.setOnClickListener(null);
        copyOrderView = null;
        tvBottomDetail1View.setOnClickListener(null);
        tvBottomDetail1View = null;
        tvBottomDetail2View.setOnClickListener(null);
        tvBottomDetail2View = null;
        tvBottomDetail3View.setOnClickListener(null);
        tvBottomDetail3View = null;
    }
}
