// Stand-in for the Aliyun short-video SDK's native layer (a plain stand-in: no native renderer here).
package com.qu.mp4saver;

import java.util.concurrent.atomic.AtomicLong;

/** The native mp4 recorder: hands out handles and records nothing; each call reports success (0). */
public class NativeRecorder {
    private static final AtomicLong HANDLES = new AtomicLong();

    /** The recorder's event callback (its own name is shortened). */
    public interface a_2 {
    }

    public static long init() {
        return HANDLES.incrementAndGet();
    }

    public static void vSource(long id, long surface) {
    }

    public static void aSource(long id, long audio) {
    }

    public static void setCallBack(long id, a_2 callback) {
    }

    public static int prepareVideo(long id, int width, int height, String url) {
        return 0;
    }

    public static void setMaxFrameDiff(long id, long maxFrameDiff) {
    }

    public static int start(long id) {
        return 0;
    }

    public static void stop(long id) {
    }

    public static void cancel(long id) {
    }

    public static void audioData(long id, long time, int silence, byte[] data) {
    }

    public static void setParam(long id, int key, int value) {
    }

    public static void quietAudioStream(long id) {
    }

    public static void chooseStream(long id, int type, int time) {
    }

    public static void release(long id) {
    }
}
