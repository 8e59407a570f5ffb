/*
 * Connects MasterWalletsActivity's tabLayout and viewPager fields to a view tree and clears them
 * on unbind. The one-argument constructor searches the window's decor view.
 */
package com.bridelia.net.activity.message.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MasterWalletsActivity_ViewBinding implements Unbinder {
  private MasterWalletsActivity target;

  @UiThread
  public MasterWalletsActivity_ViewBinding(MasterWalletsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MasterWalletsActivity_ViewBinding(MasterWalletsActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or has the wrong type, and the error names the
    // field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterWalletsActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
