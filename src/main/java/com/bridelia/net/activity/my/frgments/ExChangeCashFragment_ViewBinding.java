/*
 * Connects ExChangeCashFragment's header, list and refresh layout to the views with matching ids,
 * and later clears them. Lookup fails if a view is missing or of the wrong type. unbind nulls all
 * three fields, and because it drops its target first, a second call throws.
 */
package com.bridelia.net.activity.my.frgments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExChangeCashFragment_ViewBinding implements Unbinder {
    private ExChangeCashFragment target;

    @UiThread
    public ExChangeCashFragment_ViewBinding(ExChangeCashFragment target, View source) {
        this.target = target;

        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
        target.rvRececlerView = Utils.findRequiredViewAsType(source, R.id.rv_receclerView, "field 'rvRececlerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExChangeCashFragment target = this.target;
        // A null target means unbind has already run once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.header = null;
        target.rvRececlerView = null;
        target.refreshLayout = null;
    }
}
