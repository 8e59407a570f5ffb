// Stand-in for WebRTC's audio effect settings (org.webrtc.voiceengine.WebRtcAudioUtils).
package org.webrtc.voiceengine;

public class WebRtcAudioUtils {
    /**
     * These flags are stored but never read in this stub, unlike WebRTC, which applies them to
     * audio.
     */
    private static boolean aec, agc, ns;

    public static synchronized void setWebRtcBasedAcousticEchoCanceler(boolean enable) {
        aec = enable;
    }

    public static synchronized void setWebRtcBasedAutomaticGainControl(boolean enable) {
        agc = enable;
    }

    public static synchronized void setWebRtcBasedNoiseSuppressor(boolean enable) {
        ns = enable;
    }
}
