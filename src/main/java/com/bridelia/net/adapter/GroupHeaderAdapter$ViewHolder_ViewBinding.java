/*
 * Binds the single avatar image of a group-header row into
 * GroupHeaderAdapter.ViewHolder.simpleImage by looking up the simple_header id. unbind clears it,
 * and a second unbind throws IllegalStateException.
 */
package com.bridelia.net.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;

public class GroupHeaderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupHeaderAdapter.ViewHolder target;

  @UiThread
  public GroupHeaderAdapter$ViewHolder_ViewBinding(GroupHeaderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails and names simpleImage if the row lacks simple_header or that view is not a
    // SimpleDraweeView.
    target.simpleImage = Utils.findRequiredViewAsType(source, R.id.simple_header, "field 'simpleImage'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupHeaderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleImage = null;
  }
}
