package com.bridelia.net.activity.message.setting;

import com.bridelia.net.R;
import com.bridelia.net.api.ApiUrls;
import com.bridelia.net.utils.ToastUtils;

import org.json.JSONObject;

/**
 * 指定禁言用户: the members picked from the group's list ("groupId") may no longer speak in it; the
 * list of the muted (ListOfGossipActivity) shows them.
 */
public class DesignateGagActivity extends PickGroupMembersActivity {

    @Override
    protected int layoutId() {
        return R.layout.activity_designate_gag;
    }

    @Override
    protected String title() {
        return "指定禁言";
    }

    @Override
    protected String action() {
        return "禁言";
    }

    @Override
    protected void onPicked() {
        GroupRequests.send(this, GroupRequests.post(ApiUrls.SET_GAG_MEMBERS, groupId).params("memberIds", pickedIds()).params("isGag", 1), new GroupRequests.OnDone() {
            @Override
            public void onDone(JSONObject body) {
                ToastUtils.show(mContext, "禁言成功");
                finish();
            }
        });
    }
}
