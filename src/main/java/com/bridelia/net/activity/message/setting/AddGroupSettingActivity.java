package com.bridelia.net.activity.message.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;

/**
 * AddGroupSettingActivity, bound by AddGroupSettingActivity_ViewBinding.
 */
public class AddGroupSettingActivity extends BaseActivity {

    @BindView(R.id.rl_allow_all)
    RelativeLayout rlAllowAll;
    @BindView(R.id.tv_allow_all)
    TextView tvAllowAll;
    @BindView(R.id.iv_allow_all)
    ImageView ivAllowAll;
    @BindView(R.id.rl_not_allowed)
    RelativeLayout rlNotAllowed;
    @BindView(R.id.tv_not_allowed)
    TextView tvNotAllowed;
    @BindView(R.id.iv_not_allowed)
    ImageView ivNotAllowed;
    @BindView(R.id.rl_need_to_review)
    RelativeLayout rlNeedToReview;
    @BindView(R.id.tv_need_to_review)
    TextView tvNeedToReview;
    @BindView(R.id.iv_need_to_review)
    ImageView ivNeedToReview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_group_setting);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_allow_all, R.id.rl_not_allowed, R.id.rl_need_to_review})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

}
