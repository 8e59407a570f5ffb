// Stand-in for EaseUI's @-mention helper (com.hyphenate.easeui.model.EaseAtMessageHelper): the groups in
// which someone mentioned the signed-in user, from the messages' "em_at_list" attribute.
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EaseAtMessageHelper {
    private static final EaseAtMessageHelper INSTANCE = new EaseAtMessageHelper();
    private final Set<String> atMeGroups = new HashSet<>();

    public static EaseAtMessageHelper get() {
        return INSTANCE;
    }

    /** Notes the groups of the received group messages that mention the user or everyone ("ALL"). */
    public synchronized void parseMessages(List<EMMessage> messages) {
        String me = EMClient.getInstance().getCurrentUser();
        for (EMMessage m : messages) {
            if (m.getChatType() != EMMessage.ChatType.GroupChat) continue;
            String at = m.getStringAttribute("em_at_list", null);
            if (at == null) continue;
            if ("ALL".equalsIgnoreCase(at) || (me != null && at.contains(me))) atMeGroups.add(m.getTo());
        }
    }

    public synchronized boolean hasAtMeMsg(String groupId) {
        return atMeGroups.contains(groupId);
    }

    public synchronized void removeAtMeGroup(String groupId) {
        atMeGroups.remove(groupId);
    }
}
