/*
 * Binds the head image and flag text fields of a ColonelAdapter.ViewHolder from the row view and
 * nulls them on unbind. A second unbind throws because the stored holder is already null.
 */
package com.bridelia.net.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;

public class ColonelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ColonelAdapter.ViewHolder target;

  @android.support.annotation.UiThread
  public ColonelAdapter$ViewHolder_ViewBinding(ColonelAdapter.ViewHolder target, View source) {
    this.target = target;

    // If either id is missing from the row view or has another view class, the lookup throws with
    // the field name in the message.
    target.sdv_head_view = Utils.findRequiredViewAsType(source, R.id.sdv_head_view, "field 'sdv_head_view'", SimpleDraweeView.class);
    target.tv_colonel_flag = Utils.findRequiredViewAsType(source, R.id.tv_colonel_flag, "field 'tv_colonel_flag'", TextView.class);
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    ColonelAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdv_head_view = null;
    target.tv_colonel_flag = null;
  }
}
