// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator)'s UIUtil, under its shortened name.
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

public final class b_2 {
    private b_2() {
    }

    /** dip2px */
    public static int a(Context context, double dpValue) {
        return UIUtil.dip2px(context, dpValue);
    }
}
