/*
 * Reads the group's current join rule from the detail request and marks its row. A tap on one of
 * the three rows sends that rule. The checkmark moves only when the update request's callback
 * runs, so the screen shows the last rule the callback confirmed.
 */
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
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.api.ApiUrls;
import com.bridelia.net.utils.ClickUtils;

import org.json.JSONObject;

/**
 * 加群设置: who may join the group ("groupId"): anyone (joinType 1), no one (2), or those the
 * managers accept (3). The group's detail tells the current one; a tap sends the new one.
 */
public class AddGroupSettingActivity extends VideoActionBarActivity {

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

    /**
     * Read once from the intent and sent with both the detail and the update requests.
     */
    private String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_group_setting);
        ButterKnife.bind(this);
        showBackButton();
        setCenterHtmlTitle("加群设置");
        groupId = getIntent().getStringExtra("groupId");
        GroupRequests.send(this, GroupRequests.post(ApiUrls.GROUP_DETAIL, groupId), new GroupRequests.OnDone() {
            @Override
            public void onDone(JSONObject body) {
                JSONObject data = body.optJSONObject("data");
                // A missing data object or joinType field counts as 1, so the first row is marked
                // by default.
                showChoice(data == null ? 1 : data.optInt("joinType", 1));
            }
        });
    }

    private void showChoice(int joinType) {
        // INVISIBLE keeps each row's layout space; a joinType outside 1 to 3 leaves no row marked.
        ivAllowAll.setVisibility(joinType == 1 ? View.VISIBLE : View.INVISIBLE);
        ivNotAllowed.setVisibility(joinType == 2 ? View.VISIBLE : View.INVISIBLE);
        ivNeedToReview.setVisibility(joinType == 3 ? View.VISIBLE : View.INVISIBLE);
    }

    @OnClick({R.id.rl_allow_all, R.id.rl_not_allowed, R.id.rl_need_to_review})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped so the same update is not sent twice.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // The three bound ids map to 1, 2 and 3; any other id would fall through to 3.
        final int joinType = view.getId() == R.id.rl_allow_all ? 1 : view.getId() == R.id.rl_not_allowed ? 2 : 3;
        GroupRequests.send(this, GroupRequests.post(ApiUrls.UPDATE_JOIN_SETTING, groupId).params("joinType", joinType), new GroupRequests.OnDone() {
            @Override
            public void onDone(JSONObject body) {
                // joinType is final so this callback can read it.
                showChoice(joinType);
            }
        });
    }
}
