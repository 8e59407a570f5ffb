package com.bridelia.net.utils;

import android.hardware.Camera;

/**
 * Picks a camera preview size.
 */
public class CameraPreviewUtils {

    /**
     * The largest supported preview size, or the current one when the camera lists none.
     */
    public static Camera.Size getOptimalPreviewSize(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size best = parameters.getPreviewSize();
        if (parameters.getSupportedPreviewSizes() != null) {
            for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
                if (best == null || size.width * size.height > best.width * best.height) {
                    best = size;
                }
            }
        }
        return best;
    }
}
