/*
 * Binds the group announcement screen's text input and counter label to fields of the activity,
 * looking each up by id under a root view, and clears both fields in unbind. The binding keeps the
 * activity until unbind, which may run only once.
 */
package com.bridelia.net.activity.message.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class SetGroupAnnouncementActivity_ViewBinding implements Unbinder {
    private SetGroupAnnouncementActivity target;

    @UiThread
    public SetGroupAnnouncementActivity_ViewBinding(SetGroupAnnouncementActivity target) {
        // With no root given, the window's decor view is searched, so the layout must already be
        // set on the activity before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetGroupAnnouncementActivity_ViewBinding(SetGroupAnnouncementActivity target, View source) {
        this.target = target;

        target.etAnnouncement = Utils.findRequiredViewAsType(source, R.id.et_announcement, "field 'etAnnouncement'", EditText.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetGroupAnnouncementActivity target = this.target;
        // Because target is nulled just below, a second unbind always lands here and throws
        // instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etAnnouncement = null;
        target.tvNumber = null;
    }
}
