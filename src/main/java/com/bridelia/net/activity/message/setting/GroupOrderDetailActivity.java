/*
 * Shows one group order and the buttons the viewer's side may use on it. onCreate reads the order
 * id and the side; each onResume calls load, which gets the order from OrderViews.load, stores it
 * in order and calls show. show fills the views and then showActions, which fills the shared
 * actions array that onViewClicked runs by button index. The actions that change the order (a
 * refund or arbitration request, confirming receipt) pass reload(), so a done change runs load
 * again and rebuilds the screen from the returned order.
 */
package com.bridelia.net.activity.message.setting;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.grouporder.ConfirmDeliveryGoodAty;
import com.bridelia.net.activity.grouporder.OrderViews;
import com.bridelia.net.activity.grouporder.RefusingRefundmentAty;
import com.bridelia.net.activity.grouporder.SellOrderDetailAty;
import com.bridelia.net.activity.message.SingleChatActivity;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.adapter.PhotoAdapter;
import com.bridelia.net.api.ApiClient;
import com.bridelia.net.api.ApiService;
import com.bridelia.net.model.OrderJsonModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.model.WaiteGroupBuyDetailModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.CommonUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bumptech.glide.Glide;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情 of a group's order ("orderId" or "serialNumber"), as its seller or the group's master
 * ("key" sale) or its buyer ("buy") sees it: the state, the address, the goods and the money, and
 * what that side may do now (ship, see where it is, answer a refund, rule an arbitration; ask a
 * refund or an arbitration, confirm the receipt).
 */
public class GroupOrderDetailActivity extends VideoActionBarActivity {

    @BindView(R.id.tv_group_buy_info)
    TextView tvGroupBuyInfo;
    @BindView(R.id.tv_group_buy_state)
    TextView tvGroupBuyState;
    @BindView(R.id.receiving_name)
    TextView receivingName;
    @BindView(R.id.receiving_phone_nu)
    TextView receivingPhoneNu;
    @BindView(R.id.receiving_address)
    TextView receivingAddress;
    @BindView(R.id.rl_refund_reson)
    RelativeLayout rlRefundReson;
    @BindView(R.id.tv_refund_reson)
    TextView tvRefundReson;
    @BindView(R.id.iv_sell_content_url)
    ImageView ivSellContentUrl;
    @BindView(R.id.tv_sell_content_title)
    TextView tvSellContentTitle;
    @BindView(R.id.tv_sell_content_discripe)
    TextView tvSellContentDiscripe;
    @BindView(R.id.rl_freight)
    RelativeLayout rlFreight;
    @BindView(R.id.receiving_price)
    TextView receivingPrice;
    @BindView(R.id.goods_count)
    TextView goodsCount;
    @BindView(R.id.goods_all_price)
    TextView goodsAllPrice;
    @BindView(R.id.real_pay_price)
    TextView realPayPrice;
    @BindView(R.id.goods_real_cost)
    TextView goodsRealCost;
    @BindView(R.id.seller_name)
    TextView sellerName;
    @BindView(R.id.tv_buyer_nickname)
    TextView tvBuyerNickname;
    @BindView(R.id.seller_order_name)
    TextView sellerOrderName;
    @BindView(R.id.copy_order)
    TextView copyOrder;
    @BindView(R.id.pay_model)
    TextView payModel;
    @BindView(R.id.pay_time)
    TextView payTime;
    @BindView(R.id.ship_time)
    TextView shipTime;
    @BindView(R.id.sign_time)
    TextView signTime;
    @BindView(R.id.tv_initiate_refund)
    TextView tvInitiateRefund;
    @BindView(R.id.tv_initiate_arbitration)
    TextView tvInitiateArbitration;
    @BindView(R.id.tv_bottom_detail_1)
    TextView tvBottomDetail1;
    @BindView(R.id.tv_bottom_detail_2)
    TextView tvBottomDetail2;
    @BindView(R.id.tv_bottom_detail_3)
    TextView tvBottomDetail3;
    @BindView(R.id.rl_arbitration_recyclerview)
    RecyclerView rlArbitrationRecyclerview;
    @BindView(R.id.ll_arbitration_img_evidence)
    LinearLayout llArbitrationImgEvidence;

