/*
 * Fills the single image field of SelectDesignateHeaderAdapter.ViewHolder from a row's view and
 * clears it again on unbind, which can run only once.
 */
package com.bridelia.net.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;

public class SelectDesignateHeaderAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SelectDesignateHeaderAdapter.ViewHolder target;

    @UiThread
    public SelectDesignateHeaderAdapter$ViewHolder_ViewBinding(SelectDesignateHeaderAdapter.ViewHolder target, View source) {
        this.target = target;

        // Butter Knife throws here if the row has no simple_header view of type SimpleDraweeView.
        target.simpleImage = Utils.findRequiredViewAsType(source, R.id.simple_header, "field 'simpleImage'", SimpleDraweeView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SelectDesignateHeaderAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target first makes any second unbind hit the exception above.
        this.target = null;

        target.simpleImage = null;
    }
}
