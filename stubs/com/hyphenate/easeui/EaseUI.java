// Stand-in for the EaseUI kit of the Hyphenate (Easemob) IM SDK (com.hyphenate.easeui.EaseUI): holds the
// app's user profile provider, which EaseUserUtils asks for names and avatars.
package com.hyphenate.easeui;

import com.hyphenate.easeui.domain.EaseUser;

public class EaseUI {
    public interface EaseUserProfileProvider {
        /** The profile of a user (or of a group, by its id), or null when unknown. */
        EaseUser getUser(String username);
    }

    private static final EaseUI INSTANCE = new EaseUI();
    private volatile EaseUserProfileProvider userProvider;

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    public void setUserProfileProvider(EaseUserProfileProvider provider) {
        userProvider = provider;
    }

    public EaseUserProfileProvider getUserProfileProvider() {
        return userProvider;
    }
}
