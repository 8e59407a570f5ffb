package com.bridelia.net.adapter;

import android.content.Context;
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
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.bridelia.net.R;
import com.bridelia.net.view.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The rows of a single chat: a received message on the left, a sent one on the right, each with
 * its time; a sent message shows whether it is still going out or failed.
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
        return messages.size();
    }

    @Override
    public EMMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_single_chat, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        EMMessage message = messages.get(position);
        String text = message.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) message.getBody()).getMessage() : "";
        boolean sent = message.direct() == EMMessage.Direct.SEND;
        holder.tvMessageTime.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(message.getMsgTime())));
        holder.llLeftMessageAllInfo.setVisibility(sent ? View.GONE : View.VISIBLE);
        holder.llRightMessageAllInfo.setVisibility(sent ? View.VISIBLE : View.GONE);
        (sent ? holder.tvRightMessageContent : holder.tvLeftMessageContent).setText(text);
        holder.ivSending.setVisibility(sent && message.status() == EMMessage.Status.INPROGRESS ? View.VISIBLE : View.GONE);
        holder.ivSendFailure.setVisibility(sent && message.status() == EMMessage.Status.FAIL ? View.VISIBLE : View.GONE);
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
