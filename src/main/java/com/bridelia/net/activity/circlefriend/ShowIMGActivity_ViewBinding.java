/*
 * Finds the ViewPager with id viewPager_show_img in the given view tree and stores it in a
 * ShowIMGActivity field. unbind later clears that field.
 */
package com.bridelia.net.activity.circlefriend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class ShowIMGActivity_ViewBinding implements Unbinder {
    private ShowIMGActivity target;

    @UiThread
    public ShowIMGActivity_ViewBinding(ShowIMGActivity target, View source) {
        this.target = target;

        target.viewPagerShowImg = Utils.findRequiredViewAsType(source, R.id.viewPager_show_img, "field 'viewPagerShowImg'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowIMGActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws here. unbind must follow
        // construction and run at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPagerShowImg = null;
    }
}
