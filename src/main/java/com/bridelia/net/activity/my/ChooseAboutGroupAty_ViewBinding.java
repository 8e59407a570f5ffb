/*
 * Connects ChooseAboutGroupAty's rvRececlerView field to the view with id rv_receclerView and
 * clears it again on unbind. The one-argument constructor searches the activity's decor view, and
 * calling unbind a second time throws IllegalStateException.
 */
package com.bridelia.net.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class ChooseAboutGroupAty_ViewBinding implements Unbinder {
    private ChooseAboutGroupAty target;

    @UiThread
    public ChooseAboutGroupAty_ViewBinding(ChooseAboutGroupAty target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseAboutGroupAty_ViewBinding(ChooseAboutGroupAty target, View source) {
        this.target = target;

        // Throws with a message naming the field if the view is missing or is not a RecyclerView.
        target.rvRececlerView = Utils.findRequiredViewAsType(source, R.id.rv_receclerView, "field 'rvRececlerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseAboutGroupAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so any later unbind call hits the check above.
        this.target = null;

        target.rvRececlerView = null;
    }
}
