package com.bridelia.net.activity.meiyu.webrtc.message;

/**
 * An SDP description or an ICE candidate as sent to the other side.
 */
public class SignalingMessage {
    public String type;
    public String sdp;
    public CandidatePayload candidate;

    public class CandidatePayload {
        public int sdpMLineIndex;
        public String sdpMid;
        public String sdp;
    }
}
