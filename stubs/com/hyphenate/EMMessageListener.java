// Stand-in for the Hyphenate (Easemob) IM SDK's message listener (com.hyphenate.EMMessageListener).
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    /** Messages that arrived for this user. */
    void onMessageReceived(List<EMMessage> messages);

    /** A message whose state changed (e.g. a sent message that was delivered to its conversation). */
    void onMessageChanged(EMMessage message, Object change);
}
