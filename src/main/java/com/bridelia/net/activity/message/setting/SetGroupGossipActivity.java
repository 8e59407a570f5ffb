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
 * SetGroupGossipActivity, bound by SetGroupGossipActivity_ViewBinding.
 */
public class SetGroupGossipActivity extends BaseActivity {

    @BindView(R.id.tv_allow_all)
    TextView tvAllowAll;
    @BindView(R.id.iv_allow_all)
    ImageView ivAllowAll;
    @BindView(R.id.rl_allow_all)
    RelativeLayout rlAllowAll;
    @BindView(R.id.tv_limit_section)
    TextView tvLimitSection;
    @BindView(R.id.iv_limit_section)
    ImageView ivLimitSection;
    @BindView(R.id.rl_limit_section)
    RelativeLayout rlLimitSection;
    @BindView(R.id.rl_designate_gag)
    RelativeLayout rlDesignateGag;
    @BindView(R.id.rl_list_of_gossip)
    RelativeLayout rlListOfGossip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_group_gossip);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_allow_all, R.id.rl_limit_section, R.id.rl_designate_gag, R.id.rl_list_of_gossip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

}
