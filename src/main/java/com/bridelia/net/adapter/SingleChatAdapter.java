/*
 * Builds ListView rows for chat messages, reusing each inflated item_single_chat view through the
 * ViewHolder stored in its tag. For each message it picks the left or right half by direction,
 * hides all four content blocks of that half, then shows and fills the one block that matches the
 * class of the message body. Picture, video and place blocks pass taps to an optional content
 * listener, while a text block is made unclickable so the list's own item click applies. A long
 * press on any block is sent on to the hosting AdapterView's item long-click listener, so the
 * list's menu still opens even though the block would otherwise take the gesture.
 */
package com.bridelia.net.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gcssloop.widget.RCRelativeLayout;
import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.bridelia.net.R;
import com.bridelia.net.view.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The rows of a chat: a received message on the left, a sent one on the right, each with its
 * time; a text, picture, video or place shows in its own block, and a sent message shows whether
 * it is still going out or failed.
 */
public class SingleChatAdapter extends BaseAdapter {

    private final Context context;
    private final List<EMMessage> messages;

    public SingleChatAdapter(Context context, List<EMMessage> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public int getCount() {
        // messages is held by reference; after messages are added or changed, the owner must call
        // notifyDataSetChanged for the list to follow.
        return messages.size();
    }

    @Override
    public EMMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id moves to another message when messages are
        // inserted before it.
        return position;
    }

    /** Told when the content of a picture, video or place message is tapped. */
    public interface OnContentClickListener {
        void onContentClick(EMMessage message);
    }

    private OnContentClickListener contentClickListener;

