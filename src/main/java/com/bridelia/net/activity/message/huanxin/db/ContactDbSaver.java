/*
 * Replaces the shared contact map with a freshly fetched list, then marks the contact sync done,
 * which notifies the connection listeners.
 */
package com.bridelia.net.activity.message.huanxin.db;

import android.content.Context;

import com.bridelia.net.activity.message.huanxin.HuanxinManager;
import com.bridelia.net.activity.message.huanxin.helper.HuanxinUserManager;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;

/** Stores the fetched contact list as the known contacts, replacing the earlier ones. */
public class ContactDbSaver {

    private final Context context;

    public ContactDbSaver(Context context) {
        this.context = context;
    }

    public void saveContactList(List<EaseUser> contactList) {
        HuanxinUserManager users = HuanxinUserManager.getInstance();
        // Only the contact map is emptied; entries in the general user map stay, so getUser can
        // still find a removed contact.
        users.getContactList().clear();
        for (EaseUser user : contactList) {
            users.saveContact(user.getUsername(), user);
        }
        // Called after the loop, so listeners notified by setSynced see the complete new contact
        // list.
        HuanxinManager.getInstance().setSynced(true);
    }
}
