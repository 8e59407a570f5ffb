/*
 * Connects the fragment's three @BindView fields to the views in its inflated layout, and clears
 * them again on unbind. The constructor looks up each id in source and requires that the view
 * exists and has the expected type. unbind nulls those fields and the stored target.
 */
package com.bridelia.net.fragment.circlefriends;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecommentSearchFragment_ViewBinding implements Unbinder {
    private RecommentSearchFragment target;

    @UiThread
    public RecommentSearchFragment_ViewBinding(RecommentSearchFragment target, View source) {
        this.target = target;

        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
        target.rvRececlerView = Utils.findRequiredViewAsType(source, R.id.rv_receclerView, "field 'rvRececlerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommentSearchFragment target = this.target;
        // A second call finds target already null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.header = null;
        target.rvRececlerView = null;
        target.refreshLayout = null;
    }
}
