/*
 * Butter Knife binding that fills a RegisterRedPakageShareBottomDialog's four share-option
 * LinearLayout fields and its cancel TextView from a view tree, and nulls them again in unbind.
 * The one-argument constructor searches the dialog window's decor view, and the two-argument
 * constructor searches any root it is given. unbind may run only once: a second call finds target
 * null and throws.
 */
package com.bridelia.net.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class RegisterRedPakageShareBottomDialog_ViewBinding implements Unbinder {
  private RegisterRedPakageShareBottomDialog target;

  @UiThread
  public RegisterRedPakageShareBottomDialog_ViewBinding(RegisterRedPakageShareBottomDialog target) {
    // The dialog's window decor view is the search root, so the window must already hold the
    // inflated layout when the binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterRedPakageShareBottomDialog_ViewBinding(RegisterRedPakageShareBottomDialog target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent from source or the view is not
    // of the requested class; the quoted field name goes into that message.
    target.mLlWechatFriendCircle = Utils.findRequiredViewAsType(source, R.id.ll_wechat_friend_circle, "field 'mLlWechatFriendCircle'", LinearLayout.class);
    target.mLlWechatFriend = Utils.findRequiredViewAsType(source, R.id.ll_wechat_friend, "field 'mLlWechatFriend'", LinearLayout.class);
    target.mLlWeiBo = Utils.findRequiredViewAsType(source, R.id.ll_weibo, "field 'mLlWeiBo'", LinearLayout.class);
    target.mLlQq = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'mLlQq'", LinearLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterRedPakageShareBottomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later unbind fails at the check above
    // and does not run twice.
    this.target = null;

    target.mLlWechatFriendCircle = null;
    target.mLlWechatFriend = null;
    target.mLlWeiBo = null;
    target.mLlQq = null;
    target.tvCancel = null;
  }
}
