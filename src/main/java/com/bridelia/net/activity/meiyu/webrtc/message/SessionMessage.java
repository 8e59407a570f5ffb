package com.bridelia.net.activity.meiyu.webrtc.message;

/**
 * A received session description ("offer" or "answer").
 */
public class SessionMessage {
    public SessionPayload payload;

    public static class SessionPayload {
        public String type;
        public String sdp;
    }
}
