/*
 * Wires each view field of ChallengeFriendsAdapter.ViewHolder to its child view in the inflated
 * item layout, and clears those fields again. The constructor looks up ten views by resource id
 * and checks each against the declared widget type. unbind nulls the same ten fields. It clears
 * its own target reference first, so it can run only once per binding.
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

public class ChallengeFriendsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, and a second unbind call detects that and throws.
   */
  private ChallengeFriendsAdapter.ViewHolder target;

  @UiThread
  public ChallengeFriendsAdapter$ViewHolder_ViewBinding(ChallengeFriendsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. If the id is absent or the view has another type, Butter Knife
    // throws, and the quoted text names the field in the message.
    target.title_item = Utils.findRequiredViewAsType(source, R.id.title_item, "field 'title_item'", RelativeLayout.class);
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.music_singer = Utils.findRequiredViewAsType(source, R.id.music_singer, "field 'music_singer'", TextView.class);
    target.singer_age = Utils.findRequiredViewAsType(source, R.id.singer_age, "field 'singer_age'", TextView.class);
    target.singer_location = Utils.findRequiredViewAsType(source, R.id.singer_location, "field 'singer_location'", TextView.class);
    target.singer_signature = Utils.findRequiredViewAsType(source, R.id.singer_signature, "field 'singer_signature'", TextView.class);
    target.tv_rank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tv_rank'", TextView.class);
    target.tv_praise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tv_praise'", TextView.class);
    target.tv_attention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tv_attention'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeFriendsAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder no longer references any of the layout's views.
    target.title_item = null;
    target.simpleDraweeView = null;
    target.music_singer = null;
    target.singer_age = null;
    target.singer_location = null;
    target.singer_signature = null;
    target.tv_rank = null;
    target.tv_praise = null;
    target.tv_attention = null;
    target.tv_title = null;
  }
}
