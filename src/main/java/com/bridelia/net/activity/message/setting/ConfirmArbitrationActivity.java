package com.bridelia.net.activity.message.setting;

import android.os.Bundle;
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
import com.bridelia.net.activity.BaseActivity;

/**
 * ConfirmArbitrationActivity, bound by ConfirmArbitrationActivity_ViewBinding.
 */
public class ConfirmArbitrationActivity extends BaseActivity {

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_arbitration);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_agree, R.id.ll_disagree, R.id.ll_determine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

}
