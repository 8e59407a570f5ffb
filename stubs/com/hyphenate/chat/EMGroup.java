// Stand-in for the Hyphenate (Easemob) IM SDK's group (com.hyphenate.chat.EMGroup).
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMGroup {
    private final String groupId;
    private String groupName;
    private final List<String> members = new ArrayList<>();

    public EMGroup(String groupId, String groupName) {
        this.groupId = groupId;
        this.groupName = groupName;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName == null ? groupId : groupName;
    }

    public synchronized List<String> getMembers() {
        return new ArrayList<>(members);
    }

    synchronized void addMember(String username) {
        if (!members.contains(username)) members.add(username);
    }
}
