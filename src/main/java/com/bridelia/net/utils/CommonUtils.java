package com.bridelia.net.utils;

import android.content.Context;

/** dp to px and number texts for the list adapters; the logic is in ScreenUtils. */
public class CommonUtils {

    public static int dp2px(Context context, float dp) {
        return ScreenUtils.dp2px(context, dp);
    }

    /** A decimal text without trailing zeros ("1.50" gives "1.5"). */
    public static String formatDecimal(String text) {
        return ScreenUtils.formatNumber(text);
    }

    /** A money amount with two decimals. */
    public static String formatMoney(Object amount) {
        return StringUtils.formatDecimal(String.valueOf(amount), 2);
    }
}
