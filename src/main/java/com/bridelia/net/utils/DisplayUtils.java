package com.bridelia.net.utils;

import android.content.Context;

/** dp to px under the name ChallengeHomeActivity uses; the logic is in ScreenUtils. */
public class DisplayUtils {

    public static int dpToPx(Context context, float dp) {
        return ScreenUtils.dp2px(context, dp);
    }
}
