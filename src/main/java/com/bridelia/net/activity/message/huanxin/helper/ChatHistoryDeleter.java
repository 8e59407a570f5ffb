/*
 * Clears the locally held messages of one conversation through the SDK's chat manager.
 */
package com.bridelia.net.activity.message.huanxin.helper;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

/** Removes what is held of one conversation's messages. */
public class ChatHistoryDeleter {

    private final Context context;

    public ChatHistoryDeleter(Context context) {
        this.context = context;
    }

    public void deleteHistory(String conversationId) {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
        // Nothing is done when the SDK holds no conversation with that id.
        if (conversation != null) {
            conversation.clearAllMessages();
        }
    }
}
