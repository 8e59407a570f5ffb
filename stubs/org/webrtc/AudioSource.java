// Stand-in for WebRTC's audio source (org.webrtc.AudioSource).
package org.webrtc;

public class AudioSource extends MediaSource {
    AudioSource() {
    }
}
