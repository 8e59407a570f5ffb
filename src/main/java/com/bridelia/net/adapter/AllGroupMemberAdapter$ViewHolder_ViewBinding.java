/*
 * Fills the two view fields of an AllGroupMemberAdapter.ViewHolder, the round member photo and the
 * name, from a row view, and clears them in unbind. The constructor throws if either id is missing
 * or has the wrong type, and unbind may run only once.
 */
package com.bridelia.net.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.view.CircleImageView;

public class AllGroupMemberAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllGroupMemberAdapter.ViewHolder holder;

  @UiThread
  public AllGroupMemberAdapter$ViewHolder_ViewBinding(AllGroupMemberAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.civPhotoMember = Utils.findRequiredViewAsType(source, R.id.civ_photo_member, "field 'civPhotoMember'", CircleImageView.class);
    holder.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllGroupMemberAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first makes any later unbind hit the check above.
    this.holder = null;

    holder.civPhotoMember = null;
    holder.tvMemberName = null;
  }
}
