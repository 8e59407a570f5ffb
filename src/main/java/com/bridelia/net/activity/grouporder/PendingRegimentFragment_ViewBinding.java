/*
 * Binds a fragment's recycler view, smart refresh layout and empty-state label into its fields on
 * construction and undoes this in unbind. Lookups require every id in the given root view. A tap
 * on the label goes to the fragment's onViewClicked. After the single allowed unbind the fragment
 * holds no view references.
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

public class PendingRegimentFragment_ViewBinding implements Unbinder {
    private PendingRegimentFragment target;

    /**
     * Holds the clickable label independently of the fragment so its listener can still be removed
     * in unbind.
     */
    private View viewTvEmpty;

    @UiThread
    public PendingRegimentFragment_ViewBinding(final PendingRegimentFragment target, View source) {
        this.target = target;

        View view;
        target.rlRecyclerview = Utils.findRequiredViewAsType(source, R.id.rl_recyclerview, "field 'rlRecyclerview'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
        // Fetched as a plain View first so the same instance can be cast to DrawableCenterTextView
        // for the field and also given the listener.
        view = Utils.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty' and method 'onViewClicked'");
        target.tvEmpty = Utils.castView(view, R.id.tv_empty, "field 'tvEmpty'", DrawableCenterTextView.class);
        viewTvEmpty = view;
        // The anonymous listener captures the final target parameter, so the fragment stays
        // reachable from the view until unbind clears it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PendingRegimentFragment target = this.target;
        // Guards against unbinding twice; the first call sets target to null, making any repeat
        // call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlRecyclerview = null;
        target.swipeRefreshLayout = null;
        target.tvEmpty = null;

        // Clearing the listener is what releases the fragment from the label view; nulling
        // viewTvEmpty then drops this binding's own reference.
        viewTvEmpty.setOnClickListener(null);
        viewTvEmpty = null;
    }
}
