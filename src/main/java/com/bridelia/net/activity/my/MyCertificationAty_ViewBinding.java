/*
 * Binds MyCertificationAty's back button, title, two status texts and two confirm rows by id. All
 * three clickable views go to a single onViewClicked, which must tell them apart by view id.
 * unbind clears the fields and listeners once.
 */
package com.bridelia.net.activity.my;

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

public class MyCertificationAty_ViewBinding implements Unbinder {
  private MyCertificationAty target;

  /**
   * The three clickable views are kept so unbind can detach their listeners after the target
   * fields are nulled.
   */
  private View ivBackView;
  private View rlMenwomenConfirmView;
  private View rlPersonConfirmView;

  @UiThread
  public MyCertificationAty_ViewBinding(MyCertificationAty target) {
    // Searches from the window's decor view, so this must run after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCertificationAty_ViewBinding(final MyCertificationAty target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing iv_back throws, naming both the field and the handler method in
    // the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each of the three listeners calls this same method, so the handler branches on
        // v.getId().
        target.onViewClicked(v);
      }
    });
    // A plain required lookup, since these text views take no click handler.
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.tvMenwomenStatus = Utils.findRequiredViewAsType(source, R.id.tv_menwomen_status, "field 'tvMenwomenStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_menwomen_confirm, "field 'rlMenwomenConfirm' and method 'onViewClicked'");
    target.rlMenwomenConfirm = Utils.castView(view, R.id.rl_menwomen_confirm, "field 'rlMenwomenConfirm'", RelativeLayout.class);
    rlMenwomenConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvIdCertificationStatus = Utils.findRequiredViewAsType(source, R.id.tv_id_certification_status, "field 'tvIdCertificationStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_person_confirm, "field 'rlPersonConfirm' and method 'onViewClicked'");
    target.rlPersonConfirm = Utils.castView(view, R.id.rl_person_confirm, "field 'rlPersonConfirm'", RelativeLayout.class);
    rlPersonConfirmView = view;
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
    MyCertificationAty target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleText = null;
    target.tvMenwomenStatus = null;
    target.rlMenwomenConfirm = null;
    target.tvIdCertificationStatus = null;
    target.rlPersonConfirm = null;

    // Each saved view loses its listener, which breaks the listener's link to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlMenwomenConfirmView.setOnClickListener(null);
    rlMenwomenConfirmView = null;
    rlPersonConfirmView.setOnClickListener(null);
    rlPersonConfirmView = null;
  }
}
