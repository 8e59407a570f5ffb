/*
 * Answers whether the app's own process is in the foreground, and forwards screen width and
 * decimal formatting to ScreenUtils.
 */
package com.bridelia.net.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/** Whether the app is in front, and the screen width and decimal format its callers take from here. */
public class AppUtils {

    public static boolean isAppInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing activity manager or process list counts as not in front.
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Only the process named after the package is checked; its importance must be exactly
            // IMPORTANCE_FOREGROUND.
            if (info.processName.equals(context.getPackageName())) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    public static int getScreenWidth(Context context) {
        return ScreenUtils.getScreenWidth(context);
    }

    public static String formatDecimal(double value, int scale) {
        return ScreenUtils.formatDecimal(value, scale);
    }
}
