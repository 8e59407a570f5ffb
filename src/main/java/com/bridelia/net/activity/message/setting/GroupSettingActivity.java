package com.bridelia.net.activity.message.setting;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * GroupSettingActivity, bound by GroupSettingActivity_ViewBinding.
 */
public class GroupSettingActivity extends BaseActivity {

    /** The flags that mark a contact pick started from the group settings. */
    public static final int FLAG_GROUP_SETTING = com.bridelia.net.utils.IdCounter.nextRequestCode();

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_setting);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_modify_information, R.id.ll_master_wallets, R.id.ll_group_order_management, R.id.rl_group_announcement, R.id.ll_set_group_manager, R.id.ll_group_trading_settings, R.id.rl_twodimensional_code, R.id.ll_add_group_settings, R.id.ll_set_the_gag, R.id.ll_group_complaints, R.id.rl_clear_chat_history, R.id.ll_delete_and_exit, R.id.ll_all_group_members})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

}
