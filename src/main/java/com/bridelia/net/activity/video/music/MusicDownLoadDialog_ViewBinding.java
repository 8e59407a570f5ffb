/*
 * Looks up the two views of MusicDownLoadDialog by id and assigns them to its fields, throwing if
 * either is missing or of the wrong type. unbind clears those fields.
 */
package com.bridelia.net.activity.video.music;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.view.CircleProgressView;

public class MusicDownLoadDialog_ViewBinding implements Unbinder {
    private MusicDownLoadDialog target;

    @UiThread
    public MusicDownLoadDialog_ViewBinding(MusicDownLoadDialog target) {
        // With no root given, the search runs over the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MusicDownLoadDialog_ViewBinding(MusicDownLoadDialog target, View source) {
        this.target = target;

        target.progressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressView'", CircleProgressView.class);
        target.tvLoad = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tvLoad'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MusicDownLoadDialog target = this.target;
        // A second unbind throws, because the first one clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressView = null;
        target.tvLoad = null;
    }
}
