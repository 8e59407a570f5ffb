// Stand-in for WebRTC's audio device settings (org.webrtc.voiceengine.WebRtcAudioManager).
package org.webrtc.voiceengine;

public class WebRtcAudioManager {
    private static boolean blacklistOpenSLES;

    public static synchronized void setBlacklistDeviceForOpenSLESUsage(boolean enable) {
        blacklistOpenSLES = enable;
    }
}
