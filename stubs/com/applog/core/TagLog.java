// Stand-in for a tagged logging library (com.applog.core.TagLog); hands on to android.util.Log.
package com.applog.core;

import android.util.Log;

public final class TagLog {
    private static final String DEFAULT_TAG = "TagLog";
    private final String tag;

    private TagLog(String tag) {
        this.tag = tag;
    }

    public static TagLog tag(String tag) {
        return new TagLog(tag == null ? DEFAULT_TAG : tag);
    }

    public void d(String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public void log(Object msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public void warn(String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public void e(String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public void info(String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public void wtf(String msg) {
        Log.wtf(tag, String.valueOf(msg));
    }

    public static void printWtf(String msg) {
        tag(DEFAULT_TAG).wtf(msg);
    }

    public static void printInfo(String msg) {
        tag(DEFAULT_TAG).info(msg);
    }

    public static void printWarn(String msg) {
        tag(DEFAULT_TAG).warn(msg);
    }
}
