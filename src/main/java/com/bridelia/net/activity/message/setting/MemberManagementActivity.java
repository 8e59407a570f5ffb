package com.bridelia.net.activity.message.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.view.CircleImageView;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * MemberManagementActivity, bound by MemberManagementActivity_ViewBinding.
 */
public class MemberManagementActivity extends BaseActivity {

    @BindView(R.id.civ_member_photo)
    CircleImageView civMemberPhoto;
    @BindView(R.id.tv_member_name)
    TextView tvMemberName;
    @BindView(R.id.rl_member_info)
    RelativeLayout rlMemberInfo;
    @BindView(R.id.rl_gossip)
    RelativeLayout rlGossip;
    @BindView(R.id.ll_gossip)
    LinearLayout llGossip;
    @BindView(R.id.rl_prohibition_trading)
    RelativeLayout rlProhibitionTrading;
    @BindView(R.id.ll_prohibition_trading)
    LinearLayout llProhibitionTrading;
    @BindView(R.id.rl_set_administrator)
    RelativeLayout rlSetAdministrator;
    @BindView(R.id.ll_set_administrator)
    LinearLayout llSetAdministrator;
    @BindView(R.id.rl_report)
    RelativeLayout rlReport;
    @BindView(R.id.ll_remove_group)
    LinearLayout llRemoveGroup;
    @BindView(R.id.sb_gossip)
    SwitchButton sbGossip;
    @BindView(R.id.sb_ban_trade)
    SwitchButton sbBanTrade;
    @BindView(R.id.sb_master)
    SwitchButton sbMaster;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_management);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_member_info, R.id.rl_report, R.id.ll_remove_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

}
