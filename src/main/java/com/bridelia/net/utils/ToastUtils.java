/*
 * Every toast request ends in the three-argument showToast, which drops empty text and resolves a
 * context. If needed, it moves to the main thread and then swaps the on-screen toast for the new
 * one. The other methods only forward under other names or turn a string resource into text first.
 */
package com.bridelia.net.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.bridelia.net.app.MerriApp;

/**
 * Shows short toasts with the application context, from any thread. The callers use many names
 * for the same two calls: a text toast and a string-resource toast.
 */
public class ToastUtils {

    /**
     * The last toast shown, kept so the next call can cancel it; it is only read and written after
     * the main-thread check, so no locking is needed.
     */
    private static Toast toast;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showToast(final Context context, final String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // A null context falls back to the MerriApp instance. Taking the application context keeps
        // the posted runnable and the toast from holding the caller's activity.
        final Context app = (context != null ? context : MerriApp.getInstance()).getApplicationContext();
        // Off the main thread the same call is posted to the main looper and runs again there,
        // passing the checks and reaching the toast code.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    showToast(app, text);
                }
            });
            return;
        }
        // One toast at a time: a new text replaces the one on screen.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(app, text, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showToast(String text) {
        showToast(null, text);
    }

    /**
     * The resource is read through the MerriApp instance; an empty string resource shows nothing
     * because the text check drops it.
     */
    public static void showToast(int resId) {
        showToast(MerriApp.getInstance().getString(resId));
    }

    public static void show(Context context, String text) { showToast(context, text); }
    public static void show(String text) { showToast(text); }
    public static void show(int resId) { showToast(resId); }
    public static void showShort(Context context, String text) { showToast(context, text); }
    public static void showShort(String text) { showToast(text); }
    public static void showShort(int resId) { showToast(resId); }
    public static void showText(String text) { showToast(text); }
    public static void showMessage(String text) { showToast(text); }
    public static void showToastRes(int resId) { showToast(resId); }
    public static void showRes(int resId) { showToast(resId); }
    public static void showTextRes(int resId) { showToast(resId); }
    public static void showMessageRes(int resId) { showToast(resId); }
    public static void showResText(int resId) { showToast(resId); }
    public static void showShortRes(int resId) { showToast(resId); }
    public static void showResource(int resId) { showToast(resId); }
}
