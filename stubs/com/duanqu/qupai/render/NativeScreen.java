// Stand-in for the Aliyun short-video SDK's native layer (a plain stand-in: no native renderer here).
package com.duanqu.qupai.render;

import android.graphics.Bitmap;

import java.util.concurrent.atomic.AtomicLong;

/** The native screen renderer: hands out handles and draws nothing; each call reports success (0). */
public class NativeScreen {
    private static final AtomicLong HANDLES = new AtomicLong();

    public static long init(int width, int height, int sdkInt) {
        return HANDLES.incrementAndGet();
    }

    public static void onCreate(long handle) {
    }

    public static void setDefDispMode(long handle, int mode) {
    }

    public static long getPlayTerminal(long handle) {
        return handle;
    }

    public static long getRecordSource(long handle) {
        return handle;
    }

    public static void onChange(long handle, int width, int height) {
    }

    public static int switchEff(long handle, String directory, int index, long start, long duration) {
        return 0;
    }

    public static int addAnimationEff(long handle, String uri, int index, long start, long duration) {
        return 0;
    }

    public static int switchMV(long handle, String path) {
        return 0;
    }

    public static int addImgView(long handle, int index, String path, float x, float y, float width, float height,
                                 float rotation, long start, long last) {
        return 0;
    }

    public static int addImgView(long handle, int index, Bitmap bitmap, float x, float y, float width, float height,
                                 float rotation, long start, long last, boolean adjustTextureSize) {
        return 0;
    }

    public static int addGifView(long handle, int index, String path, float x, float y, float width, float height,
                                 float rotation, boolean loop, long start, long last) {
        return 0;
    }

    public static void hideView(long handle, int index) {
    }

    public static void showView(long handle, int index) {
    }

    public static void deleteView(long handle, int index) {
    }

    public static void draw(long handle) {
    }

    public static void setViewPosition(long handle, int index, float x, float y) {
    }

    public static void setViewFlip(long handle, int index) {
    }

    public static void setViewRotation(long handle, int index, float theta) {
    }

    public static void setViewSize(long handle, int index, float width, float height) {
    }

    public static void setTailBmp(long handle, String path, float x, float y, float width, float height, long duration) {
    }

    public static void setFillBackgroundColor(long handle, int rgb) {
    }

    public static void release(long handle) {
    }
}
