/*
 * Binds the fragment's recycler view and refresh layout from a given root view and clears both on
 * unbind. Each instance allows a single unbind, and the fragment's check in onNext depends on the
 * nulled recycler view.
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

public class MusicHomeFragment_ViewBinding implements Unbinder {
    private MusicHomeFragment target;

    @UiThread
    public MusicHomeFragment_ViewBinding(MusicHomeFragment target, View source) {
        this.target = target;
        // Throws if either id is missing from the root or has another type; the quoted name only
        // appears in that message.
        target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.his_dynamics_recycler_view, "field 'myRecyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MusicHomeFragment target = this.target;
        // A repeated unbind throws, because the first call already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.myRecyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
