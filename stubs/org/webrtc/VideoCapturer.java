// Stand-in for WebRTC's capturer (org.webrtc.VideoCapturer).
package org.webrtc;

public interface VideoCapturer {
    void startCapture(int width, int height, int framerate);

    void stopCapture() throws InterruptedException;

    void dispose();
}
