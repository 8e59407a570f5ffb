// Stand-in for EaseUI's read-receipt ("ding") helper (com.hyphenate.easeui.model.EaseDingMessageHelper):
// the users who acknowledged each message, by conversation, kept in memory.
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMConversation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EaseDingMessageHelper {
    private static final EaseDingMessageHelper INSTANCE = new EaseDingMessageHelper();
    private final Map<String, Map<String, List<String>>> acks = new HashMap<>();

    public static EaseDingMessageHelper get() {
        return INSTANCE;
    }

    /** Forgets the acknowledgements of a deleted conversation. */
    public synchronized void delete(EMConversation conversation) {
        acks.remove(conversation.conversationId());
    }
}
