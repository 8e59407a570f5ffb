/*
 * Binds a RecommendBodyAdapter row by finding its head image, name, introduction and follow button
 * by id and storing them into the holder's fields. unbind releases those fields again.
 */
package com.bridelia.net.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class RecommendBodyAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after the first unbind, which is how a repeated unbind is detected.
     */
    private RecommendBodyAdapter.ViewHolder holder;

    @UiThread
    public RecommendBodyAdapter$ViewHolder_ViewBinding(RecommendBodyAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        // The lookup fails with an error naming the field if the row layout lacks the id or holds
        // a different view type.
        holder.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", ImageView.class);
        holder.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        holder.introduction = Utils.findRequiredViewAsType(source, R.id.introduction, "field 'introduction'", TextView.class);
        holder.follow = Utils.findRequiredViewAsType(source, R.id.follow, "field 'follow'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendBodyAdapter.ViewHolder holder = this.holder;
        // Calling unbind twice throws instead of being ignored.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;
        holder.mHeadView = null;
        holder.name = null;
        holder.introduction = null;
        holder.follow = null;
    }
}
