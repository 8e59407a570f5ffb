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
import com.bridelia.net.view.CircleImageView;

/**
 * ModifyTheGroupDataActivity, bound by ModifyTheGroupDataActivity_ViewBinding.
 */
public class ModifyTheGroupDataActivity extends BaseActivity {

    /** The "activityId" this screen passes, so a picked location comes back to it. */
    public static final int ACTIVITY_ID_MODIFY_GROUP_DATA = com.bridelia.net.utils.IdCounter.nextRequestCode();

    @BindView(R.id.rl_modify_group_avatar)
    RelativeLayout rlModifyGroupAvatar;
    @BindView(R.id.rl_modify_group_name)
    RelativeLayout rlModifyGroupName;
    @BindView(R.id.rl_modify_group_locations)
    RelativeLayout rlModifyGroupLocations;
    @BindView(R.id.rl_modify_group_introduction)
    RelativeLayout rlModifyGroupIntroduction;
    @BindView(R.id.civ_group_photo)
    CircleImageView civGroupPhoto;
    @BindView(R.id.tv_group_type)
    TextView tvGroupType;
    @BindView(R.id.tv_group_logo)
    TextView tvGroupLogo;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.iv_tv_group_name)
    ImageView ivTvGroupName;
    @BindView(R.id.tv_tv_group_adress)
    TextView tvTvGroupAdress;
    @BindView(R.id.iv_group_adress)
    ImageView ivGroupAdress;
    @BindView(R.id.tv_group_announcement)
    TextView tvGroupAnnouncement;
    @BindView(R.id.iv_group_announcement)
    ImageView ivGroupAnnouncement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_the_group_data);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_modify_group_avatar, R.id.rl_modify_group_name, R.id.rl_modify_group_locations, R.id.rl_modify_group_introduction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

}
