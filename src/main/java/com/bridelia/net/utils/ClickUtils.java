package com.bridelia.net.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bridelia.net.app.MerriApp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Drops a click that comes too soon after the last accepted one, and a few app-wide helpers its
 * callers reach through it (the application, upload parts, file sizes).
 */
public class ClickUtils {

    /** The default window: a second click within this many ms of the last accepted one is dropped. */
    public static final int MIN_CLICK_DELAY_TIME = 1000;

    private static long lastClickTime;

    /** The answer given to the tap being handled now, while inTap holds. */
    private static boolean tapAnswer;
    private static boolean inTap;

    /**
     * True when this click comes within intervalMs of the last accepted click (the caller then
     * ignores it). A dropped click does not move the window. Further checks while the same tap is
     * handled (the same message of the looper) get the first check's answer.
     */
    public static synchronized boolean isFastClick(int intervalMs) {
        if (inTap) {
            return tapAnswer;
        }
        long now = System.currentTimeMillis();
        tapAnswer = lastClickTime != 0 && now - lastClickTime < intervalMs;
        if (!tapAnswer) {
            lastClickTime = now;
        }
        if (Looper.myLooper() != null) {
            inTap = true;
            new Handler(Looper.myLooper()).postAtFrontOfQueue(new Runnable() {
                @Override
                public void run() {
                    endTap();
                }
            });
        }
        return tapAnswer;
    }

    private static synchronized void endTap() {
        inTap = false;
    }

    public static boolean isFastClick() {
        return isFastClick(MIN_CLICK_DELAY_TIME);
    }

    public static boolean isFastDoubleClick() {
        return isFastClick(MIN_CLICK_DELAY_TIME);
    }

    public static boolean isDoubleClick() {
        return isFastClick(MIN_CLICK_DELAY_TIME);
    }

    private static long lastGuardedTime;

    /**
     * A second, longer guard kept on its own clock, so a caller may check it right after
     * isFastDoubleClick() has accepted the same click.
     */
    public static synchronized boolean isClickedWithin(int intervalMs) {
        long now = System.currentTimeMillis();
        if (lastGuardedTime != 0 && now - lastGuardedTime < intervalMs) {
            return true;
        }
        lastGuardedTime = now;
        return false;
    }

    /** The application (callers read its locationHelper). */
    public static MerriApp getInstance() {
        return MerriApp.getInstance();
    }

    public static Context getContext() {
        return MerriApp.getInstance();
    }

    /** One "file" form part per local path, as the upload endpoints take them. */
    public static List<MultipartBody.Part> toMultipartParts(List<String> paths) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        if (paths == null) {
            return parts;
        }
        for (String path : paths) {
            File file = new File(path);
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            parts.add(MultipartBody.Part.createFormData("file", file.getName(), body));
        }
        return parts;
    }

    /** The size of a file, or of everything under a directory, in bytes. */
    public static long getFileSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileSize(child);
            }
        }
        return size;
    }

    public static double getSizeInMb(long bytes) {
        return bytes / 1048576.0;
    }
}
