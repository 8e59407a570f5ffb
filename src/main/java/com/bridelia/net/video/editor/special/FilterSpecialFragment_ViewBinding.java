/*
 * Attaches FilterSpecialFragment's RecyclerView field to the inflated view and clears it on
 * unbind. The fragment keeps this object as its Unbinder and calls unbind from onDestroyView.
 */
package com.bridelia.net.video.editor.special;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class FilterSpecialFragment_ViewBinding implements Unbinder {
    private FilterSpecialFragment target;

    @UiThread
    public FilterSpecialFragment_ViewBinding(FilterSpecialFragment target, View source) {
        this.target = target;

        target.recyclerViewSpecialFilter = Utils.findRequiredViewAsType(source, R.id.recycler_view_special_filter, "field 'recyclerViewSpecialFilter'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterSpecialFragment target = this.target;
        // Clearing the target before the field means a second unbind throws instead of silently
        // repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewSpecialFilter = null;
    }
}
