/*
 * Sets every page's X scale to 0.999 regardless of position; INSTANCE is a shared instance holding
 * no state.
 */
package com.bridelia.net.weidget;

import android.support.v4.view.ViewPager;
import android.view.View;

public class SubtleScaleTransformer implements ViewPager.PageTransformer {

    public static final ViewPager.PageTransformer INSTANCE = new SubtleScaleTransformer();

    @Override
    public void transformPage(View page, float position) {
        page.setScaleX(0.999F);
    }

}
