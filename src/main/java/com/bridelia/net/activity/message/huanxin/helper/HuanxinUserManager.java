/*
 * Holds two thread-safe maps keyed by IM user name: every known user, and the contacts among them.
 * Saving a contact writes to both maps, and a lookup checks users first and then contacts.
 * updateUser only refreshes a contact entry that already exists. The name search copies matches
 * into a new map under the contact map's lock.
 */
package com.bridelia.net.activity.message.huanxin.helper;

import android.text.TextUtils;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.Hashtable;
import java.util.Map;

/**
 * The IM users the app knows (name, avatar, member id), keyed by IM user name; the contacts
 * (friends) among them are also listed apart.
 */
public class HuanxinUserManager {

    private static HuanxinUserManager instance;

    private final Hashtable<String, EaseUser> users = new Hashtable<>();
    /**
     * Kept apart from users so removing a contact leaves its profile known.
     */
    private final Hashtable<String, EaseUser> contacts = new Hashtable<>();

    public static synchronized HuanxinUserManager getInstance() {
        if (instance == null) {
            instance = new HuanxinUserManager();
        }
        return instance;
    }

    public EaseUser getUser(String username) {
        if (username == null) return null;
        EaseUser user = users.get(username);
        // The general map wins when both hold the name; contacts are the fallback.
        return user != null ? user : contacts.get(username);
    }

    public void saveUser(String username, EaseUser user) {
        if (username != null && user != null) users.put(username, user);
    }

    public void updateUser(String username, EaseUser user) {
        saveUser(username, user);
        // A user becomes a contact only through saveContact; here an existing contact entry is
        // just refreshed.
        if (username != null && user != null && contacts.containsKey(username)) contacts.put(username, user);
    }

    public EaseUser getContact(String username) {
        return username == null ? null : contacts.get(username);
    }

    public void saveContact(String username, EaseUser user) {
        if (username == null || user == null) return;
        contacts.put(username, user);
        // Written to both maps, so getUser finds every contact.
        users.put(username, user);
    }

    public void removeContact(String username) {
        if (username != null) contacts.remove(username);
    }

    /** The live contact map. */
    public Map<String, EaseUser> getContactList() {
        return contacts;
    }

    /** Contacts whose nickname contains the given text (all of them for an empty text). */
    public Map<String, EaseUser> getContactList(String name) {
        Hashtable<String, EaseUser> found = new Hashtable<>();
        // Hashtable locks each call but not a whole iteration, so the loop holds the map's own
        // lock to keep concurrent puts from breaking it.
        synchronized (contacts) {
            for (Map.Entry<String, EaseUser> e : contacts.entrySet()) {
                String nick = e.getValue().getNickname();
                // Case-sensitive substring match; contacts with no nickname match only the empty
                // search.
                if (TextUtils.isEmpty(name) || (nick != null && nick.contains(name))) {
                    found.put(e.getKey(), e.getValue());
                }
            }
        }
        return found;
    }
}
