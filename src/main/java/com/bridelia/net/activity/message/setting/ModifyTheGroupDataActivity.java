/*
 * Shows the group's current avatar, type, name, location and notice, and opens the screen that
 * edits each. The group details are fetched again on every resume, so changes made in the child
 * screens appear on return. Row taps are ignored until the first load has filled in the community
 * field.
 */
package com.bridelia.net.activity.message.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridelia.net.R;
import com.bridelia.net.activity.my.SelectLocationAty;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.api.ApiUrls;
import com.bridelia.net.model.CommunityEnity;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 修改群资料: the group's ("groupId") avatar, type, name, place and notice, as its master edits
 * them: the avatar and the name in ModifyGroupNameActivity, the place in SelectLocationAty, the
 * notice in SetGroupAnnouncementActivity.
 */
public class ModifyTheGroupDataActivity extends VideoActionBarActivity {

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

    private String groupId;
    /**
     * Null until the first detail load succeeds; onViewClicked relies on this to ignore early
     * taps.
     */
    private CommunityEnity community;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_the_group_data);
        ButterKnife.bind(this);
        showBackButton();
        setCenterHtmlTitle("群资料");
        groupId = getIntent().getStringExtra("groupId");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only in onCreate, so edits made in the child screens show when
        // the user returns.
        GroupRequests.send(this, GroupRequests.post(ApiUrls.GROUP_DETAIL, groupId), new GroupRequests.OnDone() {
            @Override
            public void onDone(JSONObject body) {
                JSONObject data = body.optJSONObject("data");
                // A response without "data" or "community" leaves the views and the community
                // field as they were.
                if (data == null || !data.has("community")) return;
                community = new Gson().fromJson(data.optString("community"), CommunityEnity.class);
                Glide.with(mContext).load(community.getCommunityImgUrl()).placeholder(R.mipmap.ic_preloading).into(civGroupPhoto);
                int type = community.getType();
                // Type 0 shows "交流群" and 1 shows "微商群"; any other value, such as 2, shows "团购群".
                tvGroupType.setText(type == 0 ? "交流群" : type == 1 ? "微商群" : "团购群");
                tvGroupName.setText(community.getCommunityName());
                tvTvGroupAdress.setText(community.getCommunityAddress());
                tvGroupAnnouncement.setText(community.getCommunityNotice());
            }
        });
    }

    @OnClick({R.id.rl_modify_group_avatar, R.id.rl_modify_group_name, R.id.rl_modify_group_locations, R.id.rl_modify_group_introduction})
    public void onViewClicked(View view) {
        // Taps before the details load do nothing, since every target screen needs fields from
        // community.
        if (ClickUtils.isFastClick() || community == null) {
            return;
        }
        switch (view.getId()) {
            // The avatar and name rows open the same screen. It gets the current name and logo URL
            // so that an unchanged avatar can be sent back as it is.
            case R.id.rl_modify_group_avatar:
            case R.id.rl_modify_group_name:
                startActivity(new Intent(this, ModifyGroupNameActivity.class)
                        .putExtra("groupId", groupId)
                        .putExtra("groupName", community.getCommunityName())
                        .putExtra("groupLogoUrl", community.getCommunityImgUrl()));
                break;
            case R.id.rl_modify_group_locations:
                // The activityId marks the picker's result for this screen, and groupId tells it
                // which group to update.
                startActivity(new Intent(this, SelectLocationAty.class)
                        .putExtra("activityId", ACTIVITY_ID_MODIFY_GROUP_DATA)
                        .putExtra("groupId", groupId));
                break;
            case R.id.rl_modify_group_introduction:
                // The current notice is passed so the editor starts from the existing text.
                startActivity(new Intent(this, SetGroupAnnouncementActivity.class)
                        .putExtra("groupId", groupId)
                        .putExtra("communityNotice", community.getCommunityNotice()));
                break;
            default:
                break;
        }
    }
}
