/*
 * Binds the three views of MusicOfHisHomeFragment's layout (the music list, the refresh layout and
 * the empty-state label) to its fields, using typed lookups by resource id, and clears them again.
 * None of these views gets a click listener, so unbind only has to null the fields. unbind may run
 * once; a second call throws because target is already null.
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

public class MusicOfHisHomeFragment_ViewBinding implements Unbinder {
    private MusicOfHisHomeFragment target;

    @UiThread
    public MusicOfHisHomeFragment_ViewBinding(MusicOfHisHomeFragment target, View source) {
        this.target = target;
        target.recyclerViewMusic = Utils.findRequiredViewAsType(source, R.id.recycler_view_music, "field 'recyclerViewMusic'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", DrawableCenterTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MusicOfHisHomeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.recyclerViewMusic = null;
        target.mRefreshLayout = null;
        target.tvEmpty = null;
    }
}
