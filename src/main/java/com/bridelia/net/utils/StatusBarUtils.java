package com.bridelia.net.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * The status bar's height, a view's measured height, and a transparent status bar (through
 * StatusBarUtils2).
 */
public class StatusBarUtils {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The height the view takes: its laid-out height, or its measured one before layout. */
    public static int getViewHeight(View view) {
        if (view.getHeight() > 0) {
            return view.getHeight();
        }
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        return view.getMeasuredHeight();
    }

    public static int getStatusBarHeight(View titleView) { return getViewHeight(titleView); }
    public static int getTitleHeight(View titleView) { return getViewHeight(titleView); }

    public static void setStatusBar(Activity activity) { StatusBarUtils2.setTranslucent(activity); }
    public static void setupStatusBar(Activity activity) { StatusBarUtils2.setTranslucent(activity); }
    public static void setup(Activity activity) { StatusBarUtils2.setTranslucent(activity); }
    public static void init(Activity activity) { StatusBarUtils2.setTranslucent(activity); }
    public static void initStatusBar(Activity activity) { StatusBarUtils2.setTranslucent(activity); }
}
