/*
 * Page transformer base that first runs a delegate transformer, by default
 * SubtleScaleTransformer.INSTANCE, then the subclass's applyPageTransformation on the same page
 * and position; a null delegate is skipped.
 */
package com.bridelia.net.weidget;

import android.annotation.TargetApi;
import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class BasePageTransformer implements ViewPager.PageTransformer {

    public static final float HALF = 0.5F;

    protected ViewPager.PageTransformer transformer = SubtleScaleTransformer.INSTANCE;

    @Override
    @TargetApi(11)
    public void transformPage(View page, float position) {
        if (transformer != null) {
            transformer.transformPage(page, position);
        }
        applyPageTransformation(page, position);
    }

    protected abstract void applyPageTransformation(View page, float position);

}
