package com.bridelia.net.activity.my.mywallet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.view.VirtualKeyboardView;

/**
 * 支付密码: the six-box pay password screen opened from the wallet (extra isSetPassword).
 * Fields are bound by PasswardActivity_ViewBinding.
 */
public class PasswardActivity extends BaseActivity {
    VirtualKeyboardView virtualKeyboardView;
    ImageView iv_back;
    TextView tv_title;
    TextView tvTopTip;
    TextView tvPass1;
    TextView tvPass2;
    TextView tvPass3;
    TextView tvPass4;
    TextView tvPass5;
    TextView tvPass6;
    LinearLayout layInput;
    ImageView imgPass1;
    ImageView imgPass2;
    ImageView imgPass3;
    ImageView imgPass4;
    ImageView imgPass5;
    ImageView imgPass6;
    TextView tvRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passward);
        ButterKnife.bind(this);
        tv_title.setText(getIntent().getBooleanExtra("isSetPassword", false) ? "修改支付密码" : "设置支付密码");
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
