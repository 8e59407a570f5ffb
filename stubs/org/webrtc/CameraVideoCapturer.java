// Stand-in for WebRTC's camera capturer (org.webrtc.CameraVideoCapturer): names a camera; no frames are taken.
package org.webrtc;

public interface CameraVideoCapturer extends VideoCapturer {
    interface CameraEventsHandler {
        void onCameraError(String error);

        void onCameraOpening(String cameraName);

        void onCameraClosed();
    }
}
