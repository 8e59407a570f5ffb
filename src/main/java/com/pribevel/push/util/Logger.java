package com.pribevel.push.util;

import android.util.Log;

/**
 * Log output of the push receivers, under one tag.
 */
public final class Logger {
    private static final String TAG = "Push";

    private Logger() {
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }
}
