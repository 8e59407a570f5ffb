// Stand-in for WebRTC's camera list (org.webrtc.CameraEnumerator).
package org.webrtc;

/**
 * WebRTC's interface also declares getSupportedFormats, which this stub leaves out.
 */
public interface CameraEnumerator {
    String[] getDeviceNames();

    boolean isFrontFacing(String deviceName);

    boolean isBackFacing(String deviceName);

    CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler);
}