    public void setOnContentClickListener(OnContentClickListener listener) {
        contentClickListener = listener;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is offered. The new view keeps its holder as
        // its tag, so later calls skip both the inflation and the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_single_chat, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final EMMessage message = messages.get(position);
        boolean sent = message.direct() == EMMessage.Direct.SEND;
        // The Date constructor takes milliseconds, so getMsgTime is read as epoch milliseconds.
        // The format uses the device locale and leaves out the year.
        holder.tvMessageTime.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(message.getMsgTime())));
        holder.llLeftMessageAllInfo.setVisibility(sent ? View.GONE : View.VISIBLE);
        holder.llRightMessageAllInfo.setVisibility(sent ? View.VISIBLE : View.GONE);
        // The avatar is loaded into the side that is visible; the other side's avatar view is
        // hidden along with its whole half.
        EaseUserUtils.setUserAvatar(context, message.getFrom(), sent ? holder.civRightHeadImg : holder.civLeftHeadImg);
        // The sending and failed marks can show only for sent messages. A received message hides
        // both, so a recycled row never keeps a mark left from an outgoing message.
        holder.ivSending.setVisibility(sent && message.status() == EMMessage.Status.INPROGRESS ? View.VISIBLE : View.GONE);
        holder.ivSendFailure.setVisibility(sent && message.status() == EMMessage.Status.FAIL ? View.VISIBLE : View.GONE);
        View text = sent ? holder.rlRightMessage : holder.rlLeftMessage;
        View image = sent ? holder.ivRightMessageImage : holder.ivLeftMessageImage;
        View video = sent ? holder.rlRightMessageVideo : holder.rlLeftMessageVideo;
        View map = sent ? holder.rafl_right_map : holder.rafl_left_map;
        // All four blocks of the chosen side are hidden first because the recycled view may have
        // shown a different kind of message. The other side's blocks are not reset, since that
        // whole half is hidden.
        text.setVisibility(View.GONE);
        image.setVisibility(View.GONE);
        video.setVisibility(View.GONE);
        map.setVisibility(View.GONE);
        // One block of the side shows the message, by its kind.
        View content;
        if (message.getBody() instanceof EMImageMessageBody) {
            content = image;
            // The picture is loaded from the body's local file path.
            Glide.with(context).load(new File(((EMImageMessageBody) message.getBody()).getLocalUrl())).into((ImageView) image);
        } else if (message.getBody() instanceof EMVideoMessageBody) {
            content = video;
            String thumb = ((EMVideoMessageBody) message.getBody()).getLocalThumb();
            ImageView cover = sent ? holder.ivRightVideoImg : holder.ivLeftVideoImg;
            // Without a local thumbnail the cover falls back to the fixed video background, so a
            // recycled cover never shows another video's frame.
            if (TextUtils.isEmpty(thumb)) {
                cover.setImageResource(R.mipmap.video_background);
            } else {
                Glide.with(context).load(new File(thumb)).into(cover);
            }
        } else if (message.getBody() instanceof EMLocationMessageBody) {
            content = map;
            (sent ? holder.tv_right_map_mame : holder.tv_left_map_mame).setText(((EMLocationMessageBody) message.getBody()).getAddress());
        } else {
            // Any body that is not a picture, video or place ends up here, for example voice. When
            // the body is not text, an empty string is set so no stale text stays from a recycled
            // row.
            content = text;
            String body = message.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) message.getBody()).getMessage() : "";
            (sent ? holder.tvRightMessageContent : holder.tvLeftMessageContent).setText(body);
        }
        content.setVisibility(View.VISIBLE);
        // Passing null for the text block removes a listener left from an earlier bind of another
        // kind; without this, a recycled text block would still fire content clicks.
        content.setOnClickListener(content == text ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contentClickListener != null) contentClickListener.onContentClick(message);
            }
        });
        // setOnClickListener marks the view clickable even when given null, and a clickable block
        // would take the tap before the list's item click. This line undoes that for text blocks.
        content.setClickable(content != text);
        // A long press on the message is the row's long press (its menu), whatever the block.
        final View row = convertView;
        final int at = position;
        content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The cast assumes parent is the AdapterView, such as a ListView, that hosts this
                // adapter.
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) parent;
                // When the list has no long-click listener this returns false and the press is not
                // consumed; otherwise the list listener's result decides.
                return list.getOnItemLongClickListener() != null && list.getOnItemLongClickListener().onItemLongClick(list, row, at, at);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView tvMessageTime;
        TextView tvSysTip;
        TextView tvRedTip;
        LinearLayout llLeftMessageAllInfo;
        CircleImageView civLeftHeadImg;
        TextView tvLeftMessageContent;
        LinearLayout llLeftVoiceInfo;
        ImageView ivLeftVoice;
        TextView tvLeftShareTitle;
        ImageView ivLeftShareImage;
        TextView tvLeftShareContent;
        RelativeLayout rlLeftShareInfo;
        ImageView iveftLMessageGift;
        RelativeLayout rlLeftMessage;
        LinearLayout llLeftMessageRedPackage;
        ImageView ivLeftRedPackageSmall;
        LinearLayout llLeftRedPackageYellow;
        TextView tvLeftRedPackageContent;
        TextView tvLeftRedPackageStatus;
        TextView tv_left_money_type;
        ImageView ivLeftMessageImage;
        ImageView iv_message_image_left;
        ImageView ivLeftVideoImg;
        ImageView iv_message_image_left_video;
        RelativeLayout rlLeftMessageVideo;
        ImageView ivMessageUnreadRed;
        TextView tvLeftMessageVoiceTime;
        RCRelativeLayout rafl_left_shop;
        SimpleDraweeView iv_left_shop_cover;
        TextView tv_left_shop_name;
        TextView tv_left_shop_price;
        TextView tv_left_shop_buy;
        RCRelativeLayout rafl_left_map;
        TextView tv_left_map_mame;
        SimpleDraweeView iv_left_map;
        LinearLayout llRightMessageAllInfo;
        CircleImageView civRightHeadImg;
        TextView tvRightMessageContent;
        ImageView ivRightMessageift;
        LinearLayout llRightVoiceInfo;
        ImageView ivRightVoice;
        TextView tvRightShareTitle;
        ImageView ivRightShareImage;
        TextView tvRightShareContent;
        RelativeLayout rlRightShareInfo;
        RelativeLayout rlRightMessage;
        LinearLayout llRightMessageRedPackage;
        ImageView ivRightRedPackageSmall;
        LinearLayout llRightRedPackageYellow;
        TextView tvRightRedPackageContent;
        TextView tvRightRedPackageStatus;
        TextView tv_right_money_type;
        ImageView ivRightMessageImage;
        ImageView ivRightVideoImg;
        RelativeLayout rlRightMessageVideo;
        TextView tvRightMessageVoiceTime;
        ImageView ivSending;
        ImageView ivSendFailure;
        View view_temp;
        RCRelativeLayout rafl_right_shop;
        SimpleDraweeView iv_right_shop_cover;
        TextView tv_right_shop_name;
        TextView tv_right_shop_price;
        TextView tv_right_shop_buy;
        RCRelativeLayout rafl_right_map;
        TextView tv_right_map_mame;
        SimpleDraweeView iv_right_map;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
