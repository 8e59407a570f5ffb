package com.bridelia.net.utils;

import android.content.Context;

/** A tip to the user, shown as a toast. */
public class TipUtils {

    public static void showTip(Context context, String message) {
        ToastUtils.showToast(context, message);
    }
}
