/*
 * Connects a MyExtensionAty to its list, refresh header and refresh layout views, and later
 * releases them. The constructor looks up each view by id in the given root and casts it to the
 * field's type. It fails at once if a view is absent. unbind clears the same three fields.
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

public class MyExtensionAty_ViewBinding implements Unbinder {
    private MyExtensionAty target;

    @UiThread
    public MyExtensionAty_ViewBinding(MyExtensionAty target) {
        // With only an activity, the window's decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyExtensionAty_ViewBinding(MyExtensionAty target, View source) {
        this.target = target;

        target.rvRececlerView = Utils.findRequiredViewAsType(source, R.id.rv_receclerView, "field 'rvRececlerView'", RecyclerView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyExtensionAty target = this.target;
        // A second unbind finds target already nulled and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRececlerView = null;
        target.header = null;
        target.refreshLayout = null;
    }
}
