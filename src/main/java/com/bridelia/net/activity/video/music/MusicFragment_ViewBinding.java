/*
 * Looks up the list, the empty-state text and the refresh layout of MusicFragment by id in the
 * given view, and assigns them to its fields. It throws if any of them is missing or of the wrong
 * type. unbind nulls those fields, so the fragment no longer holds the views after its view is
 * gone.
 */
package com.bridelia.net.activity.video.music;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.view.DrawableCenterTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MusicFragment_ViewBinding implements Unbinder {
    private MusicFragment target;

    @UiThread
    public MusicFragment_ViewBinding(MusicFragment target, View source) {
        this.target = target;

        target.recyclerViewMusic = Utils.findRequiredViewAsType(source, R.id.recycler_view_music, "field 'recyclerViewMusic'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", DrawableCenterTextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MusicFragment target = this.target;
        // A second unbind throws, because the first one clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewMusic = null;
        target.tvEmpty = null;
        target.swipeRefreshLayout = null;
    }
}
