/*
 * Wraps the IM SDK client as one shared object. It reports login state from the SDK and keeps two
 * flags, syncing and synced, for the contact fetch. It fans the SDK's connect and disconnect
 * events out to the app's own listeners. Marking the contacts synced also sends every listener the
 * current login state.
 */
package com.bridelia.net.activity.message.huanxin;

import com.bridelia.net.activity.message.huanxin.helper.HuanxinUserManager;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's hold on the IM session: whether it is signed in, whether the contact list has been
 * synced, and who listens for connection changes.
 */
public class HuanxinManager {

    public interface ConnectionListener {
        void onConnectionChanged(boolean connected);
    }

    private static HuanxinManager instance;

    /**
     * Copy-on-write lets listeners add or remove themselves while a notification loop runs, since
     * each loop walks a snapshot.
     */
    private final List<ConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private boolean syncing;
    private boolean synced;

    private HuanxinManager() {
        // Registered once, when the single instance is first built; every later SDK event is
        // relayed through notifyConnection.
        EMClient.getInstance().addConnectionListener(new EMConnectionListener() {
            @Override
            public void onConnected() {
                notifyConnection(true);
            }

            @Override
            public void onDisconnected(int error) {
                notifyConnection(false);
            }
        });
    }

    public static synchronized HuanxinManager getInstance() {
        if (instance == null) {
            instance = new HuanxinManager();
        }
        return instance;
    }

    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    public void addConnectionListener(ConnectionListener listener) {
        // Null and duplicate listeners are ignored, so each listener is told once per event.
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(ConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public synchronized boolean isSynced() {
        return synced;
    }

    public synchronized boolean isSyncing() {
        return syncing;
    }

    public synchronized void setSyncing(boolean syncing) {
        this.syncing = syncing;
    }

    /** Marks the contact list synced and tells the listeners the session is up. */
    public void setSynced(boolean synced) {
        // Both flags change under the lock together, so a reader never sees synced set while
        // syncing is still true.
        synchronized (this) {
            this.synced = synced;
            this.syncing = false;
        }
        // Listeners are called after the lock is released, with the SDK's login state rather than
        // true, so a signed-out session reports false.
        notifyConnection(isLoggedIn());
    }

    public Map<String, EaseUser> getContactList() {
        return HuanxinUserManager.getInstance().getContactList();
    }

    private void notifyConnection(boolean connected) {
        for (ConnectionListener l : connectionListeners) {
            l.onConnectionChanged(connected);
        }
    }
}
