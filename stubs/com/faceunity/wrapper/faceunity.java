// Stand-in for the FaceUnity beauty SDK's wrapper (a plain stand-in: no native face tracker here).
package com.faceunity.wrapper;

import java.util.HashSet;
import java.util.Set;

/**
 * Items are plain handles; no face is ever tracked, and the camera texture goes through
 * unchanged.
 */
public class faceunity {
    private static final Set<Integer> ITEMS = new HashSet<>();
    private static int nextItem;
    private static boolean setUp;

    public static synchronized int fuSetup(byte[] data, byte[] arData, byte[] authPack) {
        // Setup succeeds whenever data is non-null. The authPack is ignored here, while the SDK
        // authenticates with it.
        setUp = data != null;
        return setUp ? 1 : 0;
    }

    public static String fuGetVersion() {
        // A fixed string in this stub; the SDK reports its own version.
        return "stand-in";
    }

    public static void fuSetMaxFaces(int maxFaces) {
    }

    public static synchronized int fuCreateItemFromPackage(byte[] data) {
        if (!setUp || data == null) {
            return 0;
        }
        ITEMS.add(++nextItem);
        return nextItem;
    }

    public static int fuItemSetParam(int item, String name, double value) {
        return ITEMS.contains(item) ? 1 : 0;
    }

    public static int fuItemSetParam(int item, String name, String value) {
        return ITEMS.contains(item) ? 1 : 0;
    }

    public static synchronized void fuDestroyItem(int item) {
        ITEMS.remove(item);
    }

    public static synchronized void fuDestroyAllItems() {
        ITEMS.clear();
    }

    public static void fuOnDeviceLost() {
    }

    public static void fuOnCameraChange() {
    }

    public static int fuIsTracking() {
        return 0;
    }

    public static int fuGetSystemError() {
        return 0;
    }

    public static String fuGetSystemErrorString(int error) {
        return "";
    }

    public static int fuDualInputToTexture(byte[] frame, int texture, int flags, int width, int height,
                                           int frameId, int[] items) {
        return texture;
    }

    public static int fuGetFaceInfo(int faceId, String name, float[] values) {
        return 0;
    }
}
