/*
 * Floats a randomly chosen heart image up from a touch point to the top of the container, fading,
 * swaying and shrinking on the way. showHeart reuses an ImageView from a pool of up to 20 or
 * creates one, adds it to the container and starts one AnimatorSet. The set's end listener
 * detaches the view and puts it back in the pool.
 */
package com.bridelia.net.activity.meiyu;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v4.util.Pools;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bridelia.net.R;
import com.bridelia.net.utils.DensityUtils;

import java.util.Random;

public class LoveHeartAnimator implements View.OnTouchListener {

    /**
     * Width and height of each heart in pixels, converted from 60dp.
     */
    private int size;
    public RelativeLayout container;
    private Pools.SynchronizedPool<ImageView> viewPool = new Pools.SynchronizedPool<>(20);
    /**
     * The last heart shown; listeners hold their own view, so a new heart can start while earlier
     * ones are still animating.
     */
    private ImageView currentView;
    private Context context;
    /**
     * There are five images, and showHeart indexes them with nextInt(5), so that bound must match
     * this array's length.
     */
    private int[] heartDrawables = new int[]{
            R.drawable.love_06,
            R.drawable.love_07,
            R.drawable.love_08,
            R.drawable.love_09,
            R.drawable.love_10

    };
    private float[] offsets = new float[]{
            -50,
            -40,
            -30,
            -20,
            -10,
            10,
            20,
            30,
            40,
            50
    };

    public LoveHeartAnimator(RelativeLayout container, Context context) {
        size = DensityUtils.dpToPx( context,60);
        this.container = container;
        this.context = context;
    }

    /**
     * Places the heart with its horizontal centre at x and its top at y, in container coordinates.
     * For example, x = 500 with a 180 px size gives a leftMargin of 410.
     */
    public void showHeart(float x, float y) {
        currentView = (ImageView) viewPool.acquire();

        Random random = new Random();
        if (currentView == null) {
            currentView = new ImageView(context);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
            params.leftMargin = ((int) x) - size / 2;
            params.topMargin = ((int) y);
            currentView.setLayoutParams(params);
            currentView.setImageResource(heartDrawables[random.nextInt(5)]);
        } else {
            // Reused views keep their old params, which are edited in place; addView applies them.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) currentView.getLayoutParams();
            layoutParams.leftMargin = (int) x - size / 2;
            layoutParams.topMargin = (int) y;
            currentView.setImageResource(heartDrawables[random.nextInt(5)]);

        }
        container.addView(currentView);

        // Animations start from fixed values, so the alpha, scale and translation a recycled view
        // kept from its last run do not carry over.
        ObjectAnimator alpha1 = ObjectAnimator.ofFloat(currentView, "alpha", 0.0f, 0.8f);
        alpha1.setDuration(500);
        ObjectAnimator scaleX1 = ObjectAnimator.ofFloat(currentView, "scaleX", 0.0f, 1.2f, 0.8f);
        scaleX1.setDuration(1000);
        ObjectAnimator scaleY1 = ObjectAnimator.ofFloat(currentView, "scaleY", 0.0f, 1.2f, 0.8f);
        scaleY1.setDuration(1000);
        //alpha
        ObjectAnimator alpha2 = ObjectAnimator.ofFloat(currentView, "alpha", 0.8f, 0.0f);
        alpha2.setDuration(3000);
        //translationX
        ObjectAnimator translationX = ObjectAnimator.ofFloat(currentView, "translationX", 0.0f, (random.nextInt(200) - 50), -(random.nextInt(200) - 50), 0.0f);
        translationX.setDuration(6000);


        //scaleX
        ObjectAnimator scaleX2 = ObjectAnimator.ofFloat(currentView, "scaleX", 1.0f, 0.0f);
        scaleX2.setDuration(300);
        //scaleY
        ObjectAnimator scaleY2 = ObjectAnimator.ofFloat(currentView, "scaleY", 1.0f, 0.0f);
        scaleY2.setDuration(300);

        //translationY
        ObjectAnimator translationY = ObjectAnimator.ofFloat(currentView, "translationY", 0.0f, -y);
        ObjectAnimator alpha3 = ObjectAnimator.ofFloat(currentView, "alpha", 0.3f, 0f);
        alpha3.setDuration(300);
        ObjectAnimator rotation = ObjectAnimator.ofFloat(currentView, "rotation", 0.0f, +0.0f);
        rotation.setDuration(0);
        translationY.setInterpolator(new AccelerateInterpolator());
        translationY.setDuration(5000);


        // Start times: the fade-in, pop, rise and drift start at 0 ms. The fade-out starts at 500
        // ms, after alpha1. The shrink starts at 5000 ms, after the rise. Everything is done at
        // 6000 ms.
        AnimatorSet animatorSet = new AnimatorSet();
        //开始展现动画==淡入
        animatorSet.play(alpha1).with(scaleX1).with(scaleY1).with(translationY);
        //运动效果
        animatorSet.play(translationX).with(scaleY1).with(translationY);
        //调整角度
        animatorSet.play(rotation).with(alpha2).after(alpha1);
        //消失效果
        animatorSet.play(scaleX2).with(scaleY2).after(translationY);
        // Recycling waits for the end of the whole set, not of any single animator.
        animatorSet.addListener(new ViewRecycleListener(currentView, container));
        animatorSet.start();

    }

    /**
     * Always returns true, so touches on a view using this listener are consumed and not passed
     * on.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    private class ViewRecycleListener implements Animator.AnimatorListener {

        private ImageView view;
        private RelativeLayout parent;

        public ViewRecycleListener(ImageView view, RelativeLayout parent) {
            this.view = view;
            this.parent = parent;
        }

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // The view must lose its parent before it can be added again on reuse, since addView
            // on a view that has a parent throws.
            parent.removeView(view);
            viewPool.release(view);
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

}
