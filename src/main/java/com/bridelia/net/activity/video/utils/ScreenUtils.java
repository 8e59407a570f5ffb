package com.bridelia.net.activity.video.utils;

import android.content.Context;

/**
 * Screen size helpers for the music cut strip.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
