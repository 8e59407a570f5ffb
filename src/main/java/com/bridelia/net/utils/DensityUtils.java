package com.bridelia.net.utils;

import android.content.Context;

/** dp to px, as ScreenUtils does it, under the names its callers use. */
public class DensityUtils {

    public static int dip2px(Context context, float dp) {
        return ScreenUtils.dp2px(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return ScreenUtils.dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return ScreenUtils.dp2px(context, dp);
    }
}
