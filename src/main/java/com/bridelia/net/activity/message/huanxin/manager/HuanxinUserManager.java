/*
 * Gives the user store a second entry point under another package, passing each call to the shared
 * helper store so both names read and write the same maps.
 */
package com.bridelia.net.activity.message.huanxin.manager;

import com.hyphenate.easeui.domain.EaseUser;

/** The same user store under the name some screens use; hands on to the helper one. */
public class HuanxinUserManager {

    /**
     * Built eagerly with the class and has no state of its own.
     */
    private static final HuanxinUserManager INSTANCE = new HuanxinUserManager();

    public static HuanxinUserManager getInstance() {
        return INSTANCE;
    }

    private com.bridelia.net.activity.message.huanxin.helper.HuanxinUserManager users() {
        // Looked up on every call rather than cached, so it always reaches the helper's current
        // single instance.
        return com.bridelia.net.activity.message.huanxin.helper.HuanxinUserManager.getInstance();
    }

    public EaseUser getUser(String username) {
        return users().getUser(username);
    }

    public void saveUser(String username, EaseUser user) {
        users().saveUser(username, user);
    }

    public void updateUser(String username, EaseUser user) {
        users().updateUser(username, user);
    }
}
