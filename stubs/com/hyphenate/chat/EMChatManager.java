// Stand-in for the Hyphenate (Easemob) IM SDK's chat manager (com.hyphenate.chat.EMChatManager):
// conversations are kept in memory; sending a message stores it in its conversation and tells the listeners.
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final EMClient client;
    private final Hashtable<String, EMConversation> conversations = new Hashtable<>();
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    /** The live map, as the SDK hands it out; callers lock it while they iterate. */
    public Map<String, EMConversation> getAllConversations() {
        return conversations;
    }

    public EMConversation getConversation(String id) {
        return id == null ? null : conversations.get(id);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type) {
        return getConversation(id, type, false);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        if (id == null) return null;
        synchronized (conversations) {
            EMConversation c = conversations.get(id);
            if (c == null && createIfNotExists) {
                c = new EMConversation(id, type == null ? EMConversation.EMConversationType.Chat : type);
                conversations.put(id, c);
            }
            return c;
        }
    }

    public boolean deleteConversation(String id, boolean deleteMessages) {
        EMConversation c = id == null ? null : conversations.remove(id);
        if (c != null && deleteMessages) c.clearAllMessages();
        return c != null;
    }

    /**
     * Sends a message: without a signed-in user it fails; otherwise it is stored in the conversation of
     * its recipient, marked sent, and its callback and the message listeners are told.
     */
    public void sendMessage(EMMessage message) {
        String me = client.getCurrentUser();
        if (me == null) {
            message.setStatus(EMMessage.Status.FAIL);
            if (message.callback != null) message.callback.onError(EMError.USER_NOT_LOGIN, "not logged in");
            return;
        }
        message.setFrom(me);
        message.setStatus(EMMessage.Status.INPROGRESS);
        getConversation(message.conversationId(), EMConversation.typeOf(message.getChatType()), true).insertMessage(message);
        message.setStatus(EMMessage.Status.SUCCESS);
        if (message.callback != null) message.callback.onSuccess();
        for (EMMessageListener l : messageListeners) l.onMessageChanged(message, null);
    }

    /** Hands received messages to their conversations (as unread) and to the message listeners. */
    public void importMessages(List<EMMessage> messages) {
        for (EMMessage m : messages) {
            getConversation(m.conversationId(), EMConversation.typeOf(m.getChatType()), true).insertMessage(m);
        }
        List<EMMessage> copy = Collections.unmodifiableList(messages);
        for (EMMessageListener l : messageListeners) l.onMessageReceived(copy);
    }

    /** Takes a sent message back: it leaves its conversation (here, on both sides at once) and the listeners are told. */
    public void recallMessage(EMMessage message) throws HyphenateException {
        if (client.getCurrentUser() == null) throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        EMConversation c = getConversation(message.conversationId());
        if (c != null) c.removeMessage(message.getMsgId());
        for (EMMessageListener l : messageListeners) l.onMessageChanged(message, null);
    }

    public EMMessage getMessage(String messageId) {
        synchronized (conversations) {
            for (EMConversation c : conversations.values()) {
                EMMessage m = c.getMessage(messageId, false);
                if (m != null) return m;
            }
        }
        return null;
    }

    public int getUnreadMessageCount() {
        int n = 0;
        synchronized (conversations) {
            for (EMConversation c : conversations.values()) n += c.getUnreadMsgCount();
        }
        return n;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) messageListeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    void clear() {
        conversations.clear();
    }
}
