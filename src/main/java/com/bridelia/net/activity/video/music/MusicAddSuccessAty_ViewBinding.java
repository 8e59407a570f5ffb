/*
 * Finds MusicAddSuccessAty's back icon and title text under a source view and stores them in the
 * activity's fields; the one-argument constructor uses the window's decor view as source, and
 * unbind() nulls both fields.
 */
package com.bridelia.net.activity.video.music;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class MusicAddSuccessAty_ViewBinding implements Unbinder {
  private MusicAddSuccessAty target;

  @UiThread
  public MusicAddSuccessAty_ViewBinding(MusicAddSuccessAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicAddSuccessAty_ViewBinding(MusicAddSuccessAty target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has another type, so construction fails
    // instead of leaving a null field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicAddSuccessAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleText = null;
  }
}
