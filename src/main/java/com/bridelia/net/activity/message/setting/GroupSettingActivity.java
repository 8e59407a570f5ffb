/*
 * Shows a group's settings for the current user. Each onResume sends the group detail request; its
 * reply sets community, role and account id, shows the manager rows by role, reads the chat's
 * local top and no-disturb flags, and then loads the first page of members into a five-column
 * grid. After the members the grid holds an invite slot and, for managers only, a remove slot,
 * which onMemberSlot tells apart through addPosition. Row clicks open the group's screens with
 * "groupId" and are refused until community is loaded, except for delete and exit.
 */
package com.bridelia.net.activity.message.setting;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bridelia.net.R;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.activity.circlefriend.ReportAlertActivity;
import com.bridelia.net.activity.message.GroupHomeAty;
import com.bridelia.net.activity.my.shop.SelectContactsAty;
import com.bridelia.net.adapter.AllGroupMemberAdapter;
import com.bridelia.net.api.ApiUrls;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.model.CommunityEnity;
import com.bridelia.net.model.GroupMemberModel;
import com.bridelia.net.model.GroupMembersModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.CommonDialog;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.kyleduo.switchbutton.SwitchButton;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 群设置: the group ("groupId", its community id) with its first members, and the rows that open
 * the group's screens; the master and the administrators see the rows that manage it. The group
 * chat opens it.
 */
public class GroupSettingActivity extends VideoActionBarActivity {

    /** The flags that mark a contact pick started from the group settings. */
    public static final int FLAG_GROUP_SETTING = com.bridelia.net.utils.IdCounter.nextRequestCode();

    /** How many members the grid shows before its add and remove slots. */
    private static final int SHOWN_MEMBERS = 13;

