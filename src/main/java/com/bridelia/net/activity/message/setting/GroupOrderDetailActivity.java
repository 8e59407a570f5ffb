package com.bridelia.net.activity.message.setting;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
 * GroupOrderDetailActivity, bound by GroupOrderDetailActivity_ViewBinding.
 */
public class GroupOrderDetailActivity extends BaseActivity {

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_order_detail);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.copy_order, R.id.tv_bottom_detail_1, R.id.tv_bottom_detail_2, R.id.tv_bottom_detail_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

}
