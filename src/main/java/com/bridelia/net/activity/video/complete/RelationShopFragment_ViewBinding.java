/*
 * Looks up the fragment's list view and empty-state view in the given root and stores them in the
 * fragment's fields. unbind sets those fields to null again and may run only once.
 */
package com.bridelia.net.activity.video.complete;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.view.DrawableCenterTextView;

public class RelationShopFragment_ViewBinding implements Unbinder {
    private RelationShopFragment target;

    @UiThread
    public RelationShopFragment_ViewBinding(RelationShopFragment target, View source) {
        this.target = target;

        // Each lookup fails when its id is missing from the layout or the view found has a
        // different type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", DrawableCenterTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RelationShopFragment target = this.target;
        // target is the bound marker: a second unbind finds it null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.tvEmpty = null;
    }
}
