package com.bridelia.net.utils;

import android.content.Context;

/** The login gate under the names the goods screens use; the logic is in ScreenUtils. */
public class LoginUtils {

    public static boolean isLogin(Context context) {
        return ScreenUtils.isLogin(context);
    }

    public static boolean checkLogin(Context context) {
        return ScreenUtils.checkLogin(context);
    }
}
