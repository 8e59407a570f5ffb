/*
 * Binds views of the FunctionsActivity layout to the activity's fields and routes clicks on six of
 * them to its single onViewClicked handler. The constructor finds each id under a root view, casts
 * it to the field's type and attaches a debounced listener. The listening views are also kept here
 * so unbind can detach them. unbind may run only once; afterwards the activity holds none of these
 * views.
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

import com.bridelia.net.R;

public class FunctionsActivity_ViewBinding implements Unbinder {
  private FunctionsActivity target;

  private View viewIvBack;

  private View viewRlYijian;

  private View viewRlGuanyu;

  private View viewRlQingchu;

  private View viewRlPrivacyAgreement;

  private View viewLlNewVersion;

  @UiThread
  public FunctionsActivity_ViewBinding(FunctionsActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set; any id
    // not yet in the tree makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FunctionsActivity_ViewBinding(final FunctionsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is
    // absent, so a layout without iv_back fails at bind time rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView throws if the view at that id is not of the given class, so the field's type and
    // the layout must agree.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops a click that arrives before its re-enable post runs on the
    // main thread, so a double tap reaches onViewClicked once; all six views share that handler,
    // which must tell them apart by clickedView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_yijian, "field 'rlYijian' and method 'onViewClicked'");
    target.rlYijian = Utils.castView(view, R.id.rl_yijian, "field 'rlYijian'", RelativeLayout.class);
    viewRlYijian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_guanyu, "field 'rlGuanyu' and method 'onViewClicked'");
    target.rlGuanyu = Utils.castView(view, R.id.rl_guanyu, "field 'rlGuanyu'", RelativeLayout.class);
    viewRlGuanyu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
    target.ivChecked = Utils.findRequiredViewAsType(source, R.id.iv_checked, "field 'ivChecked'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_qingchu, "field 'rlQingchu' and method 'onViewClicked'");
    target.rlQingchu = Utils.castView(view, R.id.rl_qingchu, "field 'rlQingchu'", RelativeLayout.class);
    viewRlQingchu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvNewVersionText = Utils.findRequiredViewAsType(source, R.id.tv_new_version_text, "field 'tvNewVersionText'", TextView.class);
    // This row and ll_new_version are bound for clicks only: the activity gets no field for them,
    // so the view is kept just here.
    view = Utils.findRequiredView(source, R.id.rl_privacy_agreement, "method 'onViewClicked'");
    viewRlPrivacyAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_new_version, "method 'onViewClicked'");
    viewLlNewVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionsActivity target = this.target;
    // Copying target to a local and nulling the field first makes a second unbind throw instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleText = null;
    target.tvRight = null;
    target.rlYijian = null;
    target.rlGuanyu = null;
    target.tvItemName = null;
    target.ivChecked = null;
    target.rlQingchu = null;
    target.tvNewVersionText = null;

    // Each anonymous listener captures the activity, so removing it breaks the view's reference to
    // the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlYijian.setOnClickListener(null);
    viewRlYijian = null;
    viewRlGuanyu.setOnClickListener(null);
    viewRlGuanyu = null;
    viewRlQingchu.setOnClickListener(null);
    viewRlQingchu = null;
    viewRlPrivacyAgreement.setOnClickListener(null);
    viewRlPrivacyAgreement = null;
    viewLlNewVersion.setOnClickListener(null);
    viewLlNewVersion = null;
  }
}
