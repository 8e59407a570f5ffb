/*
 * Binds the red-packet details activity's views from its layout: one close image with a debounced
 * click handler, an avatar, five text views and a list. Unbind nulls each bound field, detaches
 * the click listener and refuses to run twice. All lookups happen in the constructor, so the
 * layout must already be set.
 */
package com.bridelia.net.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.view.CircleImageView;

public class GroupRedBaoDetailsActivity_ViewBinding implements Unbinder {
  private GroupRedBaoDetailsActivity target;

  /**
   * Kept apart from the target's fields so that unbind can still remove the click listener after
   * it has nulled ivFinish.
   */
  private View finishView;

  @UiThread
  public GroupRedBaoDetailsActivity_ViewBinding(GroupRedBaoDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupRedBaoDetailsActivity_ViewBinding(final GroupRedBaoDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // A single lookup supplies both the field and the click target, so its description names both
    // for error messages.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    finishView = view;
    // The debouncing listener ignores repeat taps that arrive before the next frame, so rapid taps
    // trigger the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler receives the tapped view itself.
        target.onViewClicked(v);
      }
    });
    // Each lookup below is required, so a missing id or a view of the wrong type throws while the
    // binding is being built.
    target.cvFriendsImg = Utils.findRequiredViewAsType(source, R.id.cv_friends_img, "field 'cvFriendsImg'", CircleImageView.class);
    target.tvFriendName = Utils.findRequiredViewAsType(source, R.id.tv_friend_name, "field 'tvFriendName'", TextView.class);
    target.tvFiendContent = Utils.findRequiredViewAsType(source, R.id.tv_fiend_content, "field 'tvFiendContent'", TextView.class);
    target.tvFriendMoney = Utils.findRequiredViewAsType(source, R.id.tv_friend_money, "field 'tvFriendMoney'", TextView.class);
    target.tvMoneyStaus = Utils.findRequiredViewAsType(source, R.id.tv_money_staus, "field 'tvMoneyStaus'", TextView.class);
    target.tvRedNum = Utils.findRequiredViewAsType(source, R.id.tv_red_num, "field 'tvRedNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes a local copy because the field is cleared next, so a repeated call sees null and
    // throws.
    GroupRedBaoDetailsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivFinish = null;
    target.cvFriendsImg = null;
    target.tvFriendName = null;
    target.tvFiendContent = null;
    target.tvFriendMoney = null;
    target.tvMoneyStaus = null;
    target.tvRedNum = null;
    target.recyclerView = null;

    // Detaches the listener so the view no longer refers to the anonymous listener, which holds
    // the activity.
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
