/*
 * Attaches a circle video row's views to its holder's fields on construction and detaches them on
 * unbind. Each lookup finds a view by id under the row and casts it. Unbind clears the same fields
 * so the holder no longer refers to the row's views.
 */
package com.bridelia.net.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.fragment.circlefriends.circlefriend.CircleVideoPlayer;
import com.bridelia.net.view.CircleImageView;
import com.bridelia.net.view.DrawableCenterTextView;
import com.bridelia.net.view.MyTextView;

/**
 * Binds a circle video row: the player, the author, the counters, the music line and the video frame.
 */
public class FriendCircleAdapter$ListHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind sees null and throws.
   */
  private FriendCircleAdapter.ListHolder target;

  @UiThread
  public FriendCircleAdapter$ListHolder_ViewBinding(FriendCircleAdapter.ListHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view is not of the
    // given type, naming the field in the message. A layout change therefore fails here at bind
    // time rather than later on a null field.
    target.videoItemPlayer = Utils.findRequiredViewAsType(source, R.id.video_item_player, "field 'videoItemPlayer'", CircleVideoPlayer.class);
    target.ivUserImgCircleVideo = Utils.findRequiredViewAsType(source, R.id.iv_user_img_circle_video, "field 'ivUserImgCircleVideo'", CircleImageView.class);
    target.tvNickCircleVideo = Utils.findRequiredViewAsType(source, R.id.tv_nick_circle_video, "field 'tvNickCircleVideo'", TextView.class);
    target.tvDianzanCircleVideo = Utils.findRequiredViewAsType(source, R.id.tv_dianzan_circle_video, "field 'tvDianzanCircleVideo'", DrawableCenterTextView.class);
    target.tvPlCircleVideo = Utils.findRequiredViewAsType(source, R.id.tv_pl_circle_video, "field 'tvPlCircleVideo'", DrawableCenterTextView.class);
    target.tvShareCircleVideo = Utils.findRequiredViewAsType(source, R.id.tv_share_circle_video, "field 'tvShareCircleVideo'", DrawableCenterTextView.class);
    target.tvTimeCircleVideo = Utils.findRequiredViewAsType(source, R.id.tv_time_circle_video, "field 'tvTimeCircleVideo'", TextView.class);
    target.llMusicCircleVideo = Utils.findRequiredViewAsType(source, R.id.ll_music_circle_video, "field 'llMusicCircleVideo'", LinearLayout.class);
    target.ivSmallMusicCircleVideo = Utils.findRequiredViewAsType(source, R.id.iv_small_music_circle_video, "field 'ivSmallMusicCircleVideo'", ImageView.class);
    target.tvMusicCircleVideo = Utils.findRequiredViewAsType(source, R.id.tv_music_circle_video, "field 'tvMusicCircleVideo'", MyTextView.class);
    // The id tv_chatting is bound as an ImageView into ivSendMsgVideo; the view with that id must
    // be an ImageView or this line throws.
    target.ivSendMsgVideo = Utils.findRequiredViewAsType(source, R.id.tv_chatting, "field 'ivSendMsgVideo'", ImageView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.rlCircleVideo = Utils.findRequiredViewAsType(source, R.id.rl_circle_video, "field 'rlCircleVideo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendCircleAdapter.ListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding drops its own reference to the holder as well.
    this.target = null;

    // Every field set in the constructor is cleared here; a field added above needs a matching
    // line below.
    target.videoItemPlayer = null;
    target.ivUserImgCircleVideo = null;
    target.tvNickCircleVideo = null;
    target.tvDianzanCircleVideo = null;
    target.tvPlCircleVideo = null;
    target.tvShareCircleVideo = null;
    target.tvTimeCircleVideo = null;
    target.llMusicCircleVideo = null;
    target.ivSmallMusicCircleVideo = null;
    target.tvMusicCircleVideo = null;
    target.ivSendMsgVideo = null;
    target.tvDistance = null;
    target.rlCircleVideo = null;
  }
}
