/*
 * Assigns SellOrderManageAty's tab strip and pager from the views with ids page_tabs and
 * view_pager, and sets both fields back to null on unbind.
 */
package com.bridelia.net.activity.grouporder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.view.PagerSlidingTabStrip;

public class SellOrderManageAty_ViewBinding implements Unbinder {
  private SellOrderManageAty target;

  @UiThread
  public SellOrderManageAty_ViewBinding(SellOrderManageAty target) {
    // Searches the activity's whole window through its decor view, so the layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellOrderManageAty_ViewBinding(SellOrderManageAty target, View source) {
    this.target = target;

    target.pageTabs = Utils.findRequiredViewAsType(source, R.id.page_tabs, "field 'pageTabs'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellOrderManageAty target = this.target;
    // Binding can be cleared only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTabs = null;
    target.viewPager = null;
  }
}
