/*
 * Confirms a paid order, showing the name and phone, address and amount passed in by
 * OrderPayActivity, and a status line chosen by buy type.
 */
package com.bridelia.net.activity.groupmarket;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;

/**
 * 支付成功: the paid order: where it goes, what it cost, and what comes next (shipping, or the
 * group being formed).
 */
public class OrderBuyFinishActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_name_phone)
    TextView tvNamePhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_state)
    TextView tvState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_buy_finish);
        ButterKnife.bind(this);
        tvTitleText.setText("支付成功");
        tvNamePhone.setText(getIntent().getStringExtra("namePhone"));
        tvAddress.setText(getIntent().getStringExtra("address"));
        // The amount arrives as a string and is shown after a yuan sign without any formatting.
        tvPrice.setText("￥" + getIntent().getStringExtra("money"));
        // Buy type 1, also the default when the extra is absent, waits for shipping; any other
        // type, such as starting or joining a group, waits for the group to form.
        tvState.setText(getIntent().getIntExtra("buyType", 1) == 1 ? "支付成功，等待卖家发货" : "支付成功，等待成团");
    }

    @OnClick({R.id.iv_back})
    public void onViewClick(View view) {
        finish();
    }

}
