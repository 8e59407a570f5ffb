/*
 * Connects UpdateFriendsNotesAty to its layout: the back button, complete button and note field
 * are stored in the activity's fields, and clicks on the two buttons go to onViewClicked through
 * debouncing listeners. unbind nulls those fields and detaches the listeners, and it may run only
 * once.
 */
package com.bridelia.net.activity.his;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class UpdateFriendsNotesAty_ViewBinding implements Unbinder {
    private UpdateFriendsNotesAty target;

    private View ivBackView;
    /**
     * Kept so unbind can remove the listener; the activity's own tvComplete field is nulled
     * separately.
     */
    private View tvCompleteView;

    @UiThread
    public UpdateFriendsNotesAty_ViewBinding(UpdateFriendsNotesAty target) {
        // Binds against the window's decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateFriendsNotesAty_ViewBinding(final UpdateFriendsNotesAty target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
        target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
        tvCompleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The note field gets no listener here, so unbind only nulls it; its text watcher is added
        // by the activity itself.
        target.etHisNotes = Utils.findRequiredViewAsType(source, R.id.et_his_notes, "field 'etHisNotes'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateFriendsNotesAty target = this.target;
        // A second unbind finds target already null and throws instead of touching the views
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvComplete = null;
        target.etHisNotes = null;

        // Removing the listeners drops their reference to the activity held through the final
        // target.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvCompleteView.setOnClickListener(null);
        tvCompleteView = null;
    }
}
