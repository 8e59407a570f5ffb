/*
 * Finds the sliding tab strip, the pager and the MagicIndicator under a root view and assigns them
 * to the activity's fields. unbind nulls those fields again. No click listeners are set, so unbind
 * has nothing else to detach. A second unbind throws because the target is already cleared. The
 * one-argument constructor searches from the window's decor view, so the content view must already
 * be set.
 */
package com.bridelia.net.activity.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.view.PagerSlidingTabStrip;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NearGroupAty_ViewBinding implements Unbinder {
  private NearGroupAty target;

  @UiThread
  public NearGroupAty_ViewBinding(NearGroupAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearGroupAty_ViewBinding(NearGroupAty target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has the wrong type, and its
    // message names the field.
    target.pageTabs = Utils.findRequiredViewAsType(source, R.id.page_tabs, "field 'pageTabs'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearGroupAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTabs = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}
