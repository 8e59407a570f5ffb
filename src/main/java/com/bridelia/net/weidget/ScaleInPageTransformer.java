/*
 * Scales pages by their distance from the center: position 0 is full size, -1 and 1 are at
 * minScale (0.85 by default), and pages further out stay at minScale. The delegate from
 * BasePageTransformer runs first; this class then overwrites scale and pivot.
 */
package com.bridelia.net.weidget;

import android.annotation.TargetApi;
import android.support.v4.view.ViewPager;
import android.view.View;

public class ScaleInPageTransformer extends BasePageTransformer {

    private static final float DEFAULT_SCALE = 0.85F;

    private float minScale = DEFAULT_SCALE;

    public ScaleInPageTransformer() {
    }

    public ScaleInPageTransformer(float minScale, ViewPager.PageTransformer transformer) {
        this.minScale = minScale;
        this.transformer = transformer;
    }

    public ScaleInPageTransformer(float minScale) {
        this(minScale, SubtleScaleTransformer.INSTANCE);
    }

    public ScaleInPageTransformer(ViewPager.PageTransformer transformer) {
        this(DEFAULT_SCALE, transformer);
    }

    @TargetApi(11)
    @Override
    public void applyPageTransformation(View page, float position) {
        int pageWidth = page.getWidth();

        page.setPivotY(page.getHeight() / 2);
        page.setPivotX(pageWidth / 2);

        if (position < -1.0F) { // 不在屏幕内
            page.setScaleX(minScale);
            page.setScaleY(minScale);
            // Off-screen left pages pivot on their right edge, matching the pivot a page has at
            // position -1.
            page.setPivotX(pageWidth);
        } else if (position <= 1.0F) { // 在屏幕内
            if (position < 0.0F) { // 左侧页
                // With minScale 0.85, position -0.5 gives 0.5 * 0.15 + 0.85 = 0.925.
                float scale = (position + 1.0F) * (1.0F - minScale) + minScale;
                page.setScaleX(scale);
                page.setScaleY(scale);
                // Pivot X moves from the right edge at -1 (factor 1) to the center at 0 (factor
                // 0.5).
                page.setPivotX(pageWidth * ((1.0F - position) * HALF));
            } else { // 右侧页
                float scale = (1.0F - minScale) * (1.0F - position) + minScale;
                page.setScaleX(scale);
                page.setScaleY(scale);
                // Pivot X moves from the center at 0 to the left edge at 1 (factor 0).
                page.setPivotX(pageWidth * ((1.0F - position) * HALF));
            }
        } else { // 不在屏幕内
            // Off-screen right pages pivot on their left edge, matching the pivot a page has at
            // position 1.
            page.setPivotX(0.0F);
            page.setScaleX(minScale);
            page.setScaleY(minScale);
        }
    }

}
