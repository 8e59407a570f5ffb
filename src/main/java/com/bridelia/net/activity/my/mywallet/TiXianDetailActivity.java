/*
 * Displays the way label and amount strings that RechargeActivity passes after a successful
 * withdrawal; the screen makes no request of its own.
 */
package com.bridelia.net.activity.my.mywallet;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;

/**
 * 提现详情: shows the withdrawal's way (extra "type") and amount (extra "price").
 */
public class TiXianDetailActivity extends BaseActivity {
    TextView tvTixianType;
    TextView tvTixianPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian_detail);
        ButterKnife.bind(this);
        // A missing extra shows as empty text.
        tvTixianType.setText(getIntent().getStringExtra("type"));
        tvTixianPrice.setText(getIntent().getStringExtra("price"));
    }
}
