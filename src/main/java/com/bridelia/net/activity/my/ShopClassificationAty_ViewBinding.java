/*
 * Connects ShopClassificationAty's RecyclerView field to the view with id rv_receclerView in the
 * activity window, and clears that field again on unbind; calling unbind a second time throws
 * IllegalStateException.
 */
package com.bridelia.net.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class ShopClassificationAty_ViewBinding implements Unbinder {
    private ShopClassificationAty target;

    @UiThread
    public ShopClassificationAty_ViewBinding(ShopClassificationAty target) {
        // The decor view is the search root, so setContentView must already have run;
        // ShopClassificationAty does this before it binds.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopClassificationAty_ViewBinding(ShopClassificationAty target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_receclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopClassificationAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
