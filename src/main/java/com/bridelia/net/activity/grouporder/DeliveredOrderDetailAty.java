/*
 * Shows the detail of one sold order, identified by the "serialNumber" intent extra, and fetched
 * through OrderViews.load with the "sale" kind. onCreate sets the layout, binds views and sets the
 * title, then initViews adjusts the static screen and starts the load. The load callback stores
 * the order and fills the screen through OrderViews.show. Taps go to onViewClicked, which acts
 * only once an order is stored: it opens a chat with the buyer or shows the logistics.
 */
package com.bridelia.net.activity.grouporder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.activity.message.SingleChatActivity;
import com.bridelia.net.model.WaiteGroupBuyDetailModel;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ActivityUtils;

/**
 * 已售出订单详情
 */

public class DeliveredOrderDetailAty extends VideoActionBarActivity {

    /**
     * These fields are package-visible because DeliveredOrderDetailAty_ViewBinding assigns them
     * directly. They stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.ll_deliver_time)
    LinearLayout llDeliverTime;
    @BindView(R.id.ll_product_info)
    LinearLayout llProductInfo;
    @BindView(R.id.ll_refund_time)
    LinearLayout llRefundTime;
    @BindView(R.id.ll_sign_time)
    LinearLayout llSignTime;
    @BindView(R.id.simple_order)
    SimpleDraweeView simpleOrder;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_phone)
    TextView tvAddressPhone;
    @BindView(R.id.tv_contact_buyer)
    TextView tvContactBuyer;
    @BindView(R.id.tv_contact_cancle)
    TextView tvContactCancle;
    @BindView(R.id.tv_contact_seller)
    TextView tvContactSeller;
    @BindView(R.id.tv_copy_order_mem)
    TextView tvCopyOrderMem;
    @BindView(R.id.tv_deliver_time)
    TextView tvDeliverTime;
    @BindView(R.id.tv_express_fee)
    TextView tvExpressFee;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_text)
    TextView tvOrderText;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_pay_totall)
    TextView tvPayTotall;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_product_fee)
    TextView tvProductFee;
    @BindView(R.id.tv_product_num)
    TextView tvProductNum;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_sku)
    TextView tvShopSku;
    @BindView(R.id.tv_sign_time)
    TextView tvSignTime;
    @BindView(R.id.tv_trade_way)
    TextView tvTradeWay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content layout must be set before ButterKnife.bind, because binding looks views up
        // in this layout.
        setContentView(R.layout.activity_sellorder_detail);
        ButterKnife.bind(this);
        showBackButton();
        setCenterHtmlTitle("订单详情");
        initViews();
    }

    /**
     * 处理界面控件
     */
    private void initViews() {
        // The sign-time and refund-time rows and the cancel button are hidden, and the seller
        // button is relabelled, before any data arrives.
        llSignTime.setVisibility(View.GONE);
        llRefundTime.setVisibility(View.GONE);
        tvContactSeller.setText("查看物流");
        tvContactCancle.setVisibility(View.GONE);
        // Until this callback runs, order stays null, and the click handlers below skip their
        // actions.
        OrderViews.load(this, getIntent().getStringExtra("serialNumber"), "sale", new OrderViews.OnOrder() {
            @Override
            public void onOrder(WaiteGroupBuyDetailModel.Data loaded) {
                order = loaded;
                // show is given the decor view, so it reaches every view in the window.
                OrderViews.show(getWindow().getDecorView(), order);
                // Hiding the rows again after show keeps them hidden whatever show did to them.
                llSignTime.setVisibility(View.GONE);
                llRefundTime.setVisibility(View.GONE);
            }
        });
    }

    /** The order shown, once loaded. */
    private WaiteGroupBuyDetailModel.Data order;

    @OnClick({R.id.tv_trade_way, R.id.tv_contact_cancle, R.id.tv_contact_buyer, R.id.tv_contact_seller})
    public void onViewClicked(View view) {
        // The tap is dropped when ClickUtils.isFastClick() returns true. This check runs on top of
        // the debouncing the binding class already applies.
        if (ClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_trade_way:
                break;
            case R.id.tv_contact_cancle:  // 取消订单
                break;
            case R.id.tv_contact_buyer:  // 联系买家
                // Until the order loads, a tap here does nothing. Once it loads, the buyer's
                // memberId and memberName are passed as the chat's receiver extras.
                if (order != null) {
                    startActivity(new Intent(this, SingleChatActivity.class)
                            .putExtra("receiverMemberId", order.memberId)
                            .putExtra("receiverName", order.memberName));
                }
                break;
            case R.id.tv_contact_seller:  // 查看物流
                if (order != null) {
                    // Logistics display is delegated to SellOrderDetailAty.showLogistics with the
                    // loaded order.
                    SellOrderDetailAty.showLogistics(this, order);
                }
                break;
            default:
                break;
        }
    }
}
