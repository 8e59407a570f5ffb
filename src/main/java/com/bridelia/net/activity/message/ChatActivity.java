package com.bridelia.net.activity.message;

import android.os.Bundle;
import android.text.TextUtils;

import com.bridelia.net.activity.message.huanxin.helper.HuanxinUserManager;
import com.bridelia.net.model.MyGroupEnity;
import com.bridelia.net.utils.IdCounter;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeui.domain.EaseUser;


/**
 * An IM conversation, the chat screen opened by IM name: "userId" names the other side (a user, or
 * a group for chatType 2, a chat room for 3); "forward_msg_id" names a message to send on once the
 * screen opens.
 */
public class ChatActivity extends SingleChatActivity {

    /** Told to the screens opened from here, so they close instead of opening another chat. */
    public static final int launchId = IdCounter.generateId();

    public static ChatActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    protected void readChatTarget() {
        toChatUsername = getIntent().getStringExtra("userId");
        chatType = getIntent().getIntExtra("chatType", 1);
        toName = toChatUsername;
        if (chatType == 1) {
            EaseUser user = HuanxinUserManager.getInstance().getUser(toChatUsername);
            if (user != null) {
                toName = user.getNickname();
                toMemberId = user.getMemberId();
                toHeadUrl = user.getAvatar();
            }
        } else {
            MyGroupEnity group = MyGroupEnity.getModelFromEasemobGroupid(toChatUsername);
            EMGroup imGroup = EMClient.getInstance().groupManager().getGroup(toChatUsername);
            if (!TextUtils.isEmpty(group.getCommunityName())) {
                toName = group.getCommunityName();
            } else if (imGroup != null) {
                toName = imGroup.getGroupName();
            }
        }
    }

    /** A group chat is named after the group's IM id; the app's server knows it by its community id. */
    @Override
    protected String groupCommunityId() {
        String communityId = MyGroupEnity.getModelFromEasemobGroupid(toChatUsername).getCommunityId();
        return TextUtils.isEmpty(communityId) ? toChatUsername : communityId;
    }

    @Override
    protected void onDestroy() {
        if (instance == this) instance = null;
        super.onDestroy();
    }
}
