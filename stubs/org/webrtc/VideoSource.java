// Stand-in for WebRTC's video source (org.webrtc.VideoSource).
package org.webrtc;

public class VideoSource extends MediaSource {
    VideoSource() {
    }
}
