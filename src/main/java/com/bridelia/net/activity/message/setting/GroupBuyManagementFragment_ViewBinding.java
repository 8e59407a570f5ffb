/*
 * Looks up a GroupBuyManagementFragment's list and refresh layout under a given root view, stores
 * them in its fields, and clears them on unbind. There is no one-argument form, so the caller must
 * pass the inflated fragment view.
 */
package com.bridelia.net.activity.message.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupBuyManagementFragment_ViewBinding implements Unbinder {
    private GroupBuyManagementFragment target;

    @UiThread
    public GroupBuyManagementFragment_ViewBinding(GroupBuyManagementFragment target, View source) {
        this.target = target;

        // A missing id or a wrong view type throws, and the quoted field name appears in the
        // message.
        target.rlRecyclerview = Utils.findRequiredViewAsType(source, R.id.rl_recyclerview, "field 'rlRecyclerview'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupBuyManagementFragment target = this.target;
        // Unbinding twice fails here because the first call cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlRecyclerview = null;
        target.swipeRefreshLayout = null;

    }
}
