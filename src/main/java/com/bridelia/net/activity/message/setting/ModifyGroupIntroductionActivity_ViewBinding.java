/*
 * Binds the group-introduction activity's single text view and clears it on unbind. The
 * one-argument constructor searches from the window's decor view, so the layout must be set first.
 * A missing or wrongly typed view makes construction throw, and a second unbind throws because
 * target is already null.
 */
package com.bridelia.net.activity.message.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class ModifyGroupIntroductionActivity_ViewBinding implements Unbinder {
  private ModifyGroupIntroductionActivity target;

  @UiThread
  public ModifyGroupIntroductionActivity_ViewBinding(ModifyGroupIntroductionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyGroupIntroductionActivity_ViewBinding(ModifyGroupIntroductionActivity target,
      View source) {
    this.target = target;

    target.tvGroupIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_group_introduction, "field 'tvGroupIntroduction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyGroupIntroductionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupIntroduction = null;
  }
}
