package com.bridelia.net.activity.meiyu.webrtc.message;

/**
 * A signaling message sent over the socket's "message" event.
 */
public class CallMessage {
    public String to;
    public String from;
    public String type;
    public String token;
    public CallPayload payload;

    public static class CallPayload {
        public String type;
        public String sdp;
        public String sdpMid;
        public Integer sdpMLineIndex;
    }
}
