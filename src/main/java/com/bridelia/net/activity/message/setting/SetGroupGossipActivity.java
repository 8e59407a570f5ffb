/*
 * Shows and changes the group's mute mode: gagType 1 lets all members speak and 2 limits speech.
 * It also links to the screens for muting chosen members and for listing muted ones. onCreate
 * fetches the group detail to mark the current mode. A tap on either mode row posts the new
 * gagType, and the check marks are redrawn only in that request's OnDone callback. groupId is read
 * once from the intent, used by every request and passed on to both sub-screens.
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
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.api.ApiUrls;
import com.bridelia.net.utils.ClickUtils;

import org.json.JSONObject;

/**
 * 禁言设置: whether everyone may speak in the group ("groupId", gagType 1) or no one but its
 * managers (2); from here the managers mute chosen members (DesignateGagActivity) and see the
 * muted (ListOfGossipActivity).
 */
public class SetGroupGossipActivity extends VideoActionBarActivity {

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

    private String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_group_gossip);
        ButterKnife.bind(this);
        showBackButton();
        setCenterHtmlTitle("禁言设置");
        groupId = getIntent().getStringExtra("groupId");
        GroupRequests.send(this, GroupRequests.post(ApiUrls.GROUP_DETAIL, groupId), new GroupRequests.OnDone() {
            @Override
            public void onDone(JSONObject body) {
                JSONObject data = body.optJSONObject("data");
                // A missing data object or a missing gagType falls back to 1, so the row that lets
                // everyone speak is marked.
                showChoice(data == null ? 1 : data.optInt("gagType", 1));
            }
        });
    }

    private void showChoice(int gagType) {
        // INVISIBLE rather than GONE hides a check mark while keeping the row's layout in place.
        // Any gagType other than 1 or 2 hides both marks.
        ivAllowAll.setVisibility(gagType == 1 ? View.VISIBLE : View.INVISIBLE);
        ivLimitSection.setVisibility(gagType == 2 ? View.VISIBLE : View.INVISIBLE);
    }

    @OnClick({R.id.rl_allow_all, R.id.rl_limit_section, R.id.rl_designate_gag, R.id.rl_list_of_gossip})
    public void onViewClicked(View view) {
        // Quick repeated taps are dropped before any request or navigation starts.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_allow_all:
            case R.id.rl_limit_section:
                // Both mode rows share this branch: the allow-all row maps to 1 and the limit row
                // to 2. The value is final so the callback can redraw with it.
                final int gagType = view.getId() == R.id.rl_allow_all ? 1 : 2;
                GroupRequests.send(this, GroupRequests.post(ApiUrls.UPDATE_GAG_SETTING, groupId).params("gagType", gagType), new GroupRequests.OnDone() {
                    @Override
                    public void onDone(JSONObject body) {
                        showChoice(gagType);
                    }
                });
                break;
            case R.id.rl_designate_gag:
                // Both sub-screens get the same groupId extra that this screen received.
                startActivity(new Intent(this, DesignateGagActivity.class).putExtra("groupId", groupId));
                break;
            case R.id.rl_list_of_gossip:
                startActivity(new Intent(this, ListOfGossipActivity.class).putExtra("groupId", groupId));
                break;
            default:
                break;
        }
    }
}
