/*
 * Looks up four views of a CommodityListsFragment by resource ID inside a source view and stores
 * them in the fragment's fields, and unbind clears them again. The constructor has to run before
 * unbind, and unbind can run only once: a second call throws.
 */
package com.bridelia.net.activity.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommodityListsFragment_ViewBinding implements Unbinder {
    private CommodityListsFragment target;

    @UiThread
    public CommodityListsFragment_ViewBinding(CommodityListsFragment target, View source) {
        this.target = target;

        // Each lookup is by ID within source and also checks the view's type, so the layout has to
        // contain all of these IDs with matching widget classes.
        target.rvRececlerView = Utils.findRequiredViewAsType(source, R.id.rv_receclerView, "field 'rvRececlerView'", RecyclerView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // emptyView is looked up without a type, so the field gets a plain View.
        target.emptyView = Utils.findRequiredView(source, R.id.tv_empty, "field 'emptyView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CommodityListsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a repeated unbind reaches the
        // IllegalStateException above instead of clearing the fields twice.
        this.target = null;

        target.rvRececlerView = null;
        target.header = null;
        target.refreshLayout = null;
        target.emptyView = null;
    }
}
