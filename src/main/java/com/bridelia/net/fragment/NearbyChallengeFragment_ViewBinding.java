/*
 * Binds and clears the single RecyclerView field of NearbyChallengeFragment, found under
 * R.id.recyclerView.
 */
package com.bridelia.net.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class NearbyChallengeFragment_ViewBinding implements Unbinder {
    private NearbyChallengeFragment target;

    @UiThread
    public NearbyChallengeFragment_ViewBinding(NearbyChallengeFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks a view with this id or it is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NearbyChallengeFragment target = this.target;
        // Clearing target here makes a second unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
