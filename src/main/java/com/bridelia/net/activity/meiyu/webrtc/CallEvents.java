package com.bridelia.net.activity.meiyu.webrtc;

import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;

/**
 * The call's events, as the peer connection client reports them to its screen.
 */
public interface CallEvents {

    interface CallEventsListener {
        void onCallState(String state);

        void onRemoteStream(MediaStream stream);

        void onAddStream(MediaStream stream, int endPoint);

        void onIceCandidates(IceCandidate[] candidates);

        void onStatusChanged(int status);

        /** A connection state by name ("CONNECTING", "CONNECTED", ...): the call state. */
        default void onStatusChanged(String state) {
            onCallState(state);
        }

        default void onLocalStream(MediaStream stream) {
        }

        /** A remote stream arrived for the given slot (numbered from 1). */
        default void onAddRemoteStream(MediaStream stream, int endPoint) {
            onAddStream(stream, endPoint);
            onRemoteStream(stream);
        }

        default void onRemoveRemoteStream(int endPoint) {
        }
    }
}
