package com.bridelia.net.activity.meiyu.webrtc.message;

/**
 * A signaling message from the socket: who sent it, its type and its payload (an SDP or a candidate).
 */
public class IncomingMessage {
    public String from;
    public String to;
    public String type;
    public IncomingPayload payload;

    public static class IncomingPayload {
        public String type;
        public String sdp;
        public String sdpMid;
        public Integer sdpMLineIndex;
    }
}
