/*
 * Binds MusicHomeSingerFragment's recycler view and refresh layout from a root view and nulls them
 * on unbind. Each instance allows one unbind, after which the held fragment is released.
 */
package com.bridelia.net.activity.music;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MusicHomeSingerFragment_ViewBinding implements Unbinder {
    private MusicHomeSingerFragment target;

    @UiThread
    public MusicHomeSingerFragment_ViewBinding(MusicHomeSingerFragment target, View source) {
        this.target = target;
        // Throws if either id is missing or belongs to a different view class; the quoted field
        // name is used only in that error.
        target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.his_dynamics_recycler_view, "field 'myRecyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MusicHomeSingerFragment target = this.target;
        // The first unbind clears target, so any later call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.myRecyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
