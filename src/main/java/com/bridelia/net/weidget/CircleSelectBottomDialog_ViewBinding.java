/*
 * Fills the three @BindView row fields of CircleSelectBottomDialog with views looked up by id
 * under a root view, and clears them again on unbind. ButterKnife.bind(this, view) in the dialog
 * reaches the two-argument constructor, with the inflated layout as root.
 */
package com.bridelia.net.weidget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class CircleSelectBottomDialog_ViewBinding implements Unbinder {
  private CircleSelectBottomDialog target;

  @UiThread
  public CircleSelectBottomDialog_ViewBinding(CircleSelectBottomDialog target) {
    // With no root given, it searches the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleSelectBottomDialog_ViewBinding(CircleSelectBottomDialog target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when the id is missing or the view is not
    // a LinearLayout.
    target.mLlAll = Utils.findRequiredViewAsType(source, R.id.lay_all, "field 'mLlAll'", LinearLayout.class);
    target.mLlFriend = Utils.findRequiredViewAsType(source, R.id.lay_friend, "field 'mLlFriend'", LinearLayout.class);
    target.mLlAttention = Utils.findRequiredViewAsType(source, R.id.lay_attention, "field 'mLlAttention'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleSelectBottomDialog target = this.target;
    // Unbinding is one-shot: target is nulled just below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlAll = null;
    target.mLlFriend = null;
    target.mLlAttention = null;
  }
}
