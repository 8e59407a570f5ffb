/*
 * Connects the member-management screen's views to fields of the activity and clears them again.
 * The one-argument constructor searches for views under the window's decor view. The two-argument
 * constructor resolves each required view by id, and it fails if a view is absent or has the wrong
 * type. Clicks on three views are routed to the activity's onViewClicked, and those three views
 * are also kept here so unbind can detach their listeners. unbind may run only once: afterwards
 * the activity's view fields are null, and a second call throws.
 */
package com.bridelia.net.activity.message.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.bridelia.net.R;
import com.bridelia.net.view.CircleImageView;

public class MemberManagementActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MemberManagementActivity target;

  /**
   * Kept only so unbind can remove the click listener from the member-info row. Like the two
   * fields below, it is non-null from construction until unbind.
   */
  private View viewMemberInfo;

  private View viewReport;

  private View viewRemoveGroup;

  @UiThread
  public MemberManagementActivity_ViewBinding(MemberManagementActivity target) {
    // The decor view is the search root, so the activity's content view must already be set when
    // this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberManagementActivity_ViewBinding(final MemberManagementActivity target, View source) {
    this.target = target;

    View view;
    target.civMemberPhoto = Utils.findRequiredViewAsType(source, R.id.civ_member_photo, "field 'civMemberPhoto'", CircleImageView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    // The view is fetched once as a plain View and then cast, so the same reference serves both
    // the typed field and the click listener.
    view = Utils.findRequiredView(source, R.id.rl_member_info, "field 'rlMemberInfo' and method 'onViewClicked'");
    target.rlMemberInfo = Utils.castView(view, R.id.rl_member_info, "field 'rlMemberInfo'", RelativeLayout.class);
    viewMemberInfo = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession. All three listeners
    // pass the clicked view to one handler, which receives that view so it can tell the rows
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlGossip = Utils.findRequiredViewAsType(source, R.id.rl_gossip, "field 'rlGossip'", RelativeLayout.class);
    target.llGossip = Utils.findRequiredViewAsType(source, R.id.ll_gossip, "field 'llGossip'", LinearLayout.class);
    target.rlProhibitionTrading = Utils.findRequiredViewAsType(source, R.id.rl_prohibition_trading, "field 'rlProhibitionTrading'", RelativeLayout.class);
    target.llProhibitionTrading = Utils.findRequiredViewAsType(source, R.id.ll_prohibition_trading, "field 'llProhibitionTrading'", LinearLayout.class);
    target.rlSetAdministrator = Utils.findRequiredViewAsType(source, R.id.rl_set_administrator, "field 'rlSetAdministrator'", RelativeLayout.class);
    target.llSetAdministrator = Utils.findRequiredViewAsType(source, R.id.ll_set_administrator, "field 'llSetAdministrator'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_report, "field 'rlReport' and method 'onViewClicked'");
    target.rlReport = Utils.castView(view, R.id.rl_report, "field 'rlReport'", RelativeLayout.class);
    viewReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_remove_group, "field 'llRemoveGroup' and method 'onViewClicked'");
    target.llRemoveGroup = Utils.castView(view, R.id.ll_remove_group, "field 'llRemoveGroup'", LinearLayout.class);
    viewRemoveGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The three switches are bound to fields, but no listener is attached to them here.
    target.sbGossip = Utils.findRequiredViewAsType(source, R.id.sb_gossip, "field 'sbGossip'", SwitchButton.class);
    target.sbBanTrade = Utils.findRequiredViewAsType(source, R.id.sb_ban_trade, "field 'sbBanTrade'", SwitchButton.class);
    target.sbMaster = Utils.findRequiredViewAsType(source, R.id.sb_master, "field 'sbMaster'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberManagementActivity target = this.target;
    // Reading target and clearing it before anything else makes a second unbind throw rather than
    // null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civMemberPhoto = null;
    target.tvMemberName = null;
    target.rlMemberInfo = null;
    target.rlGossip = null;
    target.llGossip = null;
    target.rlProhibitionTrading = null;
    target.llProhibitionTrading = null;
    target.rlSetAdministrator = null;
    target.llSetAdministrator = null;
    target.rlReport = null;
    target.llRemoveGroup = null;
    target.sbGossip = null;
    target.sbBanTrade = null;
    target.sbMaster = null;

    // Removing the listeners from the retained views means those views no longer hold the
    // anonymous listeners that reference the activity.
    viewMemberInfo.setOnClickListener(null);
    viewMemberInfo = null;
    viewReport.setOnClickListener(null);
    viewReport = null;
    viewRemoveGroup.setOnClickListener(null);
    viewRemoveGroup = null;
  }
}
