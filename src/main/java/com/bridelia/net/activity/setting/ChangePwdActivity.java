package com.bridelia.net.activity.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.view.ClearEditText;

/**
 * ChangePwdActivity
 */
public class ChangePwdActivity extends BaseActivity {

    @BindView(R.id.editText_old_pwd)
    ClearEditText editText_old_pwd;
    @BindView(R.id.editText_new_pwd)
    ClearEditText editText_new_pwd;
    @BindView(R.id.editText_new_pwd_again)
    ClearEditText getEditText_new_pwd_again;
    @BindView(R.id.editText_nickname)
    ClearEditText editTextNickname;
    @BindView(R.id.layout_nickname)
    LinearLayout layoutNickname;
    @BindView(R.id.layout_agreement)
    LinearLayout layoutAgreement;
    @BindView(R.id.button_change_pwd)
    Button button_change_pwd;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
    }

    @OnClick({R.id.editText_new_pwd_again})
    public void afterTextChanged() {
    }

    @OnClick({R.id.button_change_pwd, R.id.iv_back, R.id.tv_right})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

}
