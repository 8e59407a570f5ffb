package com.bridelia.net.utils;

import android.content.Context;

/** Network state under the names its callers use; the logic is in ScreenUtils. */
public class NetworkUtils2 {

    public static boolean isNetworkAvailable(Context context) {
        return ScreenUtils.isNetworkAvailable(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return ScreenUtils.isNetworkAvailable(context);
    }
}
