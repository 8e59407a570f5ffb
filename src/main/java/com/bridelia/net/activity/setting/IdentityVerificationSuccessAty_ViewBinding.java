/*
 * Connects IdentityVerificationSuccessAty's annotated fields to the views in its layout and sends
 * clicks on the back, commit, agreement and atypism views to the activity's onViewClick. The
 * one-argument constructor uses the window's decor view as the root for every lookup. unbind
 * clears the fields and listeners and can run only once.
 */
package com.bridelia.net.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class IdentityVerificationSuccessAty_ViewBinding implements Unbinder {
  private IdentityVerificationSuccessAty target;

  /**
   * These views are kept so unbind can remove their click listeners after the target's fields are
   * cleared.
   */
  private View ivBackView;
  private View tvCommitView;
  private View tvAgreementView;
  private View tvAtypismView;

  @UiThread
  public IdentityVerificationSuccessAty_ViewBinding(IdentityVerificationSuccessAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityVerificationSuccessAty_ViewBinding(final IdentityVerificationSuccessAty target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Each listener forwards the clicked view, and onViewClick switches on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The title and toast views have no click handler, so only their fields are set.
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.tvToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'tvToast'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClick'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_atypism, "field 'tvAtypism' and method 'onViewClick'");
    target.tvAtypism = Utils.castView(view, R.id.tv_atypism, "field 'tvAtypism'", TextView.class);
    tvAtypismView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentityVerificationSuccessAty target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleText = null;
    target.tvToast = null;
    target.tvCommit = null;
    target.tvAgreement = null;
    target.tvAtypism = null;

    // Removing the listeners stops these views from keeping a reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvAtypismView.setOnClickListener(null);
    tvAtypismView = null;
  }
}
