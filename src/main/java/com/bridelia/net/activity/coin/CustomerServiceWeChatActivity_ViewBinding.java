/*
 * Binds the two views of CustomerServiceWeChatActivity into its fields and clears them again. The
 * one-argument constructor searches the window's decor view; findRequiredViewAsType looks each id
 * up, casts it, and fails naming the quoted field if it is missing. unbind nulls the fields and
 * the target, so a second call throws IllegalStateException.
 */
package com.bridelia.net.activity.coin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CustomerServiceWeChatActivity_ViewBinding implements Unbinder {
    private CustomerServiceWeChatActivity target;

    @UiThread
    public CustomerServiceWeChatActivity_ViewBinding(CustomerServiceWeChatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomerServiceWeChatActivity_ViewBinding(CustomerServiceWeChatActivity target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
        target.rlRecyclerview = Utils.findRequiredViewAsType(source, R.id.rl_recyclerview, "field 'rlRecyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerServiceWeChatActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.rlRecyclerview = null;
    }
}
