/*
 * Fills the seven view fields of an AttentionAdapter.ViewHolder from a row view and clears them in
 * unbind. Each view is looked up by id inside the source row and must exist with the given type,
 * or the constructor throws. unbind may run only once, after which every field is null.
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

public class AttentionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AttentionAdapter.ViewHolder holder;

  @UiThread
  public AttentionAdapter$ViewHolder_ViewBinding(AttentionAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.simpleCover = Utils.findRequiredViewAsType(source, R.id.simple_cover, "field 'simpleCover'", SimpleDraweeView.class);
    holder.simpleHeader = Utils.findRequiredViewAsType(source, R.id.simple_header, "field 'simpleHeader'", SimpleDraweeView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    holder.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // This Sketch image view is the one onBindViewHolder loads the cover and any GIF into.
    holder.sketchImageView = Utils.findRequiredViewAsType(source, R.id.sketchImageView, "field 'sketchImageView'", SketchImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      // A repeated unbind reaches this check because the first call set the reference to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.simpleCover = null;
    holder.simpleHeader = null;
    holder.tvName = null;
    holder.rlAll = null;
    holder.tvComment = null;
    holder.tvTitle = null;
    holder.sketchImageView = null;
  }
}
