package com.bridelia.net.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Colours the status bar, or makes it transparent with the content drawn under it, and picks
 * dark or light status bar icons. The callers use several names for each of these.
 */
public class StatusBarUtils2 {

    /** Colours the status bar; alpha (0-255) darkens the colour as a translucent black layer. */
    public static void setColor(Activity activity, int color, int alpha) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(blend(color, alpha));
    }

    /** color with a black layer of the given alpha laid over it. */
    static int blend(int color, int alpha) {
        if (alpha <= 0) {
            return color;
        }
        float keep = 1 - Math.min(alpha, 255) / 255f;
        int r = (int) (Color.red(color) * keep + 0.5f);
        int g = (int) (Color.green(color) * keep + 0.5f);
        int b = (int) (Color.blue(color) * keep + 0.5f);
        return Color.argb(255, r, g, b);
    }

    /**
     * Draws the content under a transparent status bar; alpha darkens the bar. The view (the
     * caller's title bar to push down) may be null.
     */
    public static void setTranslucent(Activity activity, int alpha, View offsetView) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.argb(Math.max(0, Math.min(alpha, 255)), 0, 0, 0));
        if (offsetView != null) {
            offsetView.setPadding(offsetView.getPaddingLeft(), offsetView.getPaddingTop() + StatusBarUtils.getStatusBarHeight(activity),
                    offsetView.getPaddingRight(), offsetView.getPaddingBottom());
        }
    }

    public static void setTranslucent(Activity activity) {
        setTranslucent(activity, 0, null);
    }

    /** Dark status bar icons, for a light bar. */
    public static void setStatusBarMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static void setStatusBar(Activity activity, int alpha, View offsetView) { setTranslucent(activity, alpha, offsetView); }
    public static void setTransparentStatusBar(Activity activity, int alpha, View offsetView) { setTranslucent(activity, alpha, offsetView); }
    public static void setStatusBar(Activity activity) { setTranslucent(activity); }
    public static void setTransparent(Activity activity) { setTranslucent(activity); }
    public static void setTranslucentStatus(Activity activity) { setTranslucent(activity); }
    public static void initStatusBar(Activity activity) { setTranslucent(activity); }
    public static void setupStatusBar(Activity activity) { setTranslucent(activity); }
    public static void applyStatusBarMode(Activity activity) { setStatusBarMode(activity); }
    public static void applyStatusBarStyle(Activity activity) { setStatusBarMode(activity); }
    public static void setStatusBarStyle(Activity activity) { setStatusBarMode(activity); }
}