    /**
     * The id from the "orderId" extra, or from "serialNumber" when that is absent; it is used for
     * every load, for the screens opened from here and for the clipboard copy.
     */
    private String orderId;
    /** "sale" for the seller (and the group's master), "buy" for the buyer. */
    private String key;
    /**
     * Null until the first load returns; onViewClicked ignores every click while it is null, and
     * each load replaces it.
     */
    private WaiteGroupBuyDetailModel.Data order;
    /**
     * One action per bottom button, slot i matching tvBottomDetail(i+1); a null slot hides its
     * button and makes its click do nothing.
     */
    private final Runnable[] actions = new Runnable[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_order_detail);
        ButterKnife.bind(this);
        showBackButton();
        setCenterHtmlTitle("订单详情");
        orderId = getIntent().getStringExtra("orderId");
        if (orderId == null) orderId = getIntent().getStringExtra("serialNumber");
        // Any value but exactly "buy", a missing extra included, becomes "sale", so key only ever
        // holds one of these two strings.
        key = "buy".equals(getIntent().getStringExtra("key")) ? "buy" : "sale";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than onCreate makes a return from the shipping, refund or
        // arbitration screens show the order's new state.
        load();
    }

    private void load() {
        OrderViews.load(this, orderId, key, new OrderViews.OnOrder() {
            @Override
            public void onOrder(WaiteGroupBuyDetailModel.Data loaded) {
                order = loaded;
                show();
            }
        });
    }

    /**
     * Maps the order status to its label; 0 and 1 share one label, and any code not listed yields
     * an empty string.
     */
    private static String statusText(int status) {
        switch (status) {
            case 0:
            case 1:
                return "待成团";
            case 2:
                return "待发货";
            case 3:
                return "已发货";
            case 4:
                return "已完成";
            case 5:
                return "退款中";
            case 8:
                return "仲裁中";
            default:
                return "";
        }
    }

    private void show() {
        tvGroupBuyState.setText(statusText(order.orderStatus));
        tvGroupBuyInfo.setText(order.groupBuyInfo);
        receivingName.setText(order.addresseeName);
        receivingPhoneNu.setText(order.addresseePhone);
        receivingAddress.setText(order.addresseeDetailed);
        // The refund reason row is shown only when returnReason is neither null nor empty.
        rlRefundReson.setVisibility(TextUtils.isEmpty(order.returnReason) ? View.GONE : View.VISIBLE);
        tvRefundReson.setText(order.returnReason);
        Glide.with(this).load(order.productImg).placeholder(R.mipmap.ic_preloading).into(ivSellContentUrl);
        tvSellContentTitle.setText(order.productName);
        tvSellContentDiscripe.setText(order.productPropertySpecValue);
        receivingPrice.setText(money(order.deliveryFee));
        goodsCount.setText("x" + order.productNum);
        goodsAllPrice.setText(money(order.totalAmount));
        realPayPrice.setText(money(order.payAmount));
        goodsRealCost.setText(money(order.productPrice));
        sellerName.setText(order.shopName);
        tvBuyerNickname.setText(order.memberName);
        sellerOrderName.setText("订单号：" + order.orderId);
        payModel.setText(order.payType);
        payTime.setText(order.payTime);
        shipTime.setText(order.sendTime);
        signTime.setText(order.signTime);
        // The refund line shows only in status 5: the seller's refusal reason once refuseReason is
        // set, otherwise the pending text.
        tvInitiateRefund.setVisibility(order.orderStatus == 5 ? View.VISIBLE : View.GONE);
        tvInitiateRefund.setText(TextUtils.isEmpty(order.refuseReason) ? "退款申请中" : "卖家拒绝退款：" + order.refuseReason);
        // The arbitration line shows only in status 8: the result once arbitrateResult is set,
        // otherwise the cause.
        tvInitiateArbitration.setVisibility(order.orderStatus == 8 ? View.VISIBLE : View.GONE);
        tvInitiateArbitration.setText(TextUtils.isEmpty(order.arbitrateResult) ? "仲裁中：" + order.arbitrateCause : "仲裁结果：" + order.arbitrateResult);
        // The arbitration images win whenever arbitrateUrls is not null, so an empty arbitration
        // list hides the block even if returnUrls has images.
        List<String> evidence = order.arbitrateUrls != null ? order.arbitrateUrls : order.returnUrls;
        llArbitrationImgEvidence.setVisibility(evidence == null || evidence.isEmpty() ? View.GONE : View.VISIBLE);
        rlArbitrationRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter always gets a list of its own, empty when there is no evidence, never null.
        rlArbitrationRecyclerview.setAdapter(new PhotoAdapter<>(R.layout.item_detail_simple, evidence == null ? new ArrayList<String>() : new ArrayList<>(evidence)));
        showActions();
    }

    /**
     * Null becomes an empty string; any other amount gets "￥" before the text
     * CommonUtils.formatMoney returns.
     */
    private static String money(String amount) {
        return amount == null ? "" : "￥" + CommonUtils.formatMoney(amount);
    }

    /** The bottom buttons: talking to the other side first, then what the user may do with the order now. */
    private void showActions() {
        // Example: a buyer on a status 3 order gets "联系卖家", "查看物流" and "确认收货"; a seller on status
        // 2 gets "联系买家" and "确认发货", with the third button hidden.
        final boolean buyer = "buy".equals(key);
        final int status = order.orderStatus;
        String[] labels = new String[3];
        labels[0] = buyer ? "联系卖家" : "联系买家";
        actions[0] = new Runnable() {
            @Override
            public void run() {
                // The chat goes to the other side: the shop's member for a buyer, the order's
                // member for a seller.
                startActivity(new Intent(mContext, SingleChatActivity.class)
                        .putExtra("receiverMemberId", buyer ? order.shopMemberId : order.memberId)
                        .putExtra("receiverName", buyer ? order.shopMemberName : order.memberName));
            }
        };
        // Slots 1 and 2 are cleared because the array is reused across loads; without this, a
        // button from the previous state would stay visible and runnable.
        actions[1] = null;
        actions[2] = null;
        // Both sides may see the logistics in statuses 3 and 4; none of the branches below sets
        // slot 1 for those statuses, so this stays.
        if (status >= 3 && status <= 4) {
            labels[1] = "查看物流";
            actions[1] = new Runnable() {
                @Override
                public void run() {
                    SellOrderDetailAty.showLogistics(GroupOrderDetailActivity.this, order);
                }
            };
        }
        // Only the first matching branch applies, and buyer and seller branches never share a
        // status.
        if (buyer && status == 3) {
            labels[2] = "确认收货";
            actions[2] = new Runnable() {
                @Override
                public void run() {
                    confirmReceipt();
                }
            };
        } else if (buyer && status <= 2) {
            labels[1] = "申请退款";
            actions[1] = new Runnable() {
                @Override
                public void run() {
                    askReason("申请退款", "1");
                }
            };
        } else if (buyer && status == 5 && !TextUtils.isEmpty(order.refuseReason)) {
            labels[1] = "申请仲裁";
            actions[1] = new Runnable() {
                @Override
                public void run() {
                    askReason("申请仲裁", "4");
                }
            };
        } else if (!buyer && status == 2) {
            labels[1] = "确认发货";
            actions[1] = open(ConfirmDeliveryGoodAty.class);
        } else if (!buyer && status == 5) {
            labels[1] = "拒绝退款";
            actions[1] = open(RefusingRefundmentAty.class);
        } else if (!buyer && status == 8) {
            labels[1] = "处理仲裁";
            actions[1] = open(ConfirmArbitrationActivity.class);
        }
        TextView[] buttons = {tvBottomDetail1, tvBottomDetail2, tvBottomDetail3};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setText(labels[i]);
            // A button whose action is null is hidden, so its null label is never seen.
            buttons[i].setVisibility(actions[i] == null ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The returned action reads the orderId field when it runs and hands it to the screen as
     * "orderId".
     */
    private Runnable open(final Class<?> screen) {
        return new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(mContext, screen).putExtra("orderId", orderId));
            }
        };
    }

    /** Asks the reason of a refund (flag "1") or of an arbitration (flag "4") and sends it. */
    private void askReason(String title, final String flag) {
        // The text typed into this field is read only when "提交" is pressed.
        final EditText input = new EditText(this);
        new AlertDialog.Builder(this).setTitle(title).setView(input).setNegativeButton("取消", null)
                .setPositiveButton("提交", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String reason = input.getText().toString().trim();
                        // An empty or blank reason only shows a toast; the dialog still closes on
                        // the button press, so the user has to open it again.
                        if (TextUtils.isEmpty(reason)) {
                            ToastUtils.show(mContext, "请填写原因");
                            return;
                        }
                        OrderJsonModel json = new OrderJsonModel();
                        // The current status goes along as a string; flag "4" fills arbitrateCause
                        // and every other flag fills returnReason.
                        json.orderStatus = String.valueOf(order.orderStatus);
                        if ("4".equals(flag)) json.arbitrateCause = reason;
                        else json.returnReason = reason;
                        // The request, the text "已提交" and a reload action are handed to
                        // OrderViews.change.
                        OrderViews.change(mContext, OrderViews.applyReturn(orderId, flag, json), "已提交", reload());
                    }
                }).show();
    }

    private void confirmReceipt() {
        // The sign request is built for the logged-in member and this screen's orderId, with
        // reload passed in the same way as for a refund.
        OrderViews.change(this, ApiClient.getInstance().create(ApiService.class).orderSignByOrderId(UserModel.getUserModel().getMemberId(), orderId),
                "确认收货成功", reload());
    }

    /**
     * A fresh action that reruns load, so after a change the order, the views and the buttons all
     * come from the new reply.
     */
    private Runnable reload() {
        return new Runnable() {
            @Override
            public void run() {
                load();
            }
        };
    }

    @OnClick({R.id.copy_order, R.id.tv_bottom_detail_1, R.id.tv_bottom_detail_2, R.id.tv_bottom_detail_3})
    public void onViewClicked(View view) {
        // Before the first load there is no order and no actions, so every click is ignored.
        if (order == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.copy_order:
                ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("orderId", orderId));
                ToastUtils.show(mContext, "订单号已复制");
                break;
            case R.id.tv_bottom_detail_1:
            case R.id.tv_bottom_detail_2:
            case R.id.tv_bottom_detail_3:
                // Turns the clicked view into its slot in actions: 0, 1 or 2.
                int index = view.getId() == R.id.tv_bottom_detail_1 ? 0 : view.getId() == R.id.tv_bottom_detail_2 ? 1 : 2;
                // A click that ClickUtils.isFastClick() flags is dropped, so one tap can't send a
                // request twice.
                if (actions[index] != null && !ClickUtils.isFastClick()) {
                    actions[index].run();
                }
                break;
            default:
                break;
        }
    }
}
