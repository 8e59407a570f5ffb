/*
 * Binds SelectVideoFragment's view fields to their views by id and sends next-button clicks to
 * onViewClick. unbind sets every bound field and the click listener back to null, and a second
 * call throws IllegalStateException.
 */
package com.bridelia.net.video.importor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class SelectVideoFragment_ViewBinding implements Unbinder {
    private SelectVideoFragment target;

    private View nextStepView;

    @UiThread
    public SelectVideoFragment_ViewBinding(final SelectVideoFragment target, View source) {
        this.target = target;

        target.tvDurationValue = Utils.findRequiredViewAsType(source, R.id.tv_duration_value, "field 'tvDurationValue'", TextView.class);
        // One lookup serves both the btnNextStep field and the click handler, and the view is kept
        // so unbind can detach the listener.
        View view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClick'");
        target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
        nextStepView = view;
        // Uses a debouncing listener, so rapid repeat clicks on the button are filtered before
        // they reach onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.rvSelectedVideo = Utils.findRequiredViewAsType(source, R.id.rv_selected_video, "field 'rvSelectedVideo'", RecyclerView.class);
        target.relTop = Utils.findRequiredViewAsType(source, R.id.rel_top, "field 'relTop'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.relBottom = Utils.findRequiredViewAsType(source, R.id.rel_bottom, "field 'relBottom'", RelativeLayout.class);
        target.tvPhotoNum = Utils.findRequiredViewAsType(source, R.id.tv_photo_num, "field 'tvPhotoNum'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SelectVideoFragment target = this.target;
        // Clearing target marks the binding as released, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDurationValue = null;
        target.btnNextStep = null;
        target.rvSelectedVideo = null;
        target.relTop = null;
        target.recyclerView = null;
        target.relBottom = null;
        target.tvPhotoNum = null;

        // Detaches the click listener, so the button no longer calls into the fragment.
        nextStepView.setOnClickListener(null);
        nextStepView = null;
    }
}
