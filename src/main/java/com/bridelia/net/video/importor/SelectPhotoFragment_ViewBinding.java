/*
 * Connects SelectPhotoFragment to its layout. The constructor looks up seven required views under
 * source and stores them in the fragment's annotated fields. Clicks on the next-step button go to
 * onViewClick through a debouncing listener. unbind nulls those fields and removes the listener,
 * and throws if it is called a second time. The fragment's own setup reads these fields, so this
 * binding has to exist before that setup runs.
 */
package com.bridelia.net.video.importor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class SelectPhotoFragment_ViewBinding implements Unbinder {
  private SelectPhotoFragment target;

  /**
   * Kept apart from target.btnNextStep so unbind can detach the listener after the fragment's
   * field has been nulled.
   */
  private View viewBtnNextStep;

  @UiThread
  public SelectPhotoFragment_ViewBinding(final SelectPhotoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.tvDurationValue = Utils.findRequiredViewAsType(source, R.id.tv_duration_value, "field 'tvDurationValue'", TextView.class);
    target.tvPhotoNum = Utils.findRequiredViewAsType(source, R.id.tv_photo_num, "field 'tvPhotoNum'", TextView.class);
    // The button is found as a plain view first, so the same object can take the listener and also
    // be cast into the field.
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClick'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    viewBtnNextStep = view;
    // Repeated taps are debounced here; onViewClick also applies its own fast-double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.rvSelectedVideo = Utils.findRequiredViewAsType(source, R.id.rv_selected_video, "field 'rvSelectedVideo'", RecyclerView.class);
    target.relTop = Utils.findRequiredViewAsType(source, R.id.rel_top, "field 'relTop'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.relBottom = Utils.findRequiredViewAsType(source, R.id.rel_bottom, "field 'relBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPhotoFragment target = this.target;
    // this.target is cleared right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDurationValue = null;
    target.tvPhotoNum = null;
    target.btnNextStep = null;
    target.rvSelectedVideo = null;
    target.relTop = null;
    target.recyclerView = null;
    target.relBottom = null;

    viewBtnNextStep.setOnClickListener(null);
    viewBtnNextStep = null;
  }
}
