/*
 * Connects PastDueCashFragment's total label, list and refresh layout to the views with matching
 * ids, and clears them again. Lookup fails if a view is missing or of the wrong type. unbind nulls
 * the three fields, which the fragment's callbacks check, and a second call throws because the
 * target is already gone.
 */
package com.bridelia.net.activity.my.frgments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PastDueCashFragment_ViewBinding implements Unbinder {
    private PastDueCashFragment target;

    @UiThread
    public PastDueCashFragment_ViewBinding(PastDueCashFragment target, View source) {
        this.target = target;

        target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PastDueCashFragment target = this.target;
        // The target is cleared on the first unbind, so reaching this with null means the bindings
        // were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTotalNum = null;
        target.mRecyclerView = null;
        target.refreshLayout = null;
    }
}
