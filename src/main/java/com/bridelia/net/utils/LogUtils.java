/*
 * Writes to logcat: debug messages under the fixed tag or a given one, errors under the fixed tag.
 */
package com.bridelia.net.utils;

import android.util.Log;

/** Debug and error logging under the app's tag. */
public class LogUtils {

    private static final String TAG = "MerriApp";

    public static void log(String msg) {
        // String.valueOf turns a null message into the text "null" rather than passing null to
        // Log.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
