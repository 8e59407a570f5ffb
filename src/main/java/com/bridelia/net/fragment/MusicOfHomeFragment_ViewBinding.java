/*
 * Binds and clears the three views that MusicOfHomeFragment reads, looking each one up by resource
 * id in the inflated layout.
 */
package com.bridelia.net.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.view.DrawableCenterTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MusicOfHomeFragment_ViewBinding implements Unbinder {
    private MusicOfHomeFragment target;

    @UiThread
    public MusicOfHomeFragment_ViewBinding(MusicOfHomeFragment target, View source) {
        this.target = target;

        // Each lookup throws if the view with that id is missing or has another type, so the
        // layout must contain all three.
        target.recyclerViewMusic = Utils.findRequiredViewAsType(source, R.id.recycler_view_music, "field 'recyclerViewMusic'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", DrawableCenterTextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MusicOfHomeFragment target = this.target;
        // Because target is cleared on the first call, a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewMusic = null;
        target.mRefreshLayout = null;
        target.tvEmpty = null;
    }
}
