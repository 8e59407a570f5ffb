/*
 * Connects the six view fields of ChallengeListFallsAdapter.ViewHolder to views in the inflated
 * item layout, and releases them. The constructor resolves each field by resource id and checks
 * its widget type. unbind clears its own target reference first and then the six fields, so a
 * second call throws instead of running again.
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

public class ChallengeListFallsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are set here. unbind sets it to null, which marks the binding as cleared.
   */
  private ChallengeListFallsAdapter.ViewHolder target;

  @UiThread
  public ChallengeListFallsAdapter$ViewHolder_ViewBinding(ChallengeListFallsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If an id is missing or the view has the wrong type, Butter Knife throws, with the quoted
    // field name in the message.
    target.simpleCover = Utils.findRequiredViewAsType(source, R.id.simple_cover, "field 'simpleCover'", SimpleDraweeView.class);
    target.simpleHeader = Utils.findRequiredViewAsType(source, R.id.simple_header, "field 'simpleHeader'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.sketchImageView = Utils.findRequiredViewAsType(source, R.id.sketchImageView, "field 'sketchImageView'", SketchImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeListFallsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder keeps no references to the layout's views.
    target.simpleCover = null;
    target.simpleHeader = null;
    target.tvName = null;
    target.rlAll = null;
    target.tvTitle = null;
    target.sketchImageView = null;
  }
}
