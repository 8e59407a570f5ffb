package com.bridelia.net.activity.message.setting;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * SetGoodsTradingActivity, bound by SetGoodsTradingActivity_ViewBinding.
 */
public class SetGoodsTradingActivity extends BaseActivity {

    @BindView(R.id.iv_physical_goods)
    ImageView ivPhysicalGoods;
    @BindView(R.id.tv_physical_goods)
    TextView tvPhysicalGoods;
    @BindView(R.id.ll_physical_goods)
    LinearLayout llPhysicalGoods;
    @BindView(R.id.iv_virtual_merchandise)
    ImageView ivVirtualMerchandise;
    @BindView(R.id.tv_virtual_merchandise)
    TextView tvVirtualMerchandise;
    @BindView(R.id.ll_virtual_merchandise)
    LinearLayout llVirtualMerchandise;
    @BindView(R.id.sb_button)
    SwitchButton sbButton;
    @BindView(R.id.tv_add_commodity)
    TextView tvAddCommodity;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_goods_trading);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_physical_goods, R.id.ll_virtual_merchandise, R.id.tv_add_commodity, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

}
