/*
 * Looks up the fragment's header, list and refresh views by id in the inflated layout and assigns
 * them to its fields, then clears those fields on unbind. The constructor runs when the fragment
 * binds its view, and unbind is valid once per binding.
 */
package com.bridelia.net.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DiamondsTransactionRecordFragment_ViewBinding implements Unbinder {
    private DiamondsTransactionRecordFragment target;

    @UiThread
    public DiamondsTransactionRecordFragment_ViewBinding(DiamondsTransactionRecordFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has a different
        // type, so a layout change fails at bind time.
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
        target.rvRececlerView = Utils.findRequiredViewAsType(source, R.id.rv_receclerView, "field 'rvRececlerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiamondsTransactionRecordFragment target = this.target;
        if (target == null) {
            // A second unbind throws because target was already cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling these fields is what makes the fragment's network callbacks see refreshLayout as
        // null after its view is destroyed.
        target.header = null;
        target.rvRececlerView = null;
        target.refreshLayout = null;
    }
}
