/*
 * Connects the views of a settings screen's layout to fields and one click handler on a
 * SettingActivity, and later disconnects them. The two-argument constructor looks up each view id
 * in a source view, stores typed references in the activity's fields, and sets click listeners on
 * ten of those views. Every listener forwards to the same target.onViewClicked, so that method has
 * to tell the views apart by the View it receives. unbind must run at most once, after
 * construction, to clear those fields and listeners.
 */
package com.bridelia.net.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.bridelia.net.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private SettingActivity target;

  /**
   * Each view* field keeps the clickable view so unbind can remove its listener, including the two
   * views that have no field on the activity.
   */
  private View viewIvBack;

  private View viewTvRight;

  private View viewRlNewTongzhi;

  private View viewRlHomeSetting;

  private View viewRlYinsi;

  private View viewRlChangePassword;

  private View viewRlFunctions;

  private View viewRlWodeRenzheng;

  private View viewRlExtensionAgreement;

  private View viewTvExit;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source, and the quoted text names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous click's
    // re-enable task has run on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Text view with no click listener, so it is looked up and cast in one call.
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_new_tongzhi, "field 'rlNewTongzhi' and method 'onViewClicked'");
    target.rlNewTongzhi = Utils.castView(view, R.id.rl_new_tongzhi, "field 'rlNewTongzhi'", RelativeLayout.class);
    viewRlNewTongzhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_home_setting, "field 'rlHomeSetting' and method 'onViewClicked'");
    target.rlHomeSetting = Utils.castView(view, R.id.rl_home_setting, "field 'rlHomeSetting'", RelativeLayout.class);
    viewRlHomeSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yinsi, "field 'rlYinsi' and method 'onViewClicked'");
    target.rlYinsi = Utils.castView(view, R.id.rl_yinsi, "field 'rlYinsi'", RelativeLayout.class);
    viewRlYinsi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_password, "field 'rlChangePassword' and method 'onViewClicked'");
    target.rlChangePassword = Utils.castView(view, R.id.rl_change_password, "field 'rlChangePassword'", RelativeLayout.class);
    viewRlChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_functions, "field 'rlFunctions' and method 'onViewClicked'");
    target.rlFunctions = Utils.castView(view, R.id.rl_functions, "field 'rlFunctions'", RelativeLayout.class);
    viewRlFunctions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onViewClicked'");
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    viewTvExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four views are only looked up for the activity to fill or read. None of them gets a
    // listener, so changing the switch state does not reach onViewClicked.
    target.tvRegisterNum = Utils.findRequiredViewAsType(source, R.id.tv_register_num, "field 'tvRegisterNum'", TextView.class);
    target.tvRenZhengStatus = Utils.findRequiredViewAsType(source, R.id.tv_renzheng_status, "field 'tvRenZhengStatus'", TextView.class);
    target.sbCheckedShipin = Utils.findRequiredViewAsType(source, R.id.sb_checked_shipin, "field 'sbCheckedShipin'", SwitchButton.class);
    target.tvNewVersionText = Utils.findRequiredViewAsType(source, R.id.tv_new_version_text, "field 'tvNewVersionText'", TextView.class);
    // Looked up only to attach the click handler; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.rl_wode_renzheng, "method 'onViewClicked'");
    viewRlWodeRenzheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same click-only binding as above, so unbind must still clear its listener through
    // viewRlExtensionAgreement.
    view = Utils.findRequiredView(source, R.id.rl_extension_agreement, "method 'onViewClicked'");
    viewRlExtensionAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second call finds target already null and throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind fails at the check above.
    this.target = null;

    // Nulling the activity's fields lets the views be released once this binding is dropped.
    target.ivBack = null;
    target.tvTitleText = null;
    target.tvRight = null;
    target.rlNewTongzhi = null;
    target.rlHomeSetting = null;
    target.rlYinsi = null;
    target.rlChangePassword = null;
    target.rlFunctions = null;
    target.tvExit = null;
    target.tvRegisterNum = null;
    target.tvRenZhengStatus = null;
    target.sbCheckedShipin = null;
    target.tvNewVersionText = null;

    // Each anonymous listener captured the activity, so removing it breaks the view-to-activity
    // reference. This relies on the constructor having set every view* field; otherwise these
    // calls would hit null.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewRlNewTongzhi.setOnClickListener(null);
    viewRlNewTongzhi = null;
    viewRlHomeSetting.setOnClickListener(null);
    viewRlHomeSetting = null;
    viewRlYinsi.setOnClickListener(null);
    viewRlYinsi = null;
    viewRlChangePassword.setOnClickListener(null);
    viewRlChangePassword = null;
    viewRlFunctions.setOnClickListener(null);
    viewRlFunctions = null;
    viewTvExit.setOnClickListener(null);
    viewTvExit = null;
    viewRlWodeRenzheng.setOnClickListener(null);
    viewRlWodeRenzheng = null;
    viewRlExtensionAgreement.setOnClickListener(null);
    viewRlExtensionAgreement = null;
  }
}
