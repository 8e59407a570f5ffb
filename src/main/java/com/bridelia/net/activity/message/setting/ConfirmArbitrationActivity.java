/*
 * Loads the sold order by id and fills in the product and amount rows. The master then marks one
 * of two sides and types a reason. The confirm tap checks both and sends them as an order change.
 * The screen closes through the callback handed to that change.
 */
package com.bridelia.net.activity.message.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridelia.net.R;
import com.bridelia.net.activity.grouporder.OrderViews;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.model.OrderJsonModel;
import com.bridelia.net.model.WaiteGroupBuyDetailModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.CommonUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bumptech.glide.Glide;

/**
 * 确认仲裁: the group's master rules on an order in arbitration ("orderId"): for the buyer (the
 * refund is made) or for the seller, with the reason.
 */
public class ConfirmArbitrationActivity extends VideoActionBarActivity {

    @BindView(R.id.iv_product_picture)
    ImageView ivProductPicture;
    @BindView(R.id.tv_product_title)
    TextView tvProductTitle;
    @BindView(R.id.tv_product_specifications)
    TextView tvProductSpecifications;
    @BindView(R.id.rl_arbitration_goods)
    RelativeLayout rlArbitrationGoods;
    @BindView(R.id.tv_shipping_costs)
    TextView tvShippingCosts;
    @BindView(R.id.tv_products_number)
    TextView tvProductsNumber;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.ll_agree)
    LinearLayout llAgree;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.ll_disagree)
    LinearLayout llDisagree;
    @BindView(R.id.iv_disagree)
    ImageView ivDisagree;
    @BindView(R.id.tv_disagree)
    TextView tvDisagree;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.ll_determine)
    LinearLayout llDetermine;

    private String orderId;
    /** null until a side is chosen. */
    private Boolean agree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_arbitration);
        ButterKnife.bind(this);
        showBackButton();
        setCenterHtmlTitle("确认仲裁");
        orderId = getIntent().getStringExtra("orderId");
        OrderViews.load(this, orderId, "sale", new OrderViews.OnOrder() {
            @Override
            public void onOrder(WaiteGroupBuyDetailModel.Data order) {
                // A placeholder image shows until the product picture loads.
                Glide.with(mContext).load(order.productImg).placeholder(R.mipmap.ic_preloading).into(ivProductPicture);
                tvProductTitle.setText(order.productName);
                tvProductSpecifications.setText(order.productPropertySpecValue);
                // Money fields are formatted and prefixed with the yuan sign.
                tvShippingCosts.setText("￥" + CommonUtils.formatMoney(order.deliveryFee));
                tvProductsNumber.setText(order.productNum);
                tvOrderAmount.setText("￥" + CommonUtils.formatMoney(order.totalAmount));
                // When the buyer gave an arbitration cause it is shown as the hint, so the master
                // sees it while typing; otherwise a plain prompt is shown.
                etReason.setHint(TextUtils.isEmpty(order.arbitrateCause) ? "仲裁理由" : "买家：" + order.arbitrateCause);
            }
        });
    }

    @OnClick({R.id.ll_agree, R.id.ll_disagree, R.id.ll_determine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_agree:
            case R.id.ll_disagree:
                // Both rows share this branch: agree becomes true only for ll_agree, and the two
                // icons are always set opposite each other.
                agree = view.getId() == R.id.ll_agree;
                ivAgree.setImageResource(agree ? R.mipmap.icon_check_true : R.mipmap.icon_check_false);
                ivDisagree.setImageResource(agree ? R.mipmap.icon_check_false : R.mipmap.icon_check_true);
                break;
            case R.id.ll_determine:
                // A second tap too soon after the first is ignored, so the ruling is not sent
                // twice.
                if (!ClickUtils.isFastDoubleClick()) {
                    rule();
                }
                break;
            default:
                break;
        }
    }

    /** Sends the ruling: orderStatus "1" for the buyer, "0" for the seller, with the reason. */
    private void rule() {
        String reason = etReason.getText().toString().trim();
        // The side is checked before the reason, so with neither filled only the side prompt
        // appears.
        if (agree == null) {
            ToastUtils.show(mContext, "请选择仲裁结果");
            return;
        }
        // The reason is trimmed first, so whitespace alone counts as empty.
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.show(mContext, "请填写仲裁理由");
            return;
        }
        OrderJsonModel json = new OrderJsonModel();
        // "1" is sent when agree is true and "0" when it is false.
        json.orderStatus = agree ? "1" : "0";
        json.arbitrateCause = reason;
        // Sent with the order id and type "5"; the Runnable that finishes the screen is passed
        // along with the success text.
        OrderViews.change(this, OrderViews.applyReturn(orderId, "5", json), "仲裁已提交", new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }
}
