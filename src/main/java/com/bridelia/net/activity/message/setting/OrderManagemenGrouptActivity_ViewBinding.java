/*
 * Binds a tab strip and a view pager from the layout to fields of OrderManagemenGrouptActivity and
 * clears them again. No click handlers are wired, so unbind only nulls the two fields.
 */
package com.bridelia.net.activity.message.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.view.PagerSlidingTabStrip;

public class OrderManagemenGrouptActivity_ViewBinding implements Unbinder {
    private OrderManagemenGrouptActivity target;

    @UiThread
    public OrderManagemenGrouptActivity_ViewBinding(OrderManagemenGrouptActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderManagemenGrouptActivity_ViewBinding(OrderManagemenGrouptActivity target, View source) {
        this.target = target;

        target.pageTabs = Utils.findRequiredViewAsType(source, R.id.page_tabs, "field 'pageTabs'", PagerSlidingTabStrip.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderManagemenGrouptActivity target = this.target;
        // A second unbind throws here because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pageTabs = null;
        target.viewPager = null;
    }
}
