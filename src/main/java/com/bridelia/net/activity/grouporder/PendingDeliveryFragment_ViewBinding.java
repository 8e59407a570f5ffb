/*
 * Connects a fragment's list, refresh layout and empty-state label to the fragment's own fields
 * when constructed, and releases them in unbind. The constructor expects an already inflated view
 * that contains all three ids. Clicks on the label are forwarded to the fragment. Unbind may run
 * once; after it the fragment's view fields are null.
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

public class PendingDeliveryFragment_ViewBinding implements Unbinder {
    private PendingDeliveryFragment target;

    /**
     * Kept here so unbind can detach the listener without relying on the fragment's tvEmpty field,
     * which it nulls first.
     */
    private View viewTvEmpty;

    @UiThread
    public PendingDeliveryFragment_ViewBinding(final PendingDeliveryFragment target, View source) {
        this.target = target;

        View view;
        target.rlRecyclerview = Utils.findRequiredViewAsType(source, R.id.rl_recyclerview, "field 'rlRecyclerview'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
        // The description string goes into the error raised when tv_empty is absent from source,
        // so a mismatched layout fails at bind time instead of at first use.
        view = Utils.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty' and method 'onViewClicked'");
        target.tvEmpty = Utils.castView(view, R.id.tv_empty, "field 'tvEmpty'", DrawableCenterTextView.class);
        viewTvEmpty = view;
        // Each tap on the empty label reaches the fragment's onViewClicked; the debouncing wrapper
        // drops repeat taps that arrive in quick succession.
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
        PendingDeliveryFragment target = this.target;
        // Calling unbind a second time fails loudly because target was already cleared on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlRecyclerview = null;
        target.swipeRefreshLayout = null;
        target.tvEmpty = null;

        // Removing the listener drops the anonymous class, which still holds the fragment captured
        // in the constructor.
        viewTvEmpty.setOnClickListener(null);
        viewTvEmpty = null;
    }
}
