/*
 * Fills the three view fields of an AutoPollAdapter.ViewHolder from a row view and clears them in
 * unbind. The field simpleCover is looked up by the id simple_header, matching the holder's
 * annotation. Each lookup throws if the view is missing or of another type, and unbind may run
 * only once.
 */
package com.bridelia.net.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;

public class AutoPollAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AutoPollAdapter.ViewHolder holder;

  @UiThread
  public AutoPollAdapter$ViewHolder_ViewBinding(AutoPollAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.simpleCover = Utils.findRequiredViewAsType(source, R.id.simple_header, "field 'simpleCover'", SimpleDraweeView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoPollAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.simpleCover = null;
    holder.tvName = null;
    holder.tvComment = null;
  }
}
