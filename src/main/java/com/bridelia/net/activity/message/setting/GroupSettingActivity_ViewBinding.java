/*
 * Binds the group settings screen: it finds each settings row, label, icon, list and switch in a
 * layout tree, stores them in the activity's fields, and routes clicks on thirteen rows to the
 * activity's single onViewClicked handler. The constructor does all lookups and wiring in one pass
 * on the UI thread. unbind clears the activity fields, detaches the thirteen listeners, and throws
 * on a second call. The clickable rows are kept in this object's own fields so their listeners can
 * still be removed once the activity side has been cleared. The three switches and the remaining
 * views get no listener here.
 */
package com.bridelia.net.activity.message.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.bridelia.net.R;

public class GroupSettingActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is null after unbind, and a repeated unbind uses that null to detect
     * itself.
     */
    private GroupSettingActivity target;
    /**
     * This field and the twelve after it hold the clickable rows independently of the activity
     * fields, so unbind can still detach their listeners after nulling the activity's references.
     */
    private View rlModifyInformationView;
    private View llMasterWalletsView;
    private View llGroupOrderManagementView;
    private View rlGroupAnnouncementView;
    private View llSetGroupManagerView;
    private View llGroupTradingSettingsView;
    private View rlTwodimensionalCodeView;
    private View llAddGroupSettingsView;
    private View llSetTheGagView;
    private View llGroupComplaintsView;
    private View rlClearChatHistoryView;
    private View llDeleteAndExitView;
    private View llAllGroupMembersView;

    /**
     * Uses the activity window's decor view as the search root, so each id must be present in the
     * window's full hierarchy when this runs. Otherwise the first required lookup throws.
     */
    @UiThread
    public GroupSettingActivity_ViewBinding(GroupSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws IllegalStateException if the id is absent from source or the
     * view is not of the requested class. A layout that drops or retypes a row therefore fails at
     * binding time.
     */
    @UiThread
    public GroupSettingActivity_ViewBinding(final GroupSettingActivity target, View source) {
        this.target = target;

        // Holder reused for each clickable row. Its uncast value is kept both for the listener and
        // for the matching field used in unbind.
        View view;
        // The description names the field and the handler method, which makes a failure message
        // say which binding is wrong.
        view = Utils.findRequiredView(source, R.id.rl_modify_information, "field 'rlModifyInformation' and method 'onViewClicked'");
        target.rlModifyInformation = Utils.castView(view, R.id.rl_modify_information, "field 'rlModifyInformation'", RelativeLayout.class);
        rlModifyInformationView = view;
        // DebouncingOnClickListener suppresses near-simultaneous repeat clicks, so a quick double
        // tap on a row reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every clickable row calls this same method, so the activity must branch on the
                // clicked View, for example by its id, to know which row was tapped.
                target.onViewClicked(clickedView);
            }
        });
        // The label and icon inside the modify-information row are bound as plain fields with no
        // listener of their own. Their taps go to the enclosing row only if the layout lets them
        // pass through.
        target.tvModifyInformation = Utils.findRequiredViewAsType(source, R.id.tv_modify_information, "field 'tvModifyInformation'", TextView.class);
        target.ivModifyInformation = Utils.findRequiredViewAsType(source, R.id.iv_modify_information, "field 'ivModifyInformation'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_master_wallets, "field 'llMasterWallets' and method 'onViewClicked'");
        target.llMasterWallets = Utils.castView(view, R.id.ll_master_wallets, "field 'llMasterWallets'", LinearLayout.class);
        llMasterWalletsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_group_order_management, "field 'llGroupOrderManagement' and method 'onViewClicked'");
        target.llGroupOrderManagement = Utils.castView(view, R.id.ll_group_order_management, "field 'llGroupOrderManagement'", LinearLayout.class);
        llGroupOrderManagementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_group_announcement, "field 'rlGroupAnnouncement' and method 'onViewClicked'");
        target.rlGroupAnnouncement = Utils.castView(view, R.id.rl_group_announcement, "field 'rlGroupAnnouncement'", RelativeLayout.class);
        rlGroupAnnouncementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_set_group_manager, "field 'llSetGroupManager' and method 'onViewClicked'");
        target.llSetGroupManager = Utils.castView(view, R.id.ll_set_group_manager, "field 'llSetGroupManager'", LinearLayout.class);
        llSetGroupManagerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_group_trading_settings, "field 'llGroupTradingSettings' and method 'onViewClicked'");
        target.llGroupTradingSettings = Utils.castView(view, R.id.ll_group_trading_settings, "field 'llGroupTradingSettings'", LinearLayout.class);
        llGroupTradingSettingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // This row gets no click listener here, unlike its neighbours. Only the sbSaveAddressBook
        // switch bound at the end is tied to the same setting.
        target.llSaveAddressBook = Utils.findRequiredViewAsType(source, R.id.ll_save_address_book, "field 'llSaveAddressBook'", LinearLayout.class);
        // Each remaining clickable row repeats the same find, cast, store and listen steps. Their
        // order among the plain lookups has no effect, because each lookup reads source
        // independently.
        view = Utils.findRequiredView(source, R.id.rl_twodimensional_code, "field 'rlTwodimensionalCode' and method 'onViewClicked'");
        target.rlTwodimensionalCode = Utils.castView(view, R.id.rl_twodimensional_code, "field 'rlTwodimensionalCode'", RelativeLayout.class);
        rlTwodimensionalCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_group_settings, "field 'llAddGroupSettings' and method 'onViewClicked'");
        target.llAddGroupSettings = Utils.castView(view, R.id.ll_add_group_settings, "field 'llAddGroupSettings'", LinearLayout.class);
        llAddGroupSettingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_set_the_gag, "field 'llSetTheGag' and method 'onViewClicked'");
        target.llSetTheGag = Utils.castView(view, R.id.ll_set_the_gag, "field 'llSetTheGag'", LinearLayout.class);
        llSetTheGagView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_group_complaints, "field 'llGroupComplaints' and method 'onViewClicked'");
        target.llGroupComplaints = Utils.castView(view, R.id.ll_group_complaints, "field 'llGroupComplaints'", LinearLayout.class);
        llGroupComplaintsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_clear_chat_history, "field 'rlClearChatHistory' and method 'onViewClicked'");
        target.rlClearChatHistory = Utils.castView(view, R.id.rl_clear_chat_history, "field 'rlClearChatHistory'", RelativeLayout.class);
        rlClearChatHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_delete_and_exit, "field 'llDeleteAndExit' and method 'onViewClicked'");
        target.llDeleteAndExit = Utils.castView(view, R.id.ll_delete_and_exit, "field 'llDeleteAndExit'", LinearLayout.class);
        llDeleteAndExitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The last clickable row. After it, only plain lookups remain, so the thirteenth listener
        // field is assigned here.
        view = Utils.findRequiredView(source, R.id.ll_all_group_members, "field 'llAllGroupMembers' and method 'onViewClicked'");
        target.llAllGroupMembers = Utils.castView(view, R.id.ll_all_group_members, "field 'llAllGroupMembers'", LinearLayout.class);
        llAllGroupMembersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Bound without a listener. The activity must set up its adapter and layout itself after
        // binding.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // The three switches receive no listener from this class, so any handling of their toggles
        // must be attached by the activity.
        target.sbGroupTop = Utils.findRequiredViewAsType(source, R.id.sb_group_top, "field 'sbGroupTop'", SwitchButton.class);
        // The field name and the resource id are spelled differently. The string must match the
        // activity field, not the id, because it is the field this line assigns.
        target.sbMessageNotSisturb = Utils.findRequiredViewAsType(source, R.id.sb_message_not_disturb, "field 'sbMessageNotSisturb'", SwitchButton.class);
        target.sbSaveAddressBook = Utils.findRequiredViewAsType(source, R.id.sb_save_address_book, "field 'sbSaveAddressBook'", SwitchButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target to a local so it can still be cleared after this.target is nulled.
        GroupSettingActivity target = this.target;
        // A repeated unbind throws here before any field or listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so the guard above catches every later call.
        this.target = null;

        // Nulling the activity's view fields releases its hold on the view tree. Any later access
        // then fails with NullPointerException instead of working on stale views.
        target.rlModifyInformation = null;
        target.tvModifyInformation = null;
        target.ivModifyInformation = null;
        target.llMasterWallets = null;
        target.llGroupOrderManagement = null;
        target.rlGroupAnnouncement = null;
        target.llSetGroupManager = null;
        target.llGroupTradingSettings = null;
        target.llSaveAddressBook = null;
        target.rlTwodimensionalCode = null;
        target.llAddGroupSettings = null;
        target.llSetTheGag = null;
        target.llGroupComplaints = null;
        target.rlClearChatHistory = null;
        target.llDeleteAndExit = null;
        target.llAllGroupMembers = null;
        target.recyclerView = null;
        target.sbGroupTop = null;
        target.sbMessageNotSisturb = null;
        target.sbSaveAddressBook = null;

        // Each of the thirteen stored rows is non-null here, because the constructor either
        // assigned it or threw. Removing its listener breaks the link from the view back to the
        // anonymous listener that captures the activity.
        rlModifyInformationView.setOnClickListener(null);
        rlModifyInformationView = null;
        llMasterWalletsView.setOnClickListener(null);
        llMasterWalletsView = null;
        llGroupOrderManagementView.setOnClickListener(null);
        llGroupOrderManagementView = null;
        rlGroupAnnouncementView.setOnClickListener(null);
        rlGroupAnnouncementView = null;
        llSetGroupManagerView.setOnClickListener(null);
        llSetGroupManagerView = null;
        llGroupTradingSettingsView.setOnClickListener(null);
        llGroupTradingSettingsView = null;
        rlTwodimensionalCodeView.setOnClickListener(null);
        rlTwodimensionalCodeView = null;
        llAddGroupSettingsView.setOnClickListener(null);
        llAddGroupSettingsView = null;
        llSetTheGagView.setOnClickListener(null);
        llSetTheGagView = null;
        llGroupComplaintsView.setOnClickListener(null);
        llGroupComplaintsView = null;
        rlClearChatHistoryView.setOnClickListener(null);
        rlClearChatHistoryView = null;
        llDeleteAndExitView.setOnClickListener(null);
        llDeleteAndExitView = null;
        llAllGroupMembersView.setOnClickListener(null);
        llAllGroupMembersView = null;
    }
}
