/*
 * Builds explicit intents for a target screen, copies in an optional Bundle of extras, and starts
 * them either plainly or for a result. Every plain alias funnels into startActivity(Context,
 * Class, Bundle) and every result alias into startActivityForResult, so flag and extras handling
 * lives in those two. activityList is a static list shared across the app and filled by init.
 */
package com.bridelia.net.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens screens, with or without extras or a result, and keeps the activities that BaseActivity
 * registers so that a flow can close them together.
 */
public class ActivityUtils {

    /**
     * Holds each registered activity once, in the order registered; callers that close a flow
     * iterate it directly.
     */
    public static List<Activity> activityList = new ArrayList<>();

    public static void init(Activity activity) {
        // contains compares with equals, which for activities is identity, so registering the same
        // instance twice keeps one entry.
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public static void startActivity(Context context, Class<?> target, Bundle extras) {
        Intent intent = new Intent(context, target);
        // With null extras the intent carries none.
        if (extras != null) {
            intent.putExtras(extras);
        }
        // A context that is not an Activity, such as the application, has no task to put the
        // screen in, so the framework needs FLAG_ACTIVITY_NEW_TASK to start it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivity(Context context, Class<?> target) {
        startActivity(context, target, null);
    }

    public static void startActivityForResult(Activity activity, Class<?> target, Bundle extras, int requestCode) {
        Intent intent = new Intent(activity, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // The result comes back to this activity's onActivityResult with the same requestCode; no
        // NEW_TASK branch is needed because the caller is an Activity.
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startForResult(Activity activity, Class<?> target, Bundle extras, int requestCode) {
        startActivityForResult(activity, target, extras, requestCode);
    }

    public static void startForResult(Activity activity, Class<?> target, int requestCode) {
        startActivityForResult(activity, target, null, requestCode);
    }

    /**
     * Each alias below passes null or the given extras to startActivity.
     */
    public static void start(Context context, Class<?> target) { startActivity(context, target, null); }
    public static void start(Context context, Class<?> target, Bundle extras) { startActivity(context, target, extras); }
    public static void open(Context context, Class<?> target) { startActivity(context, target, null); }
    public static void openActivity(Context context, Class<?> target) { startActivity(context, target, null); }
    public static void openActivity(Context context, Class<?> target, Bundle extras) { startActivity(context, target, extras); }
    public static void openWithBundle(Context context, Class<?> target, Bundle extras) { startActivity(context, target, extras); }
    public static void startWithBundle(Context context, Class<?> target, Bundle extras) { startActivity(context, target, extras); }
    public static void startWithExtras(Context context, Class<?> target, Bundle extras) { startActivity(context, target, extras); }
    public static void startActivityWithBundle(Context context, Class<?> target, Bundle extras) { startActivity(context, target, extras); }
    public static void startActivityWithExtras(Context context, Class<?> target, Bundle extras) { startActivity(context, target, extras); }
}
