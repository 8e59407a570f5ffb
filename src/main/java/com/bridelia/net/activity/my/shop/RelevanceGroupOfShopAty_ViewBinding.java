/*
 * Connects the activity's three bound view fields to views found by id, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, and
 * findRequiredViewAsType throws if an id is missing or has the wrong type. unbind may run only
 * once: a second call finds target already null and throws IllegalStateException.
 */
package com.bridelia.net.activity.my.shop;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RelevanceGroupOfShopAty_ViewBinding implements Unbinder {
    private RelevanceGroupOfShopAty target;

    @UiThread
    public RelevanceGroupOfShopAty_ViewBinding(RelevanceGroupOfShopAty target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RelevanceGroupOfShopAty_ViewBinding(RelevanceGroupOfShopAty target, View source) {
        this.target = target;

        target.rvRececlerView = Utils.findRequiredViewAsType(source, R.id.rv_receclerView, "field 'rvRececlerView'", RecyclerView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RelevanceGroupOfShopAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRececlerView = null;
        target.header = null;
        target.mRefreshLayout = null;
    }
}
