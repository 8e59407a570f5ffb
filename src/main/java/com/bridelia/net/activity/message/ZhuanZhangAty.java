package com.bridelia.net.activity.message;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;

/**
 * ZhuanZhangAty, bound by ZhuanZhangAty_ViewBinding.
 */
public class ZhuanZhangAty extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_money_tip)
    TextView tvMonetTip;
    @BindView(R.id.tv_yuan)
    TextView tvYuan;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.et_write_text)
    EditText etWriteText;
    @BindView(R.id.tv_end_money)
    TextView tvEndMoney;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.ll_fa_red_bao)
    LinearLayout llFaRedBao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuan_zhang);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.ll_fa_red_bao})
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
