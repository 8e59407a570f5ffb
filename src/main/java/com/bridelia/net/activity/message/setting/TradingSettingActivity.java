package com.bridelia.net.activity.message.setting;

import android.content.Intent;
import android.os.Bundle;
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
import com.bridelia.net.activity.my.shop.GroupRelevanceShopAty;

/**
 * TradingSettingActivity, bound by TradingSettingActivity_ViewBinding.
 */
public class TradingSettingActivity extends BaseActivity {

    @BindView(R.id.ll_exchange_group)
    LinearLayout llExchangeGroup;
    @BindView(R.id.iv_exchange_group)
    ImageView ivExchangeGroup;
    @BindView(R.id.ll_btc)
    LinearLayout llBtc;
    @BindView(R.id.iv_btc)
    ImageView ivBtc;
    @BindView(R.id.ll_ctc)
    LinearLayout llCtc;
    @BindView(R.id.iv_ctc)
    ImageView ivCtc;
    @BindView(R.id.ll_choose_number)
    LinearLayout llChooseNumber;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.rl_trading_setting)
    RelativeLayout rlTradingSetting;
    @BindView(R.id.rl_inkind_commission)
    RelativeLayout rlInkindCommission;
    @BindView(R.id.tv_nkind_commission)
    TextView tvInkindCommission;
    @BindView(R.id.rl_virtual_commission)
    RelativeLayout rlVirtualCommission;
    @BindView(R.id.tv_virtual_commission)
    TextView tvVirtualCommission;
    @BindView(R.id.ll_btc_set)
    LinearLayout llBtcSet;
    @BindView(R.id.ll_ctc_set)
    LinearLayout llCtcSet;
    @BindView(R.id.tv_relevance_shop_name)
    TextView tvRelevanceShopName;

    /** The shop picked in GroupRelevanceShopAty, handed back to it as the current one. */
    private java.io.Serializable relevanceShop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trading_setting);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_exchange_group, R.id.ll_btc, R.id.ll_ctc, R.id.ll_choose_number, R.id.rl_trading_setting, R.id.rl_inkind_commission, R.id.rl_virtual_commission, R.id.rl_relevance_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_relevance_shop:
                startActivityForResult(new Intent(this, GroupRelevanceShopAty.class)
                        .putExtra(GroupRelevanceShopAty.EXTRA_SELECTED_SHOP, relevanceShop), GroupRelevanceShopAty.REQUEST_CODE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GroupRelevanceShopAty.REQUEST_CODE && resultCode == RESULT_OK) {
            relevanceShop = data.getSerializableExtra(GroupRelevanceShopAty.EXTRA_SELECTED_SHOP);
            tvRelevanceShopName.setText("已关联");
        }
    }

}
