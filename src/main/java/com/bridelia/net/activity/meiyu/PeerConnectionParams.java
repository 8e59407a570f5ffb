/*
 * Immutable bundle of a call's peer connection settings, handed to PeerConnectionClient.init.
 * Every field is final and set only by the constructor, so a built instance cannot change.
 * VideoChatActivity builds one with video on, 640x480 at 30 frames per second, H264 and opus, and
 * null data channel parameters.
 */
package com.bridelia.net.activity.meiyu;

/**
 * The settings of a call's peer connection.
 */
public class PeerConnectionParams {
    public final boolean videoCallEnabled;
    public final boolean loopback;
    public final boolean tracing;
    /**
     * VideoChatActivity passes 640 and 480 here, with 30 for videoFps.
     */
    public final int videoWidth;
    public final int videoHeight;
    public final int videoFps;
    /**
     * VideoChatActivity passes 0 here.
     */
    public final int videoMaxBitrate;
    public final String videoCodec;
    public final boolean videoCodecHwAcceleration;
    public final boolean videoFlexfecEnabled;
    /**
     * VideoChatActivity passes 1 here, with "opus" for audioCodec.
     */
    public final int audioStartBitrate;
    public final String audioCodec;
    public final boolean noAudioProcessing;
    public final boolean aecDump;
    public final boolean useOpenSLES;
    public final boolean disableBuiltInAEC;
    public final boolean disableBuiltInAGC;
    public final boolean disableBuiltInNS;
    public final boolean enableLevelControl;
    public final boolean disableWebRtcAgc;
    /**
     * May be null; VideoChatActivity passes null.
     */
    public final DataChannelParameters dataChannelParameters;

    /**
     * Data channel settings, held the same way: final fields set only by the constructor.
     */
    public static class DataChannelParameters {
        public final boolean ordered;
        public final int maxRetransmitTimeMs;
        public final int maxRetransmits;
        public final String protocol;
        public final boolean negotiated;
        public final int id;

        /**
         * Stores each argument as given, with no range checks; any limits are left to the code
         * that reads them.
         */
        public DataChannelParameters(boolean ordered, int maxRetransmitTimeMs, int maxRetransmits, String protocol, boolean negotiated, int id) {
            this.ordered = ordered;
            this.maxRetransmitTimeMs = maxRetransmitTimeMs;
            this.maxRetransmits = maxRetransmits;
            this.protocol = protocol;
            this.negotiated = negotiated;
            this.id = id;
        }
    }

    /**
     * Twenty-one arguments in field order, stored unchecked; many of them are adjacent booleans,
     * so match each position against the field list when building one, as VideoChatActivity's
     * positional call does.
     */
    public PeerConnectionParams(boolean videoCallEnabled, boolean loopback, boolean tracing, int videoWidth, int videoHeight, int videoFps,
                                int videoMaxBitrate, String videoCodec, boolean videoCodecHwAcceleration, boolean videoFlexfecEnabled,
                                int audioStartBitrate, String audioCodec, boolean noAudioProcessing, boolean aecDump, boolean useOpenSLES,
                                boolean disableBuiltInAEC, boolean disableBuiltInAGC, boolean disableBuiltInNS, boolean enableLevelControl,
                                boolean disableWebRtcAgc, DataChannelParameters dataChannelParameters) {
        this.videoCallEnabled = videoCallEnabled;
        this.loopback = loopback;
        this.tracing = tracing;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.videoFps = videoFps;
        this.videoMaxBitrate = videoMaxBitrate;
        this.videoCodec = videoCodec;
        this.videoCodecHwAcceleration = videoCodecHwAcceleration;
        this.videoFlexfecEnabled = videoFlexfecEnabled;
        this.audioStartBitrate = audioStartBitrate;
        this.audioCodec = audioCodec;
        this.noAudioProcessing = noAudioProcessing;
        this.aecDump = aecDump;
        this.useOpenSLES = useOpenSLES;
        this.disableBuiltInAEC = disableBuiltInAEC;
        this.disableBuiltInAGC = disableBuiltInAGC;
        this.disableBuiltInNS = disableBuiltInNS;
        this.enableLevelControl = enableLevelControl;
        this.disableWebRtcAgc = disableWebRtcAgc;
        this.dataChannelParameters = dataChannelParameters;
    }
}
