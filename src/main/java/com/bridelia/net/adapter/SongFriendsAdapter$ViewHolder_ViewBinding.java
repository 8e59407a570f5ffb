/*
 * Assigns the nine views of a song-friend row to the fields of SongFriendsAdapter.ViewHolder by
 * resource id, and releases them in unbind. The constructor stores the holder and fills each field
 * through a required, class-checked lookup. unbind throws if called twice; otherwise it nulls
 * target and each field.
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

public class SongFriendsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SongFriendsAdapter.ViewHolder target;

  @UiThread
  public SongFriendsAdapter$ViewHolder_ViewBinding(SongFriendsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every id must be present in the row view with the stated class, or the lookup fails.
    // title_item must be a RelativeLayout and simpleDraweeView a SimpleDraweeView.
    target.title_item = Utils.findRequiredViewAsType(source, R.id.title_item, "field 'title_item'", RelativeLayout.class);
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.music_singer = Utils.findRequiredViewAsType(source, R.id.music_singer, "field 'music_singer'", TextView.class);
    target.singer_age = Utils.findRequiredViewAsType(source, R.id.singer_age, "field 'singer_age'", TextView.class);
    target.singer_location = Utils.findRequiredViewAsType(source, R.id.singer_location, "field 'singer_location'", TextView.class);
    target.singer_signature = Utils.findRequiredViewAsType(source, R.id.singer_signature, "field 'singer_signature'", TextView.class);
    target.tv_chat_view = Utils.findRequiredViewAsType(source, R.id.tv_chat_view, "field 'tv_chat_view'", TextView.class);
    target.tv_rank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tv_rank'", TextView.class);
    target.tv_attention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tv_attention'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SongFriendsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is reset before the fields are cleared, so a later call fails at the check above
    // rather than repeating the work.
    this.target = null;

    // Clears the same nine fields that the constructor set.
    target.title_item = null;
    target.simpleDraweeView = null;
    target.music_singer = null;
    target.singer_age = null;
    target.singer_location = null;
    target.singer_signature = null;
    target.tv_chat_view = null;
    target.tv_rank = null;
    target.tv_attention = null;
  }
}
