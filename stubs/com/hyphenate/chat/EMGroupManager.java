// Stand-in for the Hyphenate (Easemob) IM SDK's group manager (com.hyphenate.chat.EMGroupManager): the
// signed-in user's groups, kept in memory (there is no server to sync with).
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMGroupManager {
    private final EMClient client;
    private final Map<String, EMGroup> groups = new LinkedHashMap<>();

    EMGroupManager(EMClient client) {
        this.client = client;
    }

    /** The joined groups; fails like the SDK when no user is signed in. */
    public List<EMGroup> getJoinedGroupsFromServer() throws HyphenateException {
        if (client.getCurrentUser() == null) throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        return getAllGroups();
    }

    public synchronized List<EMGroup> getAllGroups() {
        return new ArrayList<>(groups.values());
    }

    public synchronized EMGroup getGroup(String groupId) {
        return groups.get(groupId);
    }

    /** Creates a group owned by the signed-in user. */
    public EMGroup createGroup(String groupId, String groupName, String[] members) throws HyphenateException {
        String me = client.getCurrentUser();
        if (me == null) throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        if (groupId == null || groupId.isEmpty()) throw new HyphenateException(EMError.GROUP_INVALID_ID, "empty group id");
        EMGroup g = new EMGroup(groupId, groupName);
        g.addMember(me);
        if (members != null) for (String m : members) g.addMember(m);
        synchronized (this) {
            groups.put(groupId, g);
        }
        return g;
    }

    public void leaveGroup(String groupId) throws HyphenateException {
        synchronized (this) {
            if (groups.remove(groupId) == null) throw new HyphenateException(EMError.GROUP_INVALID_ID, "no such group");
        }
        client.chatManager().deleteConversation(groupId, true);
    }

    synchronized void clear() {
        groups.clear();
    }
}
