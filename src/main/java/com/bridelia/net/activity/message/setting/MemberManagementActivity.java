/*
 * Shows one group member from the intent and manages that member. Three switches send gag,
 * trade-ban and administrator changes, and the row taps open the member's profile or report screen
 * or remove the member after confirmation. Each switch shows its new state only after the server
 * accepts it. The administrator row is visible only when the caller passes role "2".
 */
package com.bridelia.net.activity.message.setting;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridelia.net.R;
import com.bridelia.net.activity.circlefriend.ReportAlertActivity;
import com.bridelia.net.activity.his.HisYingJiAty;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.api.ApiUrls;
import com.bridelia.net.model.GroupMemberModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.CircleImageView;
import com.bridelia.net.view.CommonDialog;
import com.bumptech.glide.Glide;
import com.kyleduo.switchbutton.SwitchButton;

import org.json.JSONObject;

/**
 * 成员管理: one member ("member") of the group ("groupId"), as its master or an administrator
 * ("role") manages it: mute it, ban its trading, make it an administrator (the master alone),
 * report it, or remove it from the group.
 */
public class MemberManagementActivity extends VideoActionBarActivity {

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

    private String groupId;
    private GroupMemberModel member;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_management);
        ButterKnife.bind(this);
        showBackButton();
        setCenterHtmlTitle("成员管理");
        groupId = getIntent().getStringExtra("groupId");
        // The intent must carry "member"; its fields are read at once below.
        member = (GroupMemberModel) getIntent().getSerializableExtra("member");
        tvMemberName.setText(member.getMemberName());
        Glide.with(this).load(member.getHeadImgUrl()).placeholder(R.mipmap.ic_preloading).into(civMemberPhoto);
        // Only role "2" shows the administrator switch; every other role hides it and its space.
        llSetAdministrator.setVisibility("2".equals(getIntent().getStringExtra("role")) ? View.VISIBLE : View.GONE);
        // The NoEvent setters show the stored state without firing listeners. The listeners are
        // attached afterwards, so opening the screen sends nothing.
        sbGossip.setCheckedImmediatelyNoEvent(member.getIsGag() == 1);
        sbBanTrade.setCheckedImmediatelyNoEvent(member.getIsBanTrade() == 1);
        sbMaster.setCheckedImmediatelyNoEvent("1".equals(member.getRole()));
        // Each switch posts to its own URL with its own flag key: isGag, isBan or isAdmin.
        switchSends(sbGossip, ApiUrls.SET_GAG_MEMBERS, "isGag");
        switchSends(sbBanTrade, ApiUrls.BAN_TRADE, "isBan");
        switchSends(sbMaster, ApiUrls.SET_GROUP_ADMIN, "isAdmin");
    }

    /** A switch sends its state for the member; a refused change turns it back. */
    private void switchSends(final SwitchButton button, final String url, final String key) {
        button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                // The toggle is undone at once, without an event. The switch therefore keeps its
                // old state until the server answers, and stays there if the request fails.
                button.setCheckedImmediatelyNoEvent(!isChecked);
                // Sends the single member id with the flag as 1 for on and 0 for off. For example,
                // turning gag on sends isGag=1 and flips the switch on only in onDone.
                GroupRequests.send(mContext, GroupRequests.post(url, groupId).params("memberIds", member.getMemberId()).params(key, isChecked ? 1 : 0), new GroupRequests.OnDone() {
                    @Override
                    public void onDone(JSONObject body) {
                        button.setCheckedImmediatelyNoEvent(isChecked);
                        ToastUtils.show(mContext, "设置成功");
                    }
                });
            }
        });
    }

    @OnClick({R.id.rl_member_info, R.id.rl_report, R.id.ll_remove_group})
    public void onViewClicked(View view) {
        // Quick repeated taps are dropped, so a screen opens or a dialog shows only once.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_member_info:
                // The profile screen takes the member id as a Long, so a non-numeric id throws
                // here.
                startActivity(new Intent(this, HisYingJiAty.class)
                        .putExtra("hisMemberId", Long.valueOf(member.getMemberId()))
                        .putExtra("hisImgUrl", member.getHeadImgUrl())
                        .putExtra("hisNickName", member.getMemberName()));
                break;
            case R.id.rl_report:
                // The member is both the reported object and the reported member, with
                // complainObject and objectType set to "1".
                startActivity(new Intent(this, ReportAlertActivity.class)
                        .putExtra("complainObject", "1")
                        .putExtra("objectId", member.getMemberId())
                        .putExtra("objectName", member.getMemberName())
                        .putExtra("objectType", "1")
                        .putExtra("reportedMemberId", member.getMemberId()));
                break;
            case R.id.ll_remove_group:
                // Nothing is sent unless the dialog is confirmed. Dismissing always closes it
                // first.
                new CommonDialog(mContext, R.style.dialog, "确定将" + member.getMemberName() + "移出本群吗？", new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        dialog.dismiss();
                        if (confirm) {
                            remove();
                        }
                    }
                }).setTitle("提示").setCancelText("取消").setSubmitText("移除").show();
                break;
            default:
                break;
        }
    }

    private void remove() {
        // Uses the same kick request as the multi-member screen, with one id.
        GroupRequests.kick(this, groupId, member.getMemberId());
    }
}
