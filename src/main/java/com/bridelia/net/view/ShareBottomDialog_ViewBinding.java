/*
 * Butter Knife binding that fills the four share-option LinearLayout fields of a ShareBottomDialog
 * from a view tree and nulls them in unbind. The one-argument constructor searches the dialog
 * window's decor view. unbind may run only once, because a second call finds target null and
 * throws.
 */
package com.bridelia.net.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class ShareBottomDialog_ViewBinding implements Unbinder {
  private ShareBottomDialog target;

  @UiThread
  public ShareBottomDialog_ViewBinding(ShareBottomDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareBottomDialog_ViewBinding(ShareBottomDialog target, View source) {
    // Each lookup below throws IllegalStateException if the id is missing from source or the view
    // is not a LinearLayout.
    this.target = target;

    target.mLlWechatFriendCircle = Utils.findRequiredViewAsType(source, R.id.ll_wechat_friend_circle, "field 'mLlWechatFriendCircle'", LinearLayout.class);
    target.mLlWechatFriend = Utils.findRequiredViewAsType(source, R.id.ll_wechat_friend, "field 'mLlWechatFriend'", LinearLayout.class);
    target.mLlWeiBo = Utils.findRequiredViewAsType(source, R.id.ll_weibo, "field 'mLlWeiBo'", LinearLayout.class);
    target.mLlQq = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'mLlQq'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareBottomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind hits the check above.
    this.target = null;

    target.mLlWechatFriendCircle = null;
    target.mLlWechatFriend = null;
    target.mLlWeiBo = null;
    target.mLlQq = null;
  }
}
