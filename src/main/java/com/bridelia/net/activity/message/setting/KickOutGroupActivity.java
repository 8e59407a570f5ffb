/*
 * Lets the user pick other group members, asks for confirmation showing the count picked, and
 * removes them all in one kick request.
 */
package com.bridelia.net.activity.message.setting;

import android.app.Dialog;

import com.bridelia.net.R;
import com.bridelia.net.view.CommonDialog;

/**
 * 移除群成员: the members picked from the group's list ("groupId") are removed from it, once asked.
 */
public class KickOutGroupActivity extends PickGroupMembersActivity {

    @Override
    protected int layoutId() {
        return R.layout.activity_kick_out_group;
    }

    @Override
    protected String title() {
        return "移除群成员";
    }

    @Override
    protected String action() {
        return "移除";
    }

    @Override
    protected void onPicked() {
        new CommonDialog(mContext, R.style.dialog, "确定将选中的" + picked.size() + "人移出本群吗？", new CommonDialog.CommonDialogListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
                if (confirm) {
                    kick();
                }
            }
        }).setTitle("提示").setCancelText("取消").setSubmitText("移除").show();
    }

    private void kick() {
        // The ids go as one comma-joined string, for example "12,34", to the same kick call that
        // MemberManagementActivity uses for a single member.
        GroupRequests.kick(this, groupId, pickedIds());
    }
}
