/*
 * Binds a customer-service row view to its view holder: the constructor looks up four child views
 * by id and stores them in the holder's fields, and unbind clears those fields and the holder
 * reference so the row's views are no longer held.
 */
package com.bridelia.net.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class CustomerServiceChatAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CustomerServiceChatAdapter.ViewHolder holder;

    @UiThread
    public CustomerServiceChatAdapter$ViewHolder_ViewBinding(CustomerServiceChatAdapter.ViewHolder holder, View view) {
        this.holder = holder;
        // Each lookup fails at once if the id is missing from the row view or has a different view
        // type; the quoted field name identifies which one.
        holder.title_item = Utils.findRequiredViewAsType(view, R.id.title_item, "field 'title_item'", RelativeLayout.class);
        holder.group_name = Utils.findRequiredViewAsType(view, R.id.group_name, "field 'group_name'", TextView.class);
        holder.is_full = Utils.findRequiredViewAsType(view, R.id.is_full, "field 'is_full'", TextView.class);
        holder.tv_icon = Utils.findRequiredViewAsType(view, R.id.tv_icon, "field 'tv_icon'", TextView.class);
    }

    @Override  // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        CustomerServiceChatAdapter.ViewHolder holder = this.holder;
        // Unbind can run only once, because the holder reference is cleared before the fields are.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.title_item = null;
        holder.group_name = null;
        holder.is_full = null;
        holder.tv_icon = null;
    }
}
