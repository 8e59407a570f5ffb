/*
 * Binds a RecommendAdapter row by looking up its six views by id and storing each one into the
 * matching holder field. unbind later nulls the same fields so the row's views can be released.
 */
package com.bridelia.net.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;

import me.panpf.sketch.SketchImageView;

public class RecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * This is kept only so unbind can reach the fields. It becomes null after the first unbind,
     * which marks the binding as cleared.
     */
    private RecommendAdapter.ViewHolder holder;

    @UiThread
    public RecommendAdapter$ViewHolder_ViewBinding(RecommendAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        // Each lookup fails at bind time with an error naming the field if the id is absent from
        // the row layout or the view has another type. The error surfaces here rather than later
        // as a null field.
        holder.simpleCover = Utils.findRequiredViewAsType(source, R.id.simple_cover, "field 'simpleCover'", SimpleDraweeView.class);
        holder.simpleHeader = Utils.findRequiredViewAsType(source, R.id.simple_header, "field 'simpleHeader'", SimpleDraweeView.class);
        holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        holder.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
        holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        holder.sketchImageView = Utils.findRequiredViewAsType(source, R.id.sketchImageView, "field 'sketchImageView'", SketchImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendAdapter.ViewHolder holder = this.holder;
        // A second unbind on the same binding throws instead of quietly doing nothing.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the binding counts as cleared even for a
        // caller that catches an error from a later line.
        this.holder = null;
        holder.simpleCover = null;
        holder.simpleHeader = null;
        holder.tvName = null;
        holder.rlAll = null;
        holder.tvTitle = null;
        holder.sketchImageView = null;
    }
}
