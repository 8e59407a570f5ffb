// Stand-in for WebRTC's Camera1 list (org.webrtc.Camera1Enumerator): the device's cameras through
// android.hardware.Camera; a capturer names a camera and takes no frames.
package org.webrtc;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class Camera1Enumerator implements CameraEnumerator {
    /**
     * captureToTexture is ignored here; WebRTC uses it to choose between texture and byte-buffer
     * frames.
     */
    public Camera1Enumerator(boolean captureToTexture) {
    }

    @Override
    public String[] getDeviceNames() {
        List<String> names = new ArrayList<>();
        // Names are just "Camera " plus the index, and info() parses that index back out; WebRTC's
        // names also give the facing and orientation.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) names.add("Camera " + i);
        return names.toArray(new String[0]);
    }

    private static Camera.CameraInfo info(String deviceName) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(Integer.parseInt(deviceName.substring("Camera ".length())), info);
        return info;
    }

    @Override
    public boolean isFrontFacing(String deviceName) {
        return info(deviceName).facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    @Override
    public boolean isBackFacing(String deviceName) {
        return info(deviceName).facing == Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    @Override
    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        // The capturer's start, stop and dispose do nothing, so no camera is opened and no frames
        // arrive, unlike WebRTC's Camera1Capturer.
        return new IdleCapturer(deviceName);
    }

    static class IdleCapturer implements CameraVideoCapturer {
        final String deviceName;

        IdleCapturer(String deviceName) {
            this.deviceName = deviceName;
        }

        @Override
        public void startCapture(int width, int height, int framerate) {
        }

        @Override
        public void stopCapture() {
        }

        @Override
        public void dispose() {
        }
    }
}
