/*
 * Looks up three views of a GroupMembersListActivity by id, stores them in its fields, and nulls
 * them on unbind. The one-argument constructor uses the window's decor view as the root for all
 * lookups. A binding can be unbound only once.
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

public class GroupMembersListActivity_ViewBinding implements Unbinder {
    private GroupMembersListActivity target;

    @UiThread
    public GroupMembersListActivity_ViewBinding(GroupMembersListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupMembersListActivity_ViewBinding(GroupMembersListActivity target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a view of another class throws, naming the
        // field given in the string.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        GroupMembersListActivity target = this.target;
        // The target is cleared before the fields, so a repeated unbind throws here instead of
        // touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.etSearch = null;
    }
}
