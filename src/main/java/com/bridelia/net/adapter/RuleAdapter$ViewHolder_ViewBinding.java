/*
 * Binds a RuleAdapter row's number and rule text views by id and clears both references on unbind.
 */
package com.bridelia.net.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class RuleAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RuleAdapter.ViewHolder holder;

    @UiThread
    public RuleAdapter$ViewHolder_ViewBinding(RuleAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        // A missing id or a view of the wrong type fails here with an error naming the field.
        holder.tv_sort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tv_sort'", TextView.class);
        holder.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RuleAdapter.ViewHolder holder = this.holder;
        // A second unbind throws because the holder reference is already null.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;
        holder.tv_sort = null;
        holder.tv_rule = null;
    }
}
