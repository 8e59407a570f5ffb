/*
 * Binds four views from the photo list layout to fields of a PhotoListActivity, and clears them
 * again. The one-argument constructor searches the activity window's decor view and hands off to
 * the two-argument one. Unbind may succeed only once, after which the target's view fields are
 * null.
 */
package com.bridelia.net.activity.message.camera;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class PhotoListActivity_ViewBinding implements Unbinder {
    private PhotoListActivity target;

    @UiThread
    public PhotoListActivity_ViewBinding(PhotoListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoListActivity_ViewBinding(PhotoListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, and the quoted text
        // names the field in that error.
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.id_gridView, "field 'mGridView'", GridView.class);
        target.mBottomLy = Utils.findRequiredViewAsType(source, R.id.id_bottom_ly, "field 'mBottomLy'", RelativeLayout.class);
        target.mDirName = Utils.findRequiredViewAsType(source, R.id.id_choose_dir, "field 'mDirName'", TextView.class);
        target.txt_preview = Utils.findRequiredViewAsType(source, R.id.txt_preview, "field 'txt_preview'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoListActivity target = this.target;
        // A second unbind fails here rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so any later call reaches the
        // check above.
        this.target = null;

        target.mGridView = null;
        target.mBottomLy = null;
        target.mDirName = null;
        target.txt_preview = null;
    }
}