    @BindView(R.id.rl_modify_information)
    RelativeLayout rlModifyInformation;
    @BindView(R.id.tv_modify_information)
    TextView tvModifyInformation;
    @BindView(R.id.iv_modify_information)
    ImageView ivModifyInformation;
    @BindView(R.id.ll_master_wallets)
    LinearLayout llMasterWallets;
    @BindView(R.id.ll_group_order_management)
    LinearLayout llGroupOrderManagement;
    @BindView(R.id.rl_group_announcement)
    RelativeLayout rlGroupAnnouncement;
    @BindView(R.id.ll_set_group_manager)
    LinearLayout llSetGroupManager;
    @BindView(R.id.ll_group_trading_settings)
    LinearLayout llGroupTradingSettings;
    @BindView(R.id.ll_save_address_book)
    LinearLayout llSaveAddressBook;
    @BindView(R.id.rl_twodimensional_code)
    RelativeLayout rlTwodimensionalCode;
    @BindView(R.id.ll_add_group_settings)
    LinearLayout llAddGroupSettings;
    @BindView(R.id.ll_set_the_gag)
    LinearLayout llSetTheGag;
    @BindView(R.id.ll_group_complaints)
    LinearLayout llGroupComplaints;
    @BindView(R.id.rl_clear_chat_history)
    RelativeLayout rlClearChatHistory;
    @BindView(R.id.ll_delete_and_exit)
    LinearLayout llDeleteAndExit;
    @BindView(R.id.ll_all_group_members)
    LinearLayout llAllGroupMembers;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.sb_group_top)
    SwitchButton sbGroupTop;
    @BindView(R.id.sb_message_not_disturb)
    SwitchButton sbMessageNotSisturb;
    @BindView(R.id.sb_save_address_book)
    SwitchButton sbSaveAddressBook;

    /**
     * From the "groupId" extra; each request sends it as "cid" and every screen opened from here
     * gets it.
     */
    private String groupId;
    /**
     * Null until a detail reply with a "community" entry arrives; while it is null most rows
     * refuse their click and easemobGroupId returns null.
     */
    private CommunityEnity community;
    /** The user's role in the group: "2" master, "1" administrator, else a member. */
    private String role = "";
    /**
     * From the reply's "accountId"; only the wallet screen uses it.
     */
    private String communityAccountId;
    /**
     * The grid's list: up to SHOWN_MEMBERS members, then the invite slot, then the remove slot for
     * managers.
     */
    private final List<GroupMemberModel> shown = new ArrayList<>();
    /**
     * Index of the invite slot, equal to the number of members shown; the remove slot, when
     * present, is at addPosition + 1. It is -1 before the first load.
     */
    private int addPosition = -1;
    private AllGroupMemberAdapter memberAdapter;
    /** First slot: stick on top, second: no disturbing, as SignChatSettingActivity keeps them. */
    private final String[] conversationExts = {"", ""};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_setting);
        ButterKnife.bind(this);
        showBackButton();
        setCenterHtmlTitle("群设置");
        groupId = getIntent().getStringExtra("groupId");
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        // The adapter starts on the empty list with no invite slot; loadMembers hands it the real
        // list later.
        memberAdapter = new AllGroupMemberAdapter(this, shown, addPosition, false);
        memberAdapter.setListener(new AllGroupMemberAdapter.MemberActionListener() {
            @Override
            public void onMemberClick(int position) {
                onMemberSlot(position);
            }
        });
        recyclerView.setAdapter(memberAdapter);
        // Each user toggle sends isSave as 1 or 0; loadGroup sets this switch with
        // setCheckedImmediatelyNoEvent, so showing the server's value sends no request.
        sbSaveAddressBook.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                GroupRequests.send(mContext, GroupRequests.post(ApiUrls.SAVE_GROUP_ADDRESS_BOOK, groupId).params("isSave", isChecked ? 1 : 0), new GroupRequests.OnDone() {
                    @Override
                    public void onDone(JSONObject body) {
                        ToastUtils.show(mContext, "设置成功");
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume shows changes made in the screens opened from here, such as a
        // new name, new members or a changed role.
        loadGroup();
    }

    private boolean isManager() {
        return "2".equals(role) || "1".equals(role);
    }

    private void loadGroup() {
        GroupRequests.send(this, GroupRequests.post(ApiUrls.GROUP_DETAIL, groupId), new GroupRequests.OnDone() {
            @Override
            public void onDone(JSONObject body) {
                JSONObject data = body.optJSONObject("data");
                // A reply without "community" leaves the screen as it was.
                if (data == null || !data.has("community")) return;
                community = new Gson().fromJson(data.optString("community"), CommunityEnity.class);
                role = data.optString("isMaster");
                communityAccountId = data.optString("accountId");
                tvModifyInformation.setText(community.getCommunityName());
                // The switch is on only when "isSaveAddressBook" is 1.
                sbSaveAddressBook.setCheckedImmediatelyNoEvent(data.optInt("isSaveAddressBook") == 1);
                int manage = isManager() ? View.VISIBLE : View.GONE;
                // Only the master ("2") sees the manager row; the trading, joining, mute and order
                // rows show for both master and administrators.
                llSetGroupManager.setVisibility("2".equals(role) ? View.VISIBLE : View.GONE);
                llGroupTradingSettings.setVisibility(manage);
                llAddGroupSettings.setVisibility(manage);
                llSetTheGag.setVisibility(manage);
                llGroupOrderManagement.setVisibility(manage);
                // The chat flags are read after community is set, because the chat id comes from
                // it.
                showConversationSettings();
                // Members load only after role is known, because the remove slot and the adapter's
                // mode depend on isManager.
                loadMembers();
            }
        });
    }

    private void loadMembers() {
        GroupRequests.loadMembers(this, groupId, 1, SHOWN_MEMBERS, new GroupRequests.OnMembers() {
            @Override
            public void onMembers(List<GroupMembersModel> members) {
                shown.clear();
                // Example: 5 members come back, so shown holds them at 0–4, addPosition is 5 with
                // the invite slot there, and a manager's list gets the remove slot at 6, seven
                // entries in all. subList(0, min(...)) keeps at most 13 even if more return.
                shown.addAll(members.subList(0, Math.min(SHOWN_MEMBERS, members.size())));
                addPosition = shown.size();
                shown.add(new GroupMemberModel("邀请"));
                if (isManager()) shown.add(new GroupMemberModel("移除"));
                memberAdapter.update(mContext, shown, addPosition, isManager());
            }
        });
    }

    /** A member opens its management (for the managers) or its home; the slots invite and remove. */
    private void onMemberSlot(int position) {
        // For a non-manager no slot exists at addPosition + 1, so every position past the invite
        // slot is out of reach.
        if (position == addPosition) {
            Intent pick = new Intent(this, SelectContactsAty.class).putExtra("groupId", groupId);
            pick.setFlags(FLAG_GROUP_SETTING);
            startActivity(pick);
        } else if (position == addPosition + 1) {
            startActivity(new Intent(this, KickOutGroupActivity.class).putExtra("groupId", groupId));
        } else {
            // Any other position is a member; GroupMembersListActivity.openMember gets the user's
            // role to choose what to open.
            GroupMembersListActivity.openMember(this, groupId, role, shown.get(position));
        }
    }

    private String easemobGroupId() {
        // Null while the group is not loaded, so the chat calls below get a null id in that case.
        return community == null ? null : community.getEasemobGroupid();
    }

    private void showConversationSettings() {
        String ext = EaseCommonUtils.getConversationExt(easemobGroupId());
        // Each flag is on when the stored ext string contains its marker; slot 0 is stick on top
        // and slot 1 is no disturbing.
        conversationExts[0] = ext != null && ext.contains("conversation_is_top") ? "conversation_is_top" : "";
        conversationExts[1] = ext != null && ext.contains("conversation_avoidance") ? "conversation_avoidance" : "";
        // The switches take the stored state without firing, and the listeners are set only
        // afterwards, so showing the state writes nothing back.
        sbGroupTop.setCheckedImmediatelyNoEvent(!conversationExts[0].isEmpty());
        sbMessageNotSisturb.setCheckedImmediatelyNoEvent(!conversationExts[1].isEmpty());
        // setOnCheckedChangeListener replaces the earlier listener, so reloading on each resume
        // does not stack them.
        sbGroupTop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                conversationExts[0] = isChecked ? "conversation_is_top" : "";
                // The whole array is written as JSON, so each toggle stores both flags again, the
                // other one unchanged.
                EaseCommonUtils.setConversationExt(easemobGroupId(), JSON.toJSONString(conversationExts));
            }
        });
        sbMessageNotSisturb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                conversationExts[1] = isChecked ? "conversation_avoidance" : "";
                EaseCommonUtils.setConversationExt(easemobGroupId(), JSON.toJSONString(conversationExts));
            }
        });
    }

    @OnClick({R.id.rl_modify_information, R.id.ll_master_wallets, R.id.ll_group_order_management, R.id.rl_group_announcement, R.id.ll_set_group_manager, R.id.ll_group_trading_settings, R.id.rl_twodimensional_code, R.id.ll_add_group_settings, R.id.ll_set_the_gag, R.id.ll_group_complaints, R.id.rl_clear_chat_history, R.id.ll_delete_and_exit, R.id.ll_all_group_members})
    public void onViewClicked(View view) {
        // A click that ClickUtils.isFastClick() flags is ignored, so one tap can't open a screen
        // twice.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Delete and exit works without community; then easemobGroupId is null and no local chat
        // is deleted.
        if (community == null && view.getId() != R.id.ll_delete_and_exit) {
            ToastUtils.show(mContext, "群信息获取失败");
            return;
        }
        // One base intent carrying "groupId" is reused; each case sets its target class and adds
        // its own extras.
        Intent group = new Intent().putExtra("groupId", groupId);
        switch (view.getId()) {
            case R.id.rl_modify_information:
                // The master edits the group's data; the others see its home.
                group.setClass(this, "2".equals(role) ? ModifyTheGroupDataActivity.class : GroupHomeAty.class);
                startActivity(group);
                break;
            case R.id.ll_master_wallets:
                startActivity(group.setClass(this, MasterWalletsActivity.class)
                        .putExtra("isMaster", "2".equals(role) ? 2 : 1)
                        .putExtra("communityAccountId", communityAccountId));
                break;
            case R.id.ll_group_order_management:
                // A group-buy group (type 2) manages its group-buy orders, the others their sales.
                group.setClass(this, community.getType() == 2 ? GroupOrderBuyActivity.class : OrderManagemenGrouptActivity.class);
                startActivity(group);
                break;
            case R.id.rl_group_announcement:
                // Managers get the editing screen and the others the read-only one; both receive
                // the current notice.
                group.setClass(this, isManager() ? SetGroupAnnouncementActivity.class : ModifyGroupIntroductionActivity.class);
                startActivity(group.putExtra("communityNotice", community.getCommunityNotice()));
                break;
            case R.id.ll_set_group_manager:
            // Both rows open the same member list; the passed role decides what it allows.
            case R.id.ll_all_group_members:
                startActivity(group.setClass(this, GroupMembersListActivity.class).putExtra("role", role));
                break;
            case R.id.ll_group_trading_settings:
                startActivity(group.setClass(this, TradingSettingActivity.class));
                break;
            case R.id.rl_twodimensional_code:
                startActivity(group.setClass(this, TwoDimensionalCodeActivity.class)
                        .putExtra("qr_code_type", "group_qr_code")
                        .putExtra("groupName", community.getCommunityName())
                        .putExtra("groupLogoUrl", community.getCommunityImgUrl()));
                break;
            case R.id.ll_add_group_settings:
                startActivity(group.setClass(this, AddGroupSettingActivity.class));
                break;
            case R.id.ll_set_the_gag:
                startActivity(group.setClass(this, SetGroupGossipActivity.class));
                break;
            case R.id.ll_group_complaints:
                startActivity(new Intent(this, ReportAlertActivity.class)
                        .putExtra("complainObject", "4")
                        .putExtra("objectId", groupId)
                        .putExtra("objectName", community.getCommunityName())
                        .putExtra("objectType", String.valueOf(community.getType()))
                        .putExtra("reportedMemberId", community.getCreator()));
                break;
            case R.id.rl_clear_chat_history:
                // The chat may not exist locally; the toast is shown either way.
                EMConversation conversation = EMClient.getInstance().chatManager().getConversation(easemobGroupId(), EMConversation.EMConversationType.GroupChat);
                if (conversation != null) {
                    conversation.clearAllMessages();
                }
                ToastUtils.show(mContext, "聊天记录已被清空");
                break;
            case R.id.ll_delete_and_exit:
                confirmExit();
                break;
            default:
                break;
        }
    }

    private void confirmExit() {
        // The master is warned that leaving dissolves the group; the others are asked to confirm
        // leaving.
        new CommonDialog(mContext, R.style.dialog, "2".equals(role) ? "退出后将解散该群，确定吗？" : "确定删除并退出该群吗？", new CommonDialog.CommonDialogListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // The dialog closes on either button, before any request is sent.
                dialog.dismiss();
                if (confirm) {
                    GroupRequests.send(mContext, GroupRequests.post(ApiUrls.EXIT_GROUP, groupId), new GroupRequests.OnDone() {
                        @Override
                        public void onDone(JSONObject body) {
                            if (!TextUtils.isEmpty(easemobGroupId())) {
                                // Deletes the local group chat together with its messages, only
                                // when the group had a chat id.
                                EMClient.getInstance().chatManager().deleteConversation(easemobGroupId(), true);
                            }
                            // The refreshGroup event tells other screens listening on EventBus to
                            // reload their group data before this screen closes.
                            RefreshEvent event = new RefreshEvent();
                            event.refreshGroup = true;
                            EventBus.getDefault().post(event);
                            finish();
                        }
                    });
                }
            }
        }).setTitle("提示").setCancelText("取消").setSubmitText("确定").show();
    }
}
