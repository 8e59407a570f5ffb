/*
 * Connects SelectMp3Aty to its layout. The constructor looks up the left, title and right text
 * views by id and stores them in the activity's fields, and it routes clicks on the left and right
 * views to onViewClicked. unbind reverses all of this.
 */
package com.bridelia.net.activity.merrifunction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class SelectMp3Aty_ViewBinding implements Unbinder {
    private SelectMp3Aty target;

    private View tvLeftView;
    private View tvRightView;

    /**
     * The window's decor view is the search root, so the activity's layout must already be set
     * when this runs.
     */
    @UiThread
    public SelectMp3Aty_ViewBinding(SelectMp3Aty target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectMp3Aty_ViewBinding(final SelectMp3Aty target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception naming the field if the id is absent from the
        // layout. The same view is also kept in tvLeftView so unbind can detach its listener
        // later.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        tvLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectMp3Aty target = this.target;
        // A second unbind throws instead of doing nothing. Nulling target just below is what makes
        // the next call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvTitleText = null;
        target.tvRight = null;

        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
