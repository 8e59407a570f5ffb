/*
 * Binds five views of MessageVideoCallAty to its fields by resource id: a background image, a
 * circular image, a name text and the iv_video_answer_hangup and iv_video_answer_answer images.
 * unbind clears each of them. No click listeners are set here.
 */
package com.bridelia.net.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.activity.meiyu.fragments.view.CircleImageView;

public class MessageVideoCallAty_ViewBinding implements Unbinder {
  private MessageVideoCallAty target;

  @UiThread
  public MessageVideoCallAty_ViewBinding(MessageVideoCallAty target) {
    // Reads views from the window's decor view, so it must run after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageVideoCallAty_ViewBinding(MessageVideoCallAty target, View source) {
    this.target = target;

    target.mImgBackground = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'mImgBackground'", ImageView.class);
    // The view must be a CircleImageView; findRequiredViewAsType throws, naming the field, if the
    // id is missing or the type differs.
    target.ivVideoImg = Utils.findRequiredViewAsType(source, R.id.iv_video_img, "field 'ivVideoImg'", CircleImageView.class);
    target.tvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tvVideoName'", TextView.class);
    target.mVideoAnswerHangup = Utils.findRequiredViewAsType(source, R.id.iv_video_answer_hangup, "field 'mVideoAnswerHangup'", ImageView.class);
    target.mVideoAnswerAnswer = Utils.findRequiredViewAsType(source, R.id.iv_video_answer_answer, "field 'mVideoAnswerAnswer'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageVideoCallAty target = this.target;
    // A second unbind throws; target is cleared before the fields, so the binding no longer refers
    // to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBackground = null;
    target.ivVideoImg = null;
    target.tvVideoName = null;
    target.mVideoAnswerHangup = null;
    target.mVideoAnswerAnswer = null;
  }
}
