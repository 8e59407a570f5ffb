// Stand-in for WebRTC's factory (org.webrtc.PeerConnectionFactory): makes the stand-in peer connections,
// streams, tracks and sources; no media engine runs here.
package org.webrtc;

import android.content.Context;

import java.util.List;

public class PeerConnectionFactory {
    public static class Options {
        public int networkIgnoreMask;
        public boolean disableEncryption;
        public boolean disableNetworkMonitor;
    }

    private static String fieldTrials = "";
    private final Options options;

    public PeerConnectionFactory(Options options) {
        this.options = options;
    }

    public static void initializeInternalTracer() {
    }

    public static void startInternalTracingCapture(String tracingFilename) {
    }

    public static void shutdownInternalTracer() {
    }

    public static void initializeFieldTrials(String trials) {
        fieldTrials = trials == null ? "" : trials;
    }

    /**
     * Does nothing and reports success; WebRTC's version sets up its Android globals.
     */
    public static boolean initializeAndroidGlobals(Context context, boolean videoHwAcceleration) {
        return true;
    }

    /**
     * ICE servers and constraints are ignored here; WebRTC configures the connection with them.
     */
    public PeerConnection createPeerConnection(List<PeerConnection.IceServer> iceServers, MediaConstraints constraints,
                                               PeerConnection.Observer observer) {
        return new PeerConnection(observer);
    }

    public void setVideoHwAccelerationOptions(EglBase.Context localEglContext, EglBase.Context remoteEglContext) {
    }

    public MediaStream createLocalMediaStream(String label) {
        return new MediaStream(label);
    }

    public AudioSource createAudioSource(MediaConstraints constraints) {
        return new AudioSource();
    }

    public AudioTrack createAudioTrack(String id, AudioSource source) {
        return new AudioTrack(id);
    }

    public VideoSource createVideoSource(VideoCapturer capturer) {
        return new VideoSource();
    }

    public VideoTrack createVideoTrack(String id, VideoSource source) {
        return new VideoTrack(id);
    }

    /** No audio engine runs, so there is nothing to dump. */
    public boolean startAecDump(int fileDescriptor, int fileSizeLimitBytes) {
        return false;
    }

    public void stopAecDump() {
    }

    public void dispose() {
    }
}
