/*
 * Binds the master wallets screen's RecyclerView and the label with id tv_empty to activity
 * fields, looking each up by id under a root view, and drops both references in unbind.
 */
package com.bridelia.net.activity.message.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class SetMasterWalletsActivity_ViewBinding implements Unbinder {
    private SetMasterWalletsActivity target;

    @UiThread
    public SetMasterWalletsActivity_ViewBinding(SetMasterWalletsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetMasterWalletsActivity_ViewBinding(SetMasterWalletsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is of another type, so the layout
        // must hold a RecyclerView and a TextView with these ids.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvEmty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetMasterWalletsActivity target = this.target;
        // A second unbind throws here, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvEmty = null;
    }
}
