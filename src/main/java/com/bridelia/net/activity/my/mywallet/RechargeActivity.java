package com.bridelia.net.activity.my.mywallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;

/**
 * 提现: the cash withdrawal form opened from the wallet with the extra "cashBalance".
 * Fields are bound by RechargeActivity_ViewBinding.
 */
public class RechargeActivity extends BaseActivity {
    ImageView ivBack;
    TextView tvTitleText;
    EditText editTextMoney;
    TextView tvMoneyHint;
    Button button_recharge;
    RelativeLayout rlWithdrawalMethod;
    TextView tvWithdrawalMethod;
    TextView tvWalletMoney;
    LinearLayout layMoney1;
    TextView tvMoneyIn;
    TextView tvMoneyOut;
    LinearLayout layMoney2;
    CheckBox checkbox;
    TextView tvRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);
        tvTitleText.setText("提现");
        String cashBalance = getIntent().getStringExtra("cashBalance");
        tvWalletMoney.setText(cashBalance == null ? "" : cashBalance);
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lay_agreement:
                startActivity(new Intent(this, AgreementWebView.class));
                break;
        }
    }
}
