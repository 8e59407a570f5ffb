package com.bridelia.net.activity.setting;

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

/**
 * IdentityVerificationAty
 */
public class IdentityVerificationAty extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_name_text)
    TextView tvNameText;
    @BindView(R.id.et_name)
    TextView etName;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.tv_sex_text)
    TextView tvSexText;
    @BindView(R.id.tv_nation)
    TextView tvNation;
    @BindView(R.id.rl_nation)
    RelativeLayout rlNation;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.rl_birthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.tv_id_text)
    TextView tvIdText;
    @BindView(R.id.et_id_number)
    TextView etIdNumber;
    @BindView(R.id.rl_id_number)
    RelativeLayout rlIdNumber;
    @BindView(R.id.tv_addrress)
    TextView tvAddrress;
    @BindView(R.id.et_detail_address)
    TextView etDetailAddress;
    @BindView(R.id.rl_detail_address)
    RelativeLayout rlDetailAddress;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ll_linearlayout)
    LinearLayout llLinearlayout;
    @BindView(R.id.lin_sao_miao)
    LinearLayout linSaoMiao;
    @BindView(R.id.lin_message)
    LinearLayout linMessage;
    @BindView(R.id.iv_result)
    ImageView ivResult;
    @BindView(R.id.tv_wechat_toast)
    TextView tvWechatToast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        ButterKnife.bind(this);
        initView();
    }

    /** The form's layout; WeChatIdentityVerificationAty shows the WeChat one. */
    protected int layoutId() {
        return R.layout.activity_identity_verification;
    }

    private void initView() {
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.rl_sex, R.id.tv_nation, R.id.rl_birthday, R.id.tv_commit, R.id.lin_sao_miao})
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
