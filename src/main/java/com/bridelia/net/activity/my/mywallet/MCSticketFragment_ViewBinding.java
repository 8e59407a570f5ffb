/*
 * Binds the fragment's view fields to views found by id under a given root, and routes clicks on
 * the iv_tag view to onViewClick through a debouncing listener. The constructor does every lookup
 * at once. unbind undoes this later by nulling the same fields and removing the listener, and it
 * may run only once per binding.
 */
package com.bridelia.net.activity.my.mywallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.view.DrawableCenterTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class MCSticketFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind runs; null afterwards marks this binding as cleared.
     */
    private MCSticketFragment target;

    /**
     * Kept apart from target.ivTag so unbind can still detach the listener after the target's
     * fields have been nulled.
     */
    private View ivTagView;

    /**
     * There is no window-based constructor here, so source must be the fragment's inflated root.
     * Each required lookup throws IllegalStateException if its id is absent, and fields assigned
     * before the failing lookup stay set on the target.
     */
    @UiThread
    public MCSticketFragment_ViewBinding(final MCSticketFragment target, View source) {
        this.target = target;

        View view;
        target.noLayout = Utils.findRequiredViewAsType(source, R.id.no_layout, "field 'noLayout'", RelativeLayout.class);
        target.stickyListHeadersListView = Utils.findRequiredViewAsType(source, R.id.stickyListHeadersListView, "field 'stickyListHeadersListView'", StickyListHeadersListView.class);
        target.tvYearMonth = Utils.findRequiredViewAsType(source, R.id.tv_year_month, "field 'tvYearMonth'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        // Uses findRequiredView plus castView rather than findRequiredViewAsType because the
        // untyped view is also needed to hold the click listener.
        view = Utils.findRequiredView(source, R.id.iv_tag, "field 'ivTag' and method 'onViewClick'");
        target.ivTag = Utils.castView(view, R.id.iv_tag, "field 'ivTag'", ImageView.class);
        ivTagView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        target.linNoData = Utils.findRequiredViewAsType(source, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", DrawableCenterTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MCSticketFragment target = this.target;
        // A second unbind fails here, before any field or listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noLayout = null;
        target.stickyListHeadersListView = null;
        target.tvYearMonth = null;
        target.tvBalance = null;
        target.ivTag = null;
        target.linNoData = null;
        target.refreshLayout = null;
        target.tvEmpty = null;

        ivTagView.setOnClickListener(null);
        ivTagView = null;

    }
}
