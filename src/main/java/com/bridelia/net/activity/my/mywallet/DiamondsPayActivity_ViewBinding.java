/*
 * Stores DiamondsPayActivity's RecyclerView in its field and sends taps on the pay button to
 * onViewClicked; unbind clears both. The pay button has no field in the activity, so its view is
 * kept here only so its listener can be removed later.
 */
package com.bridelia.net.activity.my.mywallet;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class DiamondsPayActivity_ViewBinding implements Unbinder {
    private DiamondsPayActivity target;
    private View viewTvToPay;

    @UiThread
    public DiamondsPayActivity_ViewBinding(DiamondsPayActivity target) {
        // Uses the decor view as the root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DiamondsPayActivity_ViewBinding(final DiamondsPayActivity target, View source) {
        this.target = target;

        View view;
        target.rvRececlerView = Utils.findRequiredViewAsType(source, R.id.rv_receclerView, "field 'rvRececlerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_to_pay, "method 'onViewClicked'");
        viewTvToPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DiamondsPayActivity target = this.target;
        // A second unbind throws, since target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRececlerView = null;

        viewTvToPay.setOnClickListener(null);
        viewTvToPay = null;
    }
}
