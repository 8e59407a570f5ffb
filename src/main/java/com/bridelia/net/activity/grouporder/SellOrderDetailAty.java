/*
 * Seller's view of one order. onCreate binds the layout that layoutId returns and reads the id
 * from "serialNumber", or else from "orderId". Each onResume reloads the order through
 * OrderViews.load, shows it with OrderViews.show, then calls showActions to pick the buttons for
 * its orderStatus. onViewClicked opens the ship, refuse-refund, tracking or chat screens, or sends
 * a cancel or a refund agreement through OrderViews.change and closes on success. Subclasses
 * replace the layout and add to showActions.
 */
package com.bridelia.net.activity.grouporder;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.message.SingleChatActivity;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.api.ApiClient;
import com.bridelia.net.api.ApiService;
import com.bridelia.net.model.OrderJsonModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.model.WaiteGroupBuyDetailModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 订单详情: a sold order ("serialNumber") as its seller sees it, with what the seller may do now:
 * cancel it, ship it, see where it is, agree to or refuse a refund, talk to the buyer.
 */
public class SellOrderDetailAty extends VideoActionBarActivity {

    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_phone)
    TextView tvAddressPhone;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_trade_way)
    TextView tvTradeWay;
    @BindView(R.id.simple_order)
    SimpleDraweeView simpleOrder;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_sku)
    TextView tvShopSku;
    @BindView(R.id.tv_express_fee)
    TextView tvExpressFee;
    @BindView(R.id.tv_product_num)
    TextView tvProductNum;
    @BindView(R.id.tv_product_fee)
    TextView tvProductFee;
    @BindView(R.id.tv_pay_totall)
    TextView tvPayTotall;
    @BindView(R.id.tv_order_text)
    TextView tvOrderText;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_contact_cancle)
    TextView tvContactCancle;
    @BindView(R.id.tv_contact_buyer)
    TextView tvContactBuyer;
    @BindView(R.id.tv_contact_seller)
    TextView tvContactSeller;
    @BindView(R.id.ll_product_info)
    LinearLayout llProductInfo;
    @BindView(R.id.tv_copy_order_mem)
    TextView tvCopyOrderMem;
    @BindView(R.id.tv_deliver_time)
    TextView tvDeliverTime;
    @BindView(R.id.ll_deliver_time)
    LinearLayout llDeliverTime;
    @BindView(R.id.tv_sign_time)
    TextView tvSignTime;
    @BindView(R.id.ll_sign_time)
    LinearLayout llSignTime;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;
    @BindView(R.id.ll_refund_time)
    LinearLayout llRefundTime;
    @BindView(R.id.tv_address_address)
    TextView tvAddressAddress;
    @BindView(R.id.tv_express_name)
    TextView tvExpressName;
    @BindView(R.id.ll_express_name)
    LinearLayout llExpressName;
    @BindView(R.id.tv_express_text)
    TextView tvExpressText;
    @BindView(R.id.tv_express_num)
    TextView tvExpressNum;
    @BindView(R.id.tv_copy_express_mem)
    TextView tvCopyExpressMem;
    @BindView(R.id.rl_express_num)
    RelativeLayout rlExpressNum;
    @BindView(R.id.tv_refund_time_start)
    TextView tvRefundTimeStart;
    @BindView(R.id.ll_refund_time_start)
    LinearLayout llRefundTimeStart;
    @BindView(R.id.rl_express_fee)
    RelativeLayout rlExpressFee;
    @BindView(R.id.tv_pay_totall_text)
    TextView tvPayTotallText;
    @BindView(R.id.tv_trade_way_text)
    TextView tvTradeWayText;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;

    /**
     * Order id used for every request and by the copy button; protected so subclasses can reach
     * it.
     */
    protected String orderId;
    /**
     * The latest loaded order; null until the first load returns, which onViewClicked checks.
     */
    protected WaiteGroupBuyDetailModel.Data order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        ButterKnife.bind(this);
        showBackButton();
        setCenterHtmlTitle("订单详情");
        orderId = getIntent().getStringExtra("serialNumber");
        // Either extra names the order; serialNumber wins when both are present.
        if (orderId == null) orderId = getIntent().getStringExtra("orderId");
        tvContactBuyer.setText("联系买家");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume, not once in onCreate, means that on returning from the ship or
        // refuse screens the order's new status and buttons are shown.
        OrderViews.load(this, orderId, "sale", new OrderViews.OnOrder() {
            @Override
            public void onOrder(WaiteGroupBuyDetailModel.Data loaded) {
                order = loaded;
                OrderViews.show(getWindow().getDecorView(), order);
                showActions();
            }
        });
    }

    /** The order layout of this screen; the other order tabs' detail screens show their own. */
    protected int layoutId() {
        return R.layout.activity_sell_order_detail;
    }

    /** The seller's actions on the order as it stands: cancel it, ship it, see where it is, answer a refund. */
    protected void showActions() {
        int status = order.orderStatus;
        // By status: 1 shows 取消订单 only; 2 shows 取消订单 and 确认发货; 3 and 4 show 查看物流 only; 5 shows
        // 同意退款 and 拒绝退款; above 5 both buttons are hidden, and 0 or below shows 取消订单 only.
        tvContactCancle.setVisibility(status <= 2 || status == 5 ? View.VISIBLE : View.GONE);
        tvContactCancle.setText(status == 5 ? "同意退款" : "取消订单");
        tvContactSeller.setVisibility(status >= 2 && status <= 5 ? View.VISIBLE : View.GONE);
        // onViewClicked switches on orderStatus again, not on this label, so both places must keep
        // the same status split.
        tvContactSeller.setText(status == 2 ? "确认发货" : status == 5 ? "拒绝退款" : "查看物流");
    }

    @OnClick({R.id.tv_trade_way, R.id.tv_contact_cancle, R.id.tv_contact_buyer, R.id.tv_contact_seller, R.id.tv_copy_order_mem})
    public void onViewClicked(View view) {
        // Taps before the first load are dropped, since every branch below reads order.
        if (ClickUtils.isFastClick() || order == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_copy_order_mem:
                ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("orderId", orderId));
                ToastUtils.show(mContext, "订单号已复制");
                break;
            case R.id.tv_contact_buyer:
                // A "hisMemberId" extra, when present, is used as the chat receiver instead of the
                // order's memberId; the name always comes from the order.
                String buyer = getIntent().getStringExtra("hisMemberId");
                startActivity(new Intent(this, SingleChatActivity.class)
                        .putExtra("receiverMemberId", buyer != null ? buyer : order.memberId)
                        .putExtra("receiverName", order.memberName));
                break;
            case R.id.tv_contact_seller:
                // Same split as in showActions: status 2 ships, 5 refuses the refund, and any
                // other status shows tracking.
                if (order.orderStatus == 2) {
                    startActivity(new Intent(this, ConfirmDeliveryGoodAty.class).putExtra("orderId", orderId));
                } else if (order.orderStatus == 5) {
                    startActivity(new Intent(this, RefusingRefundmentAty.class).putExtra("orderId", orderId));
                } else {
                    showLogistics(this, order);
                }
                break;
            case R.id.tv_contact_cancle:
                if (order.orderStatus == 5) {
                    agreeRefund();
                } else {
                    cancel();
                }
                break;
            default:
                break;
        }
    }

    /** Shows where a shipped order is, or how it reaches the buyer when it is not sent by courier. */
    public static void showLogistics(Activity from, WaiteGroupBuyDetailModel.Data order) {
        // sendType "2" or "3" only shows a toast; "1", null or any other value opens
        // ChaKanWuLiuActivity with order.orderId.
        if ("2".equals(order.sendType)) {
            ToastUtils.show(from, "此订单自取！");
        } else if ("3".equals(order.sendType)) {
            ToastUtils.show(from, "此订单送货上门！");
        } else {
            from.startActivity(new Intent(from, ChaKanWuLiuActivity.class).putExtra("orderId", order.orderId));
        }
    }

    private void cancel() {
        // Sends the member id, orderId, "1", the current status as text and "sale"; on success
        // closing finishes the screen after the toast and the list refresh.
        OrderViews.change(this, ApiClient.getInstance().create(ApiService.class)
                .deleteOrder(UserModel.getUserModel().getMemberId(), orderId, "1", String.valueOf(order.orderStatus), "sale"), "订单已取消", closing());
    }

    private void agreeRefund() {
        OrderJsonModel json = new OrderJsonModel();
        // Only the current status goes into the body; flag "2" is the agreement here, as "3" is
        // the refusal in RefusingRefundmentAty.
        json.orderStatus = String.valueOf(order.orderStatus);
        OrderViews.change(this, OrderViews.applyReturn(orderId, "2", json), "已同意退款", closing());
    }

    /**
     * Returns a new Runnable on each call that finishes this activity; OrderViews.change runs it
     * only after a successful reply.
     */
    private Runnable closing() {
        return new Runnable() {
            @Override
            public void run() {
                finish();
            }
        };
    }
}
