/*
 * Binds views from an activity's layout to fields of ModifyTheGroupDataActivity using ButterKnife,
 * and later undoes that binding. The constructor looks up each view by id and assigns it to the
 * activity's fields. It also wires four row views so that a tap reaches the activity's single
 * onViewClicked handler, and keeps those four views here. unbind may run only once after
 * construction; it nulls the activity's fields and detaches the four click listeners.
 */
package com.bridelia.net.activity.message.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.view.CircleImageView;

public class ModifyTheGroupDataActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields are filled in; unbind sets it to null, which is how a second
     * unbind call is detected.
     */
    private ModifyTheGroupDataActivity target;

    /**
     * The four clickable views are kept so unbind can remove their listeners, each of which
     * captures target and would otherwise keep the activity reachable.
     */
    private View viewModifyGroupAvatar;

    private View viewModifyGroupName;

    private View viewModifyGroupLocations;

    private View viewModifyGroupIntroduction;

    @UiThread
    public ModifyTheGroupDataActivity_ViewBinding(ModifyTheGroupDataActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set;
        // otherwise every required lookup fails with an exception.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyTheGroupDataActivity_ViewBinding(final ModifyTheGroupDataActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and the quoted description is
        // used only to name the field and method in that error.
        view = Utils.findRequiredView(source, R.id.rl_modify_group_avatar, "field 'rlModifyGroupAvatar' and method 'onViewClicked'");
        target.rlModifyGroupAvatar = Utils.castView(view, R.id.rl_modify_group_avatar, "field 'rlModifyGroupAvatar'", RelativeLayout.class);
        viewModifyGroupAvatar = view;
        // DebouncingOnClickListener suppresses rapid repeat taps, and every row forwards the
        // tapped view to the same onViewClicked, so the activity can tell rows apart only from the
        // view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The same find, cast, store and listen pattern repeats for the name, locations and
        // introduction rows, reusing view as a scratch variable.
        view = Utils.findRequiredView(source, R.id.rl_modify_group_name, "field 'rlModifyGroupName' and method 'onViewClicked'");
        target.rlModifyGroupName = Utils.castView(view, R.id.rl_modify_group_name, "field 'rlModifyGroupName'", RelativeLayout.class);
        viewModifyGroupName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_modify_group_locations, "field 'rlModifyGroupLocations' and method 'onViewClicked'");
        target.rlModifyGroupLocations = Utils.castView(view, R.id.rl_modify_group_locations, "field 'rlModifyGroupLocations'", RelativeLayout.class);
        viewModifyGroupLocations = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_modify_group_introduction, "field 'rlModifyGroupIntroduction' and method 'onViewClicked'");
        target.rlModifyGroupIntroduction = Utils.castView(view, R.id.rl_modify_group_introduction, "field 'rlModifyGroupIntroduction'", RelativeLayout.class);
        viewModifyGroupIntroduction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views get no listener and are only assigned; each lookup also checks that the
        // found view is of the given class.
        target.civGroupPhoto = Utils.findRequiredViewAsType(source, R.id.civ_group_photo, "field 'civGroupPhoto'", CircleImageView.class);
        target.tvGroupType = Utils.findRequiredViewAsType(source, R.id.tv_group_type, "field 'tvGroupType'", TextView.class);
        target.tvGroupLogo = Utils.findRequiredViewAsType(source, R.id.tv_group_logo, "field 'tvGroupLogo'", TextView.class);
        target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
        target.ivTvGroupName = Utils.findRequiredViewAsType(source, R.id.iv_tv_group_name, "field 'ivTvGroupName'", ImageView.class);
        target.tvTvGroupAdress = Utils.findRequiredViewAsType(source, R.id.tv_tv_group_adress, "field 'tvTvGroupAdress'", TextView.class);
        target.ivGroupAdress = Utils.findRequiredViewAsType(source, R.id.iv_group_adress, "field 'ivGroupAdress'", ImageView.class);
        target.tvGroupAnnouncement = Utils.findRequiredViewAsType(source, R.id.tv_group_announcement, "field 'tvGroupAnnouncement'", TextView.class);
        target.ivGroupAnnouncement = Utils.findRequiredViewAsType(source, R.id.iv_group_announcement, "field 'ivGroupAnnouncement'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyTheGroupDataActivity target = this.target;
        // Clearing this.target before anything else makes a second call fail here instead of
        // touching an activity whose bindings were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field lets the activity drop its references to the view hierarchy.
        target.rlModifyGroupAvatar = null;
        target.rlModifyGroupName = null;
        target.rlModifyGroupLocations = null;
        target.rlModifyGroupIntroduction = null;
        target.civGroupPhoto = null;
        target.tvGroupType = null;
        target.tvGroupLogo = null;
        target.tvGroupName = null;
        target.ivTvGroupName = null;
        target.tvTvGroupAdress = null;
        target.ivGroupAdress = null;
        target.tvGroupAnnouncement = null;
        target.ivGroupAnnouncement = null;

        // Listeners are removed through the stored views rather than through target, whose fields
        // were nulled just above.
        viewModifyGroupAvatar.setOnClickListener(null);
        viewModifyGroupAvatar = null;
        viewModifyGroupName.setOnClickListener(null);
        viewModifyGroupName = null;
        viewModifyGroupLocations.setOnClickListener(null);
        viewModifyGroupLocations = null;
        viewModifyGroupIntroduction.setOnClickListener(null);
        viewModifyGroupIntroduction = null;
    }
}
