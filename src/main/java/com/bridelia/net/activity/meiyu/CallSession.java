/*
 * Holds one process-wide call socket and the signaling state that every call screen reads. connect
 * builds the socket.io client and registers the static listeners plus the peer client's message
 * handler. It then emits connectAfter with this member's id, and the server's connectAfter reply
 * sets token. answerCall and hangUp flip callConnected, and answerCall also posts a RefreshEvent
 * through EventBus for the open call screen. callPeer opens a ringing screen for an incoming call,
 * and since every field is static, a later connect replaces socket for all readers.
 */
package com.bridelia.net.activity.meiyu;

import android.content.Intent;

import com.bridelia.net.activity.meiyu.webrtc.PeerConnectionClient;
import com.bridelia.net.activity.message.MessageVideoCallAty;
import com.bridelia.net.activity.message.MessageVoiceCallAty;
import com.bridelia.net.app.MerriApp;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.model.CallPeerModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.HttpLogger;

import com.google.gson.Gson;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The call's socket and its state, shared by the call screens and the peer connection client.
 */
public class CallSession {

    /**
     * Null until connect first runs; each connect call assigns a newly built socket here.
     */
    public static Socket socket;
    /** Session token the server gives on "connectAfter"; sent with every signaling message. */
    public static String token;
    /**
     * Set true by answerCall and false by hangUp; volatile so a write from a socket listener
     * thread is seen by threads reading it elsewhere.
     */
    public static volatile boolean callConnected;

    /**
     * Returns the last event argument as text, or "" when there are no arguments or the last one
     * is null; e.g. args ("x", a JSONObject {"token":"t"}) give the string {"token":"t"}.
     */
    private static String lastArg(Object... args) {
        return args == null || args.length == 0 || args[args.length - 1] == null ? "" : args[args.length - 1].toString();
    }

    public static Emitter.Listener connectAfterListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            String data = lastArg(args);
            HttpLogger.logWarn("CallSession", "connectAfter " + data);
            try {
                // optString with a null fallback gives null when the key is absent, so token keeps
                // its earlier value; a payload that is not a JSON object throws and is ignored the
                // same way.
                String t = new JSONObject(data).optString("token", null);
                if (t != null) token = t;
            } catch (Exception ignored) {
            }
        }
    };

    public static Emitter.Listener answerCallListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // Set before the event is posted, so a subscriber that reads callConnected already
            // sees the call as up.
            callConnected = true;
            RefreshEvent event = new RefreshEvent();
            event.callAnswered = true;
            event.callMessage = lastArg(args);
            // Posted on the socket's thread; VideoChatActivity.onEvent therefore moves its view
            // updates onto the UI thread itself.
            EventBus.getDefault().post(event);
        }
    };

    public static Emitter.Listener hangUpListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // Only clears the flag and logs the payload; no screen is closed here.
            callConnected = false;
            HttpLogger.logWarn("CallSession", "hangUp " + lastArg(args));
        }
    };

    /** A call coming in ("callPeer", a CallPeerModel): the ringing screen of its kind opens for the caller. */
    public static Emitter.Listener callPeerListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // Gson returns null for an empty payload, which the check below turns into no action.
            CallPeerModel peer = new Gson().fromJson(lastArg(args), CallPeerModel.class);
            if (peer == null) return;
            // callType "1" picks the video screen; any other value, null included, picks the voice
            // screen.
            Class<?> screen = "1".equals(peer.callType) ? MessageVideoCallAty.class : MessageVoiceCallAty.class;
            // Started from the application context, which has no task of its own, so
            // FLAG_ACTIVITY_NEW_TASK is required; the caller's from* fields become this screen's
            // to* extras, naming whom it talks to.
            MerriApp.appContext.startActivity(new Intent(MerriApp.appContext, screen)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("toMemberId", peer.fromMemberId)
                    .putExtra("toMemberName", peer.fromMemberName)
                    .putExtra("toHeadImgUrl", peer.fromHeadImgUrl));
        }
    };

    public static Emitter.Listener callStatusListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            HttpLogger.logWarn("CallSession", "callStatus " + lastArg(args));
        }
    };

    /**
     * Connects the call socket to the call server at address, with the session's listeners and the
     * client's signaling handler, and announces this member ("connectAfter"), as the call screens do.
     */
    public static void connect(String address, PeerConnectionClient client) throws URISyntaxException {
        // Throws URISyntaxException for a malformed address before socket is reassigned, leaving
        // the previous socket in place.
        socket = IO.socket(address);
        socket.io().reconnection(true);
        socket.connect();
        socket.on("hangUp", hangUpListener);
        socket.on("callStatus", callStatusListener);
        // A new MessageHandler of the given client on each connect; VideoChatActivity removes it
        // with off("message") when its screen closes.
        socket.on("message", client.new MessageHandler().listener);
        socket.on("connectAfter", connectAfterListener);
        socket.on("answerCall", answerCallListener);
        socket.on("callPeer", callPeerListener);
        JSONObject me = new JSONObject();
        try {
            // If put fails, the empty object {} is still emitted.
            me.put("memberId", UserModel.getUserModel().getMemberId());
        } catch (org.json.JSONException ignored) {
        }
        // May be emitted before the connection opens; socket.io-client buffers emits until it is
        // connected.
        socket.emit("connectAfter", me.toString());
    }
}
