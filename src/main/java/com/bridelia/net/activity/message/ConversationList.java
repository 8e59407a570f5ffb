/*
 * Keeps one IM conversation's messages in a ListView. The constructor binds the adapter to the
 * shared messages list, registers itself with the chat manager and loads once. Each received or
 * changed message then reloads the whole list on the UI thread. The owner must call release() when
 * its screen ends, because the listener stays registered until then.
 */
package com.bridelia.net.activity.message;

import android.app.Activity;
import android.widget.ListView;

import com.bridelia.net.adapter.SingleChatAdapter;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of a chat screen's IM conversation in its list: filled when made, and again
 * whenever a message arrives or changes, until released.
 */
class ConversationList implements EMMessageListener {

    /**
     * The adapter holds this same list object, so refresh() clears and refills it in place rather
     * than replacing it.
     */
    final List<EMMessage> messages = new ArrayList<>();
    final SingleChatAdapter adapter;
    private final Activity activity;
    private final ListView list;
    private final String conversationId;
    private final EMConversation.EMConversationType type;

    ConversationList(Activity activity, ListView list, String conversationId, EMConversation.EMConversationType type) {
        this.activity = activity;
        this.list = list;
        this.conversationId = conversationId;
        this.type = type;
        adapter = new SingleChatAdapter(activity, messages);
        list.setAdapter(adapter);
        EMClient.getInstance().chatManager().addMessageListener(this);
        refresh();
    }

    /** Shows the messages held for the conversation, marked read, the last one in sight. */
    void refresh() {
        // Everything is reloaded rather than appended, so a changed message is redrawn the same
        // way as a new one. Clearing first keeps duplicates out.
        messages.clear();
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId, type, true);
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
            messages.addAll(conversation.getAllMessages());
        }
        adapter.notifyDataSetChanged();
        list.setSelection(messages.size() - 1);
    }

    void release() {
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    @Override
    public void onMessageReceived(List<EMMessage> received) {
        refreshOnUi();
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
        refreshOnUi();
    }

    private void refreshOnUi() {
        // Callbacks are posted to the UI thread so that the adapter and the ListView are only
        // changed there.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
    }
}
