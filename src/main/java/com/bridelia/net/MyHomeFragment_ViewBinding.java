/*
 * Binds three views of MyHomeFragment's inflated layout by id into its fields, failing with an
 * exception if any is missing or, for the first two, of the wrong type. unbind nulls them again
 * and throws if called a second time.
 */
package com.bridelia.net;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyHomeFragment_ViewBinding implements Unbinder {
    private MyHomeFragment target;

    @UiThread
    public MyHomeFragment_ViewBinding(MyHomeFragment target, View source) {
        this.target = target;

        target.container1 = Utils.findRequiredViewAsType(source, R.id.container_1, "field 'container1'", FrameLayout.class);
        target.llMyHome = Utils.findRequiredViewAsType(source, R.id.ll_my_home, "field 'llMyHome'", LinearLayout.class);
        // Stays an untyped View, so the overlay may be any view type.
        target.llMineFrameLayout = Utils.findRequiredView(source, R.id.ll_mine_frameLayout, "field 'llMineFrameLayout'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MyHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so a repeated unbind reaches the
        // check above and throws.
        this.target = null;

        target.container1 = null;
        target.llMyHome = null;
        target.llMineFrameLayout = null;
    }
}
