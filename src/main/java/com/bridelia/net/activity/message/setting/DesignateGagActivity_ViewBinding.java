/*
 * Looks up four views of a DesignateGagActivity by id, stores them in its fields, and clears those
 * fields again on unbind. The one-argument constructor searches the activity window's decor view,
 * and the two-argument one searches any given root. Because unbind nulls the stored target, it may
 * run only once per binding.
 */
package com.bridelia.net.activity.message.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 指定禁言用户
 */
public class DesignateGagActivity_ViewBinding implements Unbinder {
    private DesignateGagActivity target;

    @UiThread
    public DesignateGagActivity_ViewBinding(DesignateGagActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DesignateGagActivity_ViewBinding(DesignateGagActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is not found under the root or the view has the wrong type;
        // the quoted string names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerViewHeader = Utils.findRequiredViewAsType(source, R.id.recycler_view_header, "field 'recyclerViewHeader'", RecyclerView.class);
        target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.editText_search, "field 'editTextSearch'", EditText.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        DesignateGagActivity target = this.target;
        // A second unbind reaches this check with a null target and fails instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.recyclerViewHeader = null;
        target.editTextSearch = null;
    }
}
