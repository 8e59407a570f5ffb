package com.bridelia.net.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.EaseImageView;
import com.hyphenate.util.DateUtils;
import com.bridelia.net.R;
import com.bridelia.net.activity.message.huanxin.manager.HuanxinUserManager;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;

public class ConversationAdapter extends BaseQuickAdapter<EMConversation, ConversationAdapter.ConversationViewHolder> {

    private LastMessageFormatter formatter;
    private List<EMConversation> highlightedConversations = new ArrayList<>();

    public ConversationAdapter(int layoutResId, @Nullable List<EMConversation> data, @Nullable List<EMConversation> highlighted) {
        super(layoutResId, data);
        // Replaces the empty default list. Its size is read on every bind.
        this.highlightedConversations = highlighted;
    }

    @Override
    protected void convert(ConversationViewHolder helper, final EMConversation conversation) {

        // A row is tinted when helper.getAdapterPosition() minus getHeaderLayoutCount() is below the number of highlighted
        // conversations. The highlighted conversations are therefore expected at the front of the
        // data. For example, with 2 highlighted, only the first two such positions are tinted and
        // the rest are transparent.
        if (helper.getAdapterPosition() - getHeaderLayoutCount() < highlightedConversations.size()) {
            helper.getView(R.id.ll_item).setBackgroundColor(mContext.getResources().getColor(R.color.base_0F1B2F));
        } else {
            helper.getView(R.id.ll_item).setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        }

        String cid = conversation.conversationId();
        //群聊
        if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
            String groupId = conversation.conversationId();

            if (EaseAtMessageHelper.get().hasAtMeMsg(groupId)) {
                ((TextView) helper.getView(R.id.tv_mentioned)).setText("[有人@我]");
                helper.getView(R.id.tv_mentioned).setVisibility(View.VISIBLE);
            } else {
                ((TextView) helper.getView(R.id.tv_mentioned)).setText("");
                helper.getView(R.id.tv_mentioned).setVisibility(View.GONE);
            }

            EaseUserUtils.setGroupAvatar(mContext, cid, (EaseImageView) helper.getView(R.id.tv_messageHead));
            EaseUserUtils.setGroupNick(cid, (TextView) helper.getView(R.id.tv_chatPerName));

        }
        //个人聊天
        else {
            EaseUser user = EaseUserUtils.getUserInfo(cid);

            // Cached data is used only when there is a nickname that differs from the user name.
            // Otherwise the avatar and nickname are fetched from the server.
            if (user != null && user.getNickname() != null && !user.getNickname().equals(user.getUsername())) {
                EaseUserUtils.setUserAvatar(mContext, cid, (EaseImageView) helper.getView(R.id.tv_messageHead));
                EaseUserUtils.setUserNick(cid, (TextView) helper.getView(R.id.tv_chatPerName));

            } else {
                loadUserInfo(cid, (EaseImageView) helper.getView(R.id.tv_messageHead), (TextView) helper.getView(R.id.tv_chatPerName));

            }

            ((TextView) helper.getView(R.id.tv_mentioned)).setText("");
            helper.getView(R.id.tv_mentioned).setVisibility(View.GONE);
        }

        //设置消息未读条数
        helper.badgeView.setBadgeNumber(conversation.getUnreadMsgCount());
        // The last message is read only when the conversation has messages. An empty conversation
        // leaves the message and time text untouched.
        if (conversation.getAllMsgCount() != 0) {

            EMMessage lastMessage = conversation.getLastMessage();

            String data = null;
            // A formatter's non-null result replaces the default smiley digest below. A null
            // formatter or a null result keeps the digest.
            if (formatter != null) {
                data = formatter.format(lastMessage);
            }

            ((TextView) helper.getView(R.id.tv_chat_message)).setText(EaseSmileUtils.getSmiledText(mContext, EaseCommonUtils.getMessageDigest(lastMessage, mContext)), TextView.BufferType.SPANNABLE);

            if (data != null) {
                ((TextView) helper.getView(R.id.tv_chat_message)).setText(data);
            }

            ((TextView) helper.getView(R.id.tv_chatTime)).setText(DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())));


            if (lastMessage.direct() == EMMessage.Direct.SEND && lastMessage.status() == EMMessage.Status.FAIL) {

            }
        }

        helper.addOnClickListener(R.id.ll_item);
        helper.addOnClickListener(R.id.btnDelete);
    }

    /**
     * Runs asynchronously and writes into the views captured at call time. It also stores the
     * fetched user so it is known locally.
     */
    private void loadUserInfo(String easemobUserName, final EaseImageView easeImageView, final TextView textView) {
        OkGo.<String>post(ApiUrls.QUERY_MEMBER_BY_EASEMOB_NAME).params("easemobUserName", easemobUserName)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // When success is false the row keeps the avatar and name it had
                            // before.
                            if (jsonObject.optBoolean("success")) {
                                JSONObject data = jsonObject.optJSONObject("data");
                                String imgUrl = data.optString("imgUrl");
                                String nickName = data.optString("nickName");
                                String memberId = data.optString("memberId");
                                String mobile = data.optString("mobile");

                                // Built fresh, so the saved or updated entry carries only the
                                // avatar, nickname and memberId from this response.
                                EaseUser easeUser = new EaseUser(easemobUserName);
                                easeUser.setAvatar(imgUrl);
                                easeUser.setNickname(nickName);
                                easeUser.setMemberId(memberId);

                                Glide.with(ConversationAdapter.this.mContext).load(imgUrl).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().error(R.drawable.ease_default_avatar).into(easeImageView);
                                textView.setText(nickName);

                                EaseUser user = HuanxinUserManager.getInstance().getUser(easemobUserName);
                                // A user seen here for the first time is saved as a stranger. A
                                // known user is updated in place.
                                if (user == null) {
                                    easeUser.setFriendStatus("stranger");
                                    HuanxinUserManager.getInstance().saveUser(easemobUserName, easeUser);
                                } else {
                                    HuanxinUserManager.getInstance().updateUser(easemobUserName, easeUser);
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failure only runs the base handling. The row is left as it was.
                        super.onError(response);

                    }
                });

    }

    /**
     * Developer defined last message formatter
     */
    public void setFormatter(LastMessageFormatter formatter) {
        this.formatter = formatter;
    }


    public class ConversationViewHolder extends BaseViewHolder {
        q.rorbin.badgeview.Badge badgeView;

        public ConversationViewHolder(View view) {
            super(view);

            // The badge is attached to tv_messageNum once per holder. Each bind only passes the
            // unread count.
            badgeView = new QBadgeView(ConversationAdapter.this.mContext)
                    .bindTarget(view.findViewById(R.id.tv_messageNum))
                    .setBadgeTextColor(Color.WHITE)
                    .setBadgeBackgroundColor(Color.RED)
                    .setShowShadow(false)
                    .setExactMode(false)
                    .setBadgeGravity(Gravity.CENTER)
                    .setBadgeTextSize(10.0F, true)
                    .setBadgePadding(3.0F, true)
                    .setOnDragStateChangedListener(null);
        }
    }

    /**
     * Return null to keep the default message digest.
     */
    public interface LastMessageFormatter {
        String format(EMMessage lastMessage);
    }
}
