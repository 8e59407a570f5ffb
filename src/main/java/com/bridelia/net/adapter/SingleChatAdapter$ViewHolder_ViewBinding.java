/*
 * Connects a chat-row holder's view fields to the views inside one inflated row, and later
 * disconnects them. The constructor looks up every field by resource id in the given source view
 * through Utils.findRequiredViewAsType, which checks that the view exists and has the expected
 * class, then keeps the holder in target. unbind reads target, refuses a second call, and sets
 * target and every field it filled back to null, so the holder stops referencing the row's views.
 * The constructor must run first, and unbind succeeds only once per binding.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.gcssloop.widget.RCRelativeLayout;
import com.bridelia.net.R;
import com.bridelia.net.view.CircleImageView;

/**
 * Returned to callers as an Unbinder; its target field is its only link to the holder it filled,
 * and the caller keeps this object so it can release the views later.
 */
public class SingleChatAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were assigned; it is non-null from construction until the first unbind,
   * after which null marks the binding as cleared.
   */
  private SingleChatAdapter.ViewHolder target;

  @UiThread
  public SingleChatAdapter$ViewHolder_ViewBinding(SingleChatAdapter.ViewHolder target, View source) {
    this.target = target;

    // These three views carry no side prefix and come first; the left-side views follow up to the
    // left map image, then the right-side ones.
    target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", TextView.class);
    target.tvSysTip = Utils.findRequiredViewAsType(source, R.id.tv_sys_tip, "field 'tvSysTip'", TextView.class);
    target.tvRedTip = Utils.findRequiredViewAsType(source, R.id.tv_red_tip, "field 'tvRedTip'", TextView.class);
    // Left-side order: container, avatar, text, voice, share card, gift, red packet, images,
    // video, unread dot, voice time, shop card and map card. unbind clears them in the same order.
    target.llLeftMessageAllInfo = Utils.findRequiredViewAsType(source, R.id.ll_left_message_all_info, "field 'llLeftMessageAllInfo'", LinearLayout.class);
    target.civLeftHeadImg = Utils.findRequiredViewAsType(source, R.id.civ_left_head_img, "field 'civLeftHeadImg'", CircleImageView.class);
    target.tvLeftMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_left_message_content, "field 'tvLeftMessageContent'", TextView.class);
    target.llLeftVoiceInfo = Utils.findRequiredViewAsType(source, R.id.ll_left_voice_info, "field 'llLeftVoiceInfo'", LinearLayout.class);
    target.ivLeftVoice = Utils.findRequiredViewAsType(source, R.id.iv_left_voice, "field 'ivLeftVoice'", ImageView.class);
    target.tvLeftShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_share_title, "field 'tvLeftShareTitle'", TextView.class);
    target.ivLeftShareImage = Utils.findRequiredViewAsType(source, R.id.iv_left_share_image, "field 'ivLeftShareImage'", ImageView.class);
    target.tvLeftShareContent = Utils.findRequiredViewAsType(source, R.id.tv_left_share_content, "field 'tvLeftShareContent'", TextView.class);
    target.rlLeftShareInfo = Utils.findRequiredViewAsType(source, R.id.rl_left_share_info, "field 'rlLeftShareInfo'", RelativeLayout.class);
    // The field name iveftLMessageGift differs from its id iv_left_message_gift; renaming the
    // field means changing this line, its quoted label and the matching line in unbind.
    target.iveftLMessageGift = Utils.findRequiredViewAsType(source, R.id.iv_left_message_gift, "field 'iveftLMessageGift'", ImageView.class);
    target.rlLeftMessage = Utils.findRequiredViewAsType(source, R.id.rl_left_message, "field 'rlLeftMessage'", RelativeLayout.class);
    target.llLeftMessageRedPackage = Utils.findRequiredViewAsType(source, R.id.ll_left_message_red_package, "field 'llLeftMessageRedPackage'", LinearLayout.class);
    target.ivLeftRedPackageSmall = Utils.findRequiredViewAsType(source, R.id.iv_left_red_package_small, "field 'ivLeftRedPackageSmall'", ImageView.class);
    target.llLeftRedPackageYellow = Utils.findRequiredViewAsType(source, R.id.ll_left_red_package_yellow, "field 'llLeftRedPackageYellow'", LinearLayout.class);
    target.tvLeftRedPackageContent = Utils.findRequiredViewAsType(source, R.id.tv_left_red_package_content, "field 'tvLeftRedPackageContent'", TextView.class);
    target.tvLeftRedPackageStatus = Utils.findRequiredViewAsType(source, R.id.tv_left_red_package_status, "field 'tvLeftRedPackageStatus'", TextView.class);
    // Field names here mix camel case and underscores. Each assignment must name exactly the field
    // declared in the holder, and the same name appears again in unbind.
    target.tv_left_money_type = Utils.findRequiredViewAsType(source, R.id.tv_left_money_type, "field 'tv_left_money_type'", TextView.class);
    target.ivLeftMessageImage = Utils.findRequiredViewAsType(source, R.id.iv_left_message_image, "field 'ivLeftMessageImage'", ImageView.class);
    target.iv_message_image_left = Utils.findRequiredViewAsType(source, R.id.iv_message_image_left, "field 'iv_message_image_left'", ImageView.class);
    target.ivLeftVideoImg = Utils.findRequiredViewAsType(source, R.id.iv_left_video_img, "field 'ivLeftVideoImg'", ImageView.class);
    target.iv_message_image_left_video = Utils.findRequiredViewAsType(source, R.id.iv_message_image_left_video, "field 'iv_message_image_left_video'", ImageView.class);
    target.rlLeftMessageVideo = Utils.findRequiredViewAsType(source, R.id.rl_left_message_video, "field 'rlLeftMessageVideo'", RelativeLayout.class);
    target.ivMessageUnreadRed = Utils.findRequiredViewAsType(source, R.id.iv_message_unread_red, "field 'ivMessageUnreadRed'", ImageView.class);
    target.tvLeftMessageVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_left_message_voice_time, "field 'tvLeftMessageVoiceTime'", TextView.class);
    // Shop and map card containers are looked up as RCRelativeLayout and their pictures as
    // SimpleDraweeView, so the layout must use those classes for these ids.
    target.rafl_left_shop = Utils.findRequiredViewAsType(source, R.id.rafl_left_shop, "field 'rafl_left_shop'", RCRelativeLayout.class);
    target.iv_left_shop_cover = Utils.findRequiredViewAsType(source, R.id.iv_left_shop_cover, "field 'iv_left_shop_cover'", SimpleDraweeView.class);
    target.tv_left_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_left_shop_name, "field 'tv_left_shop_name'", TextView.class);
    target.tv_left_shop_price = Utils.findRequiredViewAsType(source, R.id.tv_left_shop_price, "field 'tv_left_shop_price'", TextView.class);
    target.tv_left_shop_buy = Utils.findRequiredViewAsType(source, R.id.tv_left_shop_buy, "field 'tv_left_shop_buy'", TextView.class);
    target.rafl_left_map = Utils.findRequiredViewAsType(source, R.id.rafl_left_map, "field 'rafl_left_map'", RCRelativeLayout.class);
    target.tv_left_map_mame = Utils.findRequiredViewAsType(source, R.id.tv_left_map_mame, "field 'tv_left_map_mame'", TextView.class);
    target.iv_left_map = Utils.findRequiredViewAsType(source, R.id.iv_left_map, "field 'iv_left_map'", SimpleDraweeView.class);
    // Right-side views start here and mirror the left block. The right block has no counterparts
    // for iv_message_image_left, iv_message_image_left_video or ivMessageUnreadRed.
    target.llRightMessageAllInfo = Utils.findRequiredViewAsType(source, R.id.ll_right_message_all_info, "field 'llRightMessageAllInfo'", LinearLayout.class);
    target.civRightHeadImg = Utils.findRequiredViewAsType(source, R.id.civ_right_head_img, "field 'civRightHeadImg'", CircleImageView.class);
    target.tvRightMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_right_message_content, "field 'tvRightMessageContent'", TextView.class);
    target.ivRightMessageift = Utils.findRequiredViewAsType(source, R.id.iv_right_message_gift, "field 'ivRightMessageift'", ImageView.class);
    target.llRightVoiceInfo = Utils.findRequiredViewAsType(source, R.id.ll_right_voice_info, "field 'llRightVoiceInfo'", LinearLayout.class);
    target.ivRightVoice = Utils.findRequiredViewAsType(source, R.id.iv_right_voice, "field 'ivRightVoice'", ImageView.class);
    target.tvRightShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_share_title, "field 'tvRightShareTitle'", TextView.class);
    target.ivRightShareImage = Utils.findRequiredViewAsType(source, R.id.iv_right_share_image, "field 'ivRightShareImage'", ImageView.class);
    target.tvRightShareContent = Utils.findRequiredViewAsType(source, R.id.tv_right_share_content, "field 'tvRightShareContent'", TextView.class);
    target.rlRightShareInfo = Utils.findRequiredViewAsType(source, R.id.rl_right_share_info, "field 'rlRightShareInfo'", RelativeLayout.class);
    // rlRightMessage is looked up after the share views, whereas rlLeftMessage follows the gift
    // image. Each lookup stands alone, so their order does not change the result.
    target.rlRightMessage = Utils.findRequiredViewAsType(source, R.id.rl_right_message, "field 'rlRightMessage'", RelativeLayout.class);
    target.llRightMessageRedPackage = Utils.findRequiredViewAsType(source, R.id.ll_right_message_red_package, "field 'llRightMessageRedPackage'", LinearLayout.class);
    target.ivRightRedPackageSmall = Utils.findRequiredViewAsType(source, R.id.iv_right_red_package_small, "field 'ivRightRedPackageSmall'", ImageView.class);
    target.llRightRedPackageYellow = Utils.findRequiredViewAsType(source, R.id.ll_right_red_package_yellow, "field 'llRightRedPackageYellow'", LinearLayout.class);
    target.tvRightRedPackageContent = Utils.findRequiredViewAsType(source, R.id.tv_right_red_package_content, "field 'tvRightRedPackageContent'", TextView.class);
    target.tvRightRedPackageStatus = Utils.findRequiredViewAsType(source, R.id.tv_right_red_package_status, "field 'tvRightRedPackageStatus'", TextView.class);
    target.tv_right_money_type = Utils.findRequiredViewAsType(source, R.id.tv_right_money_type, "field 'tv_right_money_type'", TextView.class);
    target.ivRightMessageImage = Utils.findRequiredViewAsType(source, R.id.iv_right_message_image, "field 'ivRightMessageImage'", ImageView.class);
    target.ivRightVideoImg = Utils.findRequiredViewAsType(source, R.id.iv_right_video_img, "field 'ivRightVideoImg'", ImageView.class);
    target.rlRightMessageVideo = Utils.findRequiredViewAsType(source, R.id.rl_right_message_video, "field 'rlRightMessageVideo'", RelativeLayout.class);
    target.tvRightMessageVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_right_message_voice_time, "field 'tvRightMessageVoiceTime'", TextView.class);
    // The sending and send-failure indicators and view_temp have no left-side counterpart in this
    // binding.
    target.ivSending = Utils.findRequiredViewAsType(source, R.id.iv_sending, "field 'ivSending'", ImageView.class);
    target.ivSendFailure = Utils.findRequiredViewAsType(source, R.id.iv_send_failure, "field 'ivSendFailure'", ImageView.class);
    // Uses findRequiredView rather than the typed variant, so this id may be any kind of View and
    // no class check is made.
    target.view_temp = Utils.findRequiredView(source, R.id.view_temp, "field 'view_temp'");
    target.rafl_right_shop = Utils.findRequiredViewAsType(source, R.id.rafl_right_shop, "field 'rafl_right_shop'", RCRelativeLayout.class);
    target.iv_right_shop_cover = Utils.findRequiredViewAsType(source, R.id.iv_right_shop_cover, "field 'iv_right_shop_cover'", SimpleDraweeView.class);
    target.tv_right_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_right_shop_name, "field 'tv_right_shop_name'", TextView.class);
    target.tv_right_shop_price = Utils.findRequiredViewAsType(source, R.id.tv_right_shop_price, "field 'tv_right_shop_price'", TextView.class);
    target.tv_right_shop_buy = Utils.findRequiredViewAsType(source, R.id.tv_right_shop_buy, "field 'tv_right_shop_buy'", TextView.class);
    target.rafl_right_map = Utils.findRequiredViewAsType(source, R.id.rafl_right_map, "field 'rafl_right_map'", RCRelativeLayout.class);
    target.tv_right_map_mame = Utils.findRequiredViewAsType(source, R.id.tv_right_map_mame, "field 'tv_right_map_mame'", TextView.class);
    target.iv_right_map = Utils.findRequiredViewAsType(source, R.id.iv_right_map, "field 'iv_right_map'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local so the fields can still be cleared after the field itself is
    // reset.
    SingleChatAdapter.ViewHolder target = this.target;
    // A second call finds target null and throws IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset before the field loop, so any later unbind on this object fails at the check above.
    this.target = null;

    // Nulls every field assigned in the constructor, in the same order. A field added to the
    // constructor needs a matching line here, or the holder keeps a reference to its view after
    // unbinding.
    target.tvMessageTime = null;
    target.tvSysTip = null;
    target.tvRedTip = null;
    target.llLeftMessageAllInfo = null;
    target.civLeftHeadImg = null;
    target.tvLeftMessageContent = null;
    target.llLeftVoiceInfo = null;
    target.ivLeftVoice = null;
    target.tvLeftShareTitle = null;
    target.ivLeftShareImage = null;
    target.tvLeftShareContent = null;
    target.rlLeftShareInfo = null;
    target.iveftLMessageGift = null;
    target.rlLeftMessage = null;
    target.llLeftMessageRedPackage = null;
    target.ivLeftRedPackageSmall = null;
    target.llLeftRedPackageYellow = null;
    target.tvLeftRedPackageContent = null;
    target.tvLeftRedPackageStatus = null;
    target.tv_left_money_type = null;
    target.ivLeftMessageImage = null;
    target.iv_message_image_left = null;
    target.ivLeftVideoImg = null;
    target.iv_message_image_left_video = null;
    target.rlLeftMessageVideo = null;
    target.ivMessageUnreadRed = null;
    target.tvLeftMessageVoiceTime = null;
    target.rafl_left_shop = null;
    target.iv_left_shop_cover = null;
    target.tv_left_shop_name = null;
    target.tv_left_shop_price = null;
    target.tv_left_shop_buy = null;
    target.rafl_left_map = null;
    target.tv_left_map_mame = null;
    target.iv_left_map = null;
    target.llRightMessageAllInfo = null;
    target.civRightHeadImg = null;
    target.tvRightMessageContent = null;
    target.ivRightMessageift = null;
    target.llRightVoiceInfo = null;
    target.ivRightVoice = null;
    target.tvRightShareTitle = null;
    target.ivRightShareImage = null;
    target.tvRightShareContent = null;
    target.rlRightShareInfo = null;
    target.rlRightMessage = null;
    target.llRightMessageRedPackage = null;
    target.ivRightRedPackageSmall = null;
    target.llRightRedPackageYellow = null;
    target.tvRightRedPackageContent = null;
    target.tvRightRedPackageStatus = null;
    target.tv_right_money_type = null;
    target.ivRightMessageImage = null;
    target.ivRightVideoImg = null;
    target.rlRightMessageVideo = null;
    target.tvRightMessageVoiceTime = null;
    target.ivSending = null;
    target.ivSendFailure = null;
    // view_temp is cleared like the typed fields, even though it was looked up without a class
    // check.
    target.view_temp = null;
    target.rafl_right_shop = null;
    target.iv_right_shop_cover = null;
    target.tv_right_shop_name = null;
    target.tv_right_shop_price = null;
    target.tv_right_shop_buy = null;
    target.rafl_right_map = null;
    target.tv_right_map_mame = null;
    target.iv_right_map = null;
  }
}
