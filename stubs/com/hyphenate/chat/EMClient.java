// Stand-in for the Hyphenate (Easemob) IM SDK's client (com.hyphenate.chat.EMClient): no IM server can be
// had here, so the signed-in user, contacts, groups, conversations and messages live in memory.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager(this);
    private final EMContactManager contactManager = new EMContactManager(this);
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    /** Signs in any non-empty user name and password; the session lives until logout. */
    public void login(String username, String password, EMCallBack callBack) {
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            if (callBack != null) callBack.onError(EMError.INVALID_USER_NAME, "user name or password is empty");
            return;
        }
        synchronized (this) {
            currentUser = username;
        }
        // Listeners and the callback run at once on the calling thread here, while the SDK calls
        // back from its own threads after its server answers.
        for (EMConnectionListener l : connectionListeners) l.onConnected();
        if (callBack != null) callBack.onSuccess();
    }

    /**
     * unbindToken is ignored here, while the SDK uses it to unbind the push token.
     */
    public int logout(boolean unbindToken) {
        synchronized (this) {
            currentUser = null;
        }
        chatManager.clear();
        groupManager.clear();
        contactManager.clear();
        return EMError.EM_NO_ERROR;
    }

    public void logout(boolean unbindToken, EMCallBack callBack) {
        logout(unbindToken);
        if (callBack != null) callBack.onSuccess();
    }

    public synchronized boolean isLoggedInBefore() {
        return currentUser != null;
    }

    /**
     * True whenever a user is signed in, unlike the SDK, which reports the live link to its
     * server.
     */
    public synchronized boolean isConnected() {
        return currentUser != null;
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) connectionListeners.add(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }
}
