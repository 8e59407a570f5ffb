package com.bridelia.net.utils;

import android.app.Activity;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;

import java.util.List;

/**
 * Camera-related utility functions.
 */
public class CameraUtils {
    private static final String TAG = "CameraUtils";

    /**
     * Attempts to find a preview size that matches the provided width and height (which
     * specify the dimensions of the encoded video).  If it fails to find a match it just
     * uses the default preview size for video.
     */
    public static void setPreviewSizeIfSupported(Camera.Parameters parms,
                                                 int width, int height) {
        // Can be null; every use below checks for that first.
        Camera.Size ppsfv = parms.getPreferredPreviewSizeForVideo();
        if (ppsfv != null) {
            Log.d(TAG, "Camera preferred preview size for video is " +
                    ppsfv.width + "x" + ppsfv.height);
        }

        // Only an exact width and height match is accepted. There is no aspect-ratio or
        // nearest-size matching.
        for (Camera.Size size : parms.getSupportedPreviewSizes()) {
            if (size.width == width && size.height == height) {
                parms.setPreviewSize(width, height);
                return;
            }
        }

        Log.w(TAG, "Unable to set preview size to " + width + "x" + height);
        // With no match and no preferred size, the parameters are left unchanged.
        if (ppsfv != null) {
            parms.setPreviewSize(ppsfv.width, ppsfv.height);
        }
        // else use whatever the default size is
    }

    public static void setOptimalPreviewSize(Camera camera) {
        Camera.Size previewSize = CameraPreviewUtils.getOptimalPreviewSize(camera);
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(previewSize.width, previewSize.height);
        camera.setParameters(parameters);
    }

    public static int setPreviewFpsIfSupported(Camera.Parameters params, int desiredFps) {
        // 尝试设置固定的fps范围（如果支持）
        int closestRange[] = new int[2];
        List<int[]> fpsRange = params.getSupportedPreviewFpsRange();
        for (int[] range : fpsRange) {
            // Only fixed ranges (min == max) qualify. Range values are in thousandths of a frame
            // per second, so desiredFps must use that scale too, e.g. 30000 for 30 fps.
            if (range[0] == range[1] && range[0] == desiredFps) {
                params.setPreviewFpsRange(range[0], range[1]);

                return range[0];
            }
        }

        // When nothing matches, the current range is read but not changed. The result is its fixed
        // value, or half its maximum, e.g. [15000, 30000] gives 15000.
        params.getPreviewFpsRange(closestRange);
        int value = closestRange[0] == closestRange[1] ?
                closestRange[0] : closestRange[1] / 2;
        Log.d(TAG, "Couldn't find match for " + desiredFps + ", using " + value);

        return value;
    }

    /**
     根据屏幕旋转方向设置摄像头预览的显示方向

     @param activity 用于获取屏幕旋转方向的 Activity
     @param cameraId 摄像头标识
     @param camera 要设置显示方向的摄像机实例。
     */
    public static void setCameraDisplayOrientation(Activity activity, int cameraId, android.hardware.Camera camera) {
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();

        // 屏幕相对于自然方向的顺时针旋转角度
        int degrees = 0;
        // Any rotation value not listed leaves degrees at 0.
        switch (rotation) {
            case Surface.ROTATION_0: // 0
                degrees = 0;
                break;
            case Surface.ROTATION_90: // 90
                degrees = 90;
                break;
            case Surface.ROTATION_180: // 180
                degrees = 180;
                break;
            case Surface.ROTATION_270: // 270
                degrees = 270;
                break;
        }

        Camera.CameraInfo info = new Camera.CameraInfo();
        android.hardware.Camera.getCameraInfo(cameraId, info);

        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front camera example: orientation 270 with degrees 90 gives 0, then 0. With degrees
            // 0 it gives 270, then 90 after mirroring.
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;  // compensate the mirror
        } else {  // back-facing
            // Adding 360 keeps the value non-negative before the modulo, e.g. orientation 90 with
            // degrees 180 gives 270.
            result = (info.orientation - degrees + 360) % 360;
        }

        camera.setDisplayOrientation(result);
    }

    /**
     * 查找最接近给定预览 fps 的 fps 范围。 我们通过查看上限来匹配。
     *
     * @param params the {@link android.hardware.Camera.Parameters} from the camera.
     * @param fps    the expected frame rate
     * @return The closest matching range.
     */
    public static int[] findClosestFpsRange(Camera.Parameters params, float fps) {
        // 相机框架希望fps为int，因此将所需范围转换为int-as-thousands
        int desired = (int) (fps * 1000);
        int fpsMax, fpsMi, diffMin, diffMax;

        List<int[]> ranges = params.getSupportedPreviewFpsRange();
        // Assumes at least one supported range; an empty list throws here. Index 0 is compared
        // with itself first, which never replaces it.
        int[] closestRange = ranges.get(0);
        for (int i = 0; i < ranges.size(); i++) {
            int[] range = ranges.get(i);
            fpsMi = range[0];
            fpsMax = range[1];
            Log.e(TAG, "supported preview pfs min " + fpsMi + " max " + fpsMax);
            diffMin = Math.abs(fpsMax - desired);
            diffMax = Math.abs(closestRange[1] - desired);

            // 上限差值更小时替换；差值相同时优先选择下限更高的范围
            if (diffMin < diffMax || (diffMin == diffMax && closestRange[0] < fpsMi)) {
                closestRange = range;
            }
        }

        return closestRange;
    }
}
