/*
 * Binds four image views of a SimilarityValueActivity to its fields by view id and clears them
 * again on unbind. A binding serves one target, and unbind may run only once, after which the
 * target's four fields are null.
 */
package com.bridelia.net.activity.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class SimilarityValueActivity_ViewBinding implements Unbinder {
    private SimilarityValueActivity target;

    @UiThread
    public SimilarityValueActivity_ViewBinding(SimilarityValueActivity target) {
        // With no source view given, the window's decor view is the root that the ids are searched
        // under.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SimilarityValueActivity_ViewBinding(SimilarityValueActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not an ImageView, and the quoted
        // field name goes into the error message.
        target.mIvMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'mIvMine'", ImageView.class);
        target.mIvSimilarityPhoto = Utils.findRequiredViewAsType(source, R.id.iv_similarity_photo, "field 'mIvSimilarityPhoto'", ImageView.class);
        target.mTackPhoto = Utils.findRequiredViewAsType(source, R.id.tack_photo, "field 'mTackPhoto'", ImageView.class);
        target.mSimilarityBody = Utils.findRequiredViewAsType(source, R.id.similarity_body, "field 'mSimilarityBody'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SimilarityValueActivity target = this.target;
        // The target reference doubles as the bound flag, so a second unbind finds it null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvMine = null;
        target.mIvSimilarityPhoto = null;
        target.mTackPhoto = null;
        target.mSimilarityBody = null;
    }
}
