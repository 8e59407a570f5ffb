// Stand-in for the Hyphenate (Easemob) IM SDK's contact manager (com.hyphenate.chat.EMContactManager):
// the signed-in user's contacts and blacklist, kept in memory.
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EMContactManager {
    private final EMClient client;
    private final Set<String> contacts = new LinkedHashSet<>();
    private final Set<String> blackList = new LinkedHashSet<>();

    EMContactManager(EMClient client) {
        this.client = client;
    }

    public List<String> getAllContactsFromServer() throws HyphenateException {
        check();
        synchronized (this) {
            return new ArrayList<>(contacts);
        }
    }

    /**
     * The name is added at once here and reason is unused, while the SDK only sends an invitation
     * that the other user must accept.
     */
    public void addContact(String username, String reason) throws HyphenateException {
        check();
        synchronized (this) {
            contacts.add(username);
        }
    }

    public void deleteContact(String username) throws HyphenateException {
        check();
        synchronized (this) {
            contacts.remove(username);
        }
        client.chatManager().deleteConversation(username, true);
    }

    public synchronized List<String> getBlackListUsernames() {
        return new ArrayList<>(blackList);
    }

    public void addUserToBlackList(String username, boolean both) throws HyphenateException {
        check();
        synchronized (this) {
            blackList.add(username);
        }
    }

    public void removeUserFromBlackList(String username) throws HyphenateException {
        check();
        synchronized (this) {
            blackList.remove(username);
        }
    }

    private void check() throws HyphenateException {
        if (client.getCurrentUser() == null) throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
    }

    synchronized void clear() {
        contacts.clear();
        blackList.clear();
    }
}
