/*
 * Binds VedioShowActivity's CustomVideoView and finish button from a root view into its fields.
 * Finish-button clicks go through a debounced listener to onViewClicked along with the clicked
 * view. unbind nulls both fields, detaches that listener, and throws if the binding was already
 * cleared.
 */
package com.bridelia.net.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.view.CustomVideoView;

public class VedioShowActivity_ViewBinding implements Unbinder {
    private VedioShowActivity target;

    /**
     * Held so unbind can remove the click listener after nulling target.ivFinish; the listener
     * captures target, so clearing it releases the activity.
     */
    private View viewIvFinish;

    @UiThread
    public VedioShowActivity_ViewBinding(VedioShowActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VedioShowActivity_ViewBinding(final VedioShowActivity target, View source) {
        this.target = target;

        View view;
        // Throws if cumstom_videoView is missing or is not a CustomVideoView, and in that case the
        // finish button is never bound.
        target.cumstom_videoView = Utils.findRequiredViewAsType(source, R.id.cumstom_videoView, "field 'cumstom_videoView'", CustomVideoView.class);
        view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
        target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
        viewIvFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VedioShowActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cumstom_videoView = null;
        target.ivFinish = null;

        viewIvFinish.setOnClickListener(null);
        viewIvFinish = null;

    }
}
