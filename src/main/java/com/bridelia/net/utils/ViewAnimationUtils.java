/*
 * Provides view animations: a pair of property-animator methods that scale a view and shift it
 * vertically by a dp distance, and three TranslateAnimation slides measured in the view's own
 * height. The property methods change the view's real translation and scale, so
 * scaleDownWithTranslate with the same dpY and endX undoes scaleUpWithTranslate. The slides only
 * move the drawn image and leave the view where it was when they end.
 */
package com.bridelia.net.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class ViewAnimationUtils {

    /**
     * 缩放到指定比例并下移
     *
     * @param dpY     dp数值
     * @param endX    缩放终值
     */
    public final static void scaleUpWithTranslate(Context context, View view, float dpY, float endX) {
        int y = DensityUtils.dp2px(context, dpY);
        // Starts from the current translationY, so repeated calls add up rather than reset.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), view.getTranslationY() + y);
        // Scale always starts at 1.0, so a view that is already scaled jumps back before
        // animating.
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, endX);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, endX);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animatorY).with(animatorX).with(translationY);
        animatorSet.setDuration(500);
        animatorSet.start();
    }

    /**
     * 从指定比例恢复原大小并上移
     *
     * @param dpY     dp数值
     * @param endX    缩放起始值
     */
    public final static void scaleDownWithTranslate(Context context, View view, float dpY, float endX) {
        int y = DensityUtils.dp2px(context, dpY);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), view.getTranslationY() - y);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", endX, 1.0f);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", endX, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animatorY).with(animatorX).with(translationY);
        animatorSet.setDuration(500);
        animatorSet.start();
    }

    /**
     * 从底部推入
     */
    public final static void slideInFromBottom(View view) {
        // Begins one full view height below its place and slides up into it.
        TranslateAnimation mShowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, +1.0f,
                Animation.RELATIVE_TO_SELF, 0);
        mShowAction.setDuration(300);
        view.startAnimation(mShowAction);
    }

    /**
     * 推出到底部
     */
    public final static void slideOutToBottom(View view) {
        // Ends one height lower, but with no fill-after the view reappears in place unless the
        // caller hides it.
        TranslateAnimation mShowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, +1.0f);
        mShowAction.setDuration(300);
        view.startAnimation(mShowAction);
    }

    /**
     * 从头部推入
     */
    public final static void slideInFromTop(View view) {
        // Mirrors slideInFromBottom from one height above, over 500 ms instead of 300.
        TranslateAnimation mShowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0);
        mShowAction.setDuration(500);
        view.startAnimation(mShowAction);
    }
}
