/*
 * Attaches VideoFilterDialog's list field to its view and clears it again. unbind nulls the stored
 * target first, so a second call throws instead of clearing twice.
 */
package com.bridelia.net.video.editor.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class VideoFilterDialog_ViewBinding implements Unbinder {
    private VideoFilterDialog target;

    @UiThread
    public VideoFilterDialog_ViewBinding(VideoFilterDialog target, View source) {
        this.target = target;

        // Fails with an exception naming the field if the layout has no such RecyclerView.
        target.effectListFilter = Utils.findRequiredViewAsType(source, R.id.effect_list_filter, "field 'effectListFilter'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoFilterDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.effectListFilter = null;
    }
}
