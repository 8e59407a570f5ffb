/*
 * Binds views from a TwoDimensionalCodeActivity layout into that activity's fields and sends
 * clicks on two buttons to its onViewClicked handler, then undoes all of it in unbind. The
 * one-argument constructor searches under the window's decor view, while the two-argument one does
 * the lookups and listener setup. unbind may run only once, because it clears the target before
 * releasing anything.
 */
package com.bridelia.net.activity.message.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.view.CircleImageView;

public class TwoDimensionalCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already released.
   */
  private TwoDimensionalCodeActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View viewToShare;

  private View viewToSaveImg;

  @UiThread
  public TwoDimensionalCodeActivity_ViewBinding(TwoDimensionalCodeActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TwoDimensionalCodeActivity_ViewBinding(final TwoDimensionalCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.lay_qr = Utils.findRequiredViewAsType(source, R.id.lay_qr, "field 'lay_qr'", RelativeLayout.class);
    target.civGroupPhoto = Utils.findRequiredViewAsType(source, R.id.civ_group_photo, "field 'civGroupPhoto'", CircleImageView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.ivErweiCode = Utils.findRequiredViewAsType(source, R.id.iv_erwei_code, "field 'ivErweiCode'", ImageView.class);
    target.tvQrText = Utils.findRequiredViewAsType(source, R.id.tv_qr_text, "field 'tvQrText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toShare, "method 'onViewClicked'");
    viewToShare = view;
    // A debouncing listener ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passing the clicked view lets one handler serve both buttons.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toSave_img, "method 'onViewClicked'");
    viewToSaveImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoDimensionalCodeActivity target = this.target;
    // Prevents a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_bottom = null;
    target.lay_qr = null;
    target.civGroupPhoto = null;
    target.tvGroupName = null;
    target.ivErweiCode = null;
    target.tvQrText = null;

    // Clearing the listeners drops their hold on the activity.
    viewToShare.setOnClickListener(null);
    viewToShare = null;
    viewToSaveImg.setOnClickListener(null);
    viewToSaveImg = null;
  }
}
