/*
 * Binds the three filter rows of the friend-circle filter dialog to the dialog's fields by looking
 * each one up in a view tree, and clears those fields again on unbind. The one-argument
 * constructor uses the dialog window's decor view as that tree. Unbind can run once per binding; a
 * second call throws because the target has already been cleared.
 */
package com.bridelia.net.fragment.circlefriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class CircleFriendsFragment$CircleSelectBottomDialog_ViewBinding implements Unbinder {
  private CircleFriendsFragment.CircleSelectBottomDialog target;

  @UiThread
  public CircleFriendsFragment$CircleSelectBottomDialog_ViewBinding(
      CircleFriendsFragment.CircleSelectBottomDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleFriendsFragment$CircleSelectBottomDialog_ViewBinding(
      CircleFriendsFragment.CircleSelectBottomDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source tree or the view is not a
    // LinearLayout, and the quoted field name appears in that error.
    target.mLlAll = Utils.findRequiredViewAsType(source, R.id.lay_all, "field 'mLlAll'", LinearLayout.class);
    target.mLlFriend = Utils.findRequiredViewAsType(source, R.id.lay_friend, "field 'mLlFriend'", LinearLayout.class);
    target.mLlAttention = Utils.findRequiredViewAsType(source, R.id.lay_attention, "field 'mLlAttention'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleFriendsFragment.CircleSelectBottomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlAll = null;
    target.mLlFriend = null;
    target.mLlAttention = null;
  }
}
