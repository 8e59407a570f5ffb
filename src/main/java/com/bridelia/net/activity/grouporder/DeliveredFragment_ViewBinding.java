/*
 * Binds a DeliveredFragment's list, pull-to-refresh layout and empty-state text view from a given
 * root view, and sends debounced taps on the empty view to the fragment's onViewClicked. The
 * constructor does every lookup up front. Each lookup is required and type-checked. unbind undoes
 * this exactly once: it clears the fragment's fields and detaches the click listener.
 */
package com.bridelia.net.activity.grouporder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.view.DrawableCenterTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DeliveredFragment_ViewBinding implements Unbinder {
    private DeliveredFragment target;

    /**
     * Holds the empty view so that unbind can still remove its listener after the fragment's own
     * field has been set to null.
     */
    private View tvEmptyView;

    @UiThread
    public DeliveredFragment_ViewBinding(final DeliveredFragment target, View source) {
        this.target = target;

        View view;
        target.rlRecyclerview = Utils.findRequiredViewAsType(source, R.id.rl_recyclerview, "field 'rlRecyclerview'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
        // A single lookup serves both the typed field and the click listener. The description
        // string names both, so a missing view reports which field and method needed it.
        view = Utils.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty' and method 'onViewClicked'");
        target.tvEmpty = Utils.castView(view, R.id.tv_empty, "field 'tvEmpty'", DrawableCenterTextView.class);
        tvEmptyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DeliveredFragment target = this.target;
        // A null target means the bindings are already cleared, so a second unbind call throws
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlRecyclerview = null;
        target.swipeRefreshLayout = null;
        target.tvEmpty = null;

        // Removing the listener drops the anonymous class's hidden reference to the fragment.
        tvEmptyView.setOnClickListener(null);
        tvEmptyView = null;
    }
}
