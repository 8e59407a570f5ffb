// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator)'s ViewPagerHelper, under its shortened name.
package net.lucode.hackware.magicindicator;

import android.support.v4.view.ViewPager;

public class f_2 {
    /** bind */
    public static void a(MagicIndicator indicator, ViewPager pager) {
        ViewPagerHelper.bind(indicator, pager);
    }
}
