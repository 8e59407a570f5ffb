/*
 * Holds one Context in a static field for code that cannot receive one directly. getContext throws
 * IllegalStateException until setContext has been given a non-null value, and passing null resets
 * it to that state.
 */
package com.bridelia.net.api;

import android.content.Context;

public class AppContextHolder {

    private static Context context;

    public static void setContext(Context context) {
        AppContextHolder.context = context;
    }

    public static Context getContext() {
        ensureInitialized();
        return context;
    }

    public static void ensureInitialized() {
        if (context == null) {
            throw new IllegalStateException(
                    "请先在Application的onCreate()中初始化SudentSDK.init(...)!");
        }
    }
}
