package com.bridelia.net.activity.message.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;

/**
 * GroupWalletRechargeActivity, bound by GroupWalletRechargeActivity_ViewBinding.
 */
public class GroupWalletRechargeActivity extends BaseActivity {

    @BindView(R.id.tv_the_way)
    TextView tvTheWay;
    @BindView(R.id.tv_money_num)
    TextView tvMoneyNum;
    @BindView(R.id.edit_text_money)
    EditText editTextMoney;
    @BindView(R.id.bt_withdraw)
    Button btWithdraw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_wallet_recharge);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.bt_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

}
