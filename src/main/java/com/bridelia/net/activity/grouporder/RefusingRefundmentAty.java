/*
 * Loads the order named by "orderId" as the seller sees it and fills the product and price views
 * through OrderViews.show. Submitting checks that a reason was typed, then sends it as
 * returnReason through OrderViews.applyReturn with flag "3". OrderViews.change then shows 已拒绝退款,
 * posts the order-list refresh and closes the screen. Until the load returns, order stays null and
 * the product row does nothing.
 */
package com.bridelia.net.activity.grouporder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridelia.net.R;
import com.bridelia.net.activity.groupmarket.ProductDetialAty;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.model.OrderJsonModel;
import com.bridelia.net.model.WaiteGroupBuyDetailModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 拒绝退款: the seller refuses a refund of the order ("orderId"), with the reason, which the buyer
 * may take to arbitration.
 */
public class RefusingRefundmentAty extends VideoActionBarActivity {

    @BindView(R.id.simple_order)
    SimpleDraweeView simpleOrder;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_sku)
    TextView tvShopSku;
    @BindView(R.id.ll_product_info)
    LinearLayout llProductInfo;
    @BindView(R.id.tv_express_fee)
    TextView tvExpressFee;
    @BindView(R.id.tv_product_num)
    TextView tvProductNum;
    @BindView(R.id.tv_pay_totall)
    TextView tvPayTotall;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.fet_refuse_text)
    TextView fetRefuseText;
    @BindView(R.id.et_refuse_reason)
    EditText etRefuseReason;

    private String orderId;
    /**
     * Null until OrderViews.load calls back; a failed load leaves it null.
     */
    private WaiteGroupBuyDetailModel.Data order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refusing_refundment);
        ButterKnife.bind(this);
        showBackButton();
        setCenterHtmlTitle("拒绝退款");
        orderId = getIntent().getStringExtra("orderId");
        OrderViews.load(this, orderId, "sale", new OrderViews.OnOrder() {
            @Override
            public void onOrder(WaiteGroupBuyDetailModel.Data loaded) {
                order = loaded;
                // The decor view is passed so show reaches every view of this layout; ids that
                // this layout lacks are skipped.
                OrderViews.show(getWindow().getDecorView(), order);
            }
        });
    }

    @OnClick({R.id.ll_product_info, R.id.tv_sure})
    public void onViewClicked(View view) {
        // One fast-click check guards both buttons before the switch.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_product_info:
                // Needs the loaded order and its productId, which ProductDetialAty receives as
                // "productId".
                if (order != null && order.productId != null) {
                    startActivity(new Intent(this, ProductDetialAty.class).putExtra("productId", order.productId));
                }
                break;
            case R.id.tv_sure:
                refuse();
                break;
            default:
                break;
        }
    }

    private void refuse() {
        String reason = etRefuseReason.getText().toString().trim();
        // An empty reason stops here with a prompt; because of the trim, a reason of only spaces
        // counts as empty.
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.show(mContext, "请填写拒绝退款的原因");
            return;
        }
        OrderJsonModel json = new OrderJsonModel();
        json.returnReason = reason;
        // The refusal does not wait for the order to load, since it needs only orderId; on a
        // failed reply the screen stays open with the typed reason.
        OrderViews.change(this, OrderViews.applyReturn(orderId, "3", json), "已拒绝退款", new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }
}
