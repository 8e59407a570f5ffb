/*
 * Pops a diamond icon with a reward number at a touch point and floats it up to the top of the
 * container while it fades, sways and shrinks. showReward takes a TextView from a pool of up to 20
 * or builds a new one, adds it to the container and starts one AnimatorSet. The set's end listener
 * removes the view and returns it to the pool, so views are reused across rewards.
 */
package com.bridelia.net.activity.meiyu;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.util.Pools;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridelia.net.R;
import com.bridelia.net.utils.DensityUtils;

import java.util.Random;

public class DiamondRewardAnimator implements View.OnTouchListener {

    /**
     * Side length of each label in pixels, converted from 60dp for the screen density in the
     * constructor.
     */
    private int size;
    public RelativeLayout container;
    /**
     * Holds detached labels for reuse; once 20 are pooled, a release is refused and that view is
     * simply dropped.
     */
    private Pools.SynchronizedPool<TextView> viewPool = new Pools.SynchronizedPool<>(20);
    /**
     * Only the most recent label; each animation's listener keeps its own reference, so
     * overlapping rewards do not clash through this field.
     */
    private TextView label;
    private Context context;
    private int iconRes = R.mipmap.ic_diamond;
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

    public DiamondRewardAnimator(RelativeLayout container, Context context) {
        size = DensityUtils.dpToPx( context,60);
        this.container = container;
        this.context = context;
    }


    /**
     * x and y are container coordinates: the label is centred horizontally on x and its top sits
     * at y. rewardNumber is printed with Java's double formatting, so 5 shows as 5.0.
     */
    public void showReward(float x, float y, double rewardNumber) {
        label = (TextView) viewPool.acquire();
        Random random = new Random();
        if (label == null) {
            label = new TextView(context);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
            params.leftMargin = (int) x - size / 2;
            params.topMargin = (int) y;
            label.setLayoutParams(params);
            Drawable left = context.getResources().getDrawable(iconRes);
            left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
            label.setCompoundDrawables(null, left, null, null);
            label.setText(rewardNumber + "");
            label.setTextColor(context.getResources().getColor(R.color.white));
            label.setGravity(Gravity.CENTER_HORIZONTAL);
        } else {
            // A pooled view still holds the LayoutParams from its last use, so they are edited in
            // place and applied again by addView below.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) label.getLayoutParams();
            layoutParams.leftMargin = (int) x - size / 2;
            layoutParams.topMargin = (int) y;
            Drawable left = context.getResources().getDrawable(iconRes);
            left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
            label.setCompoundDrawables(null, left, null, null);
            label.setText(rewardNumber + "");
            label.setTextColor(context.getResources().getColor(R.color.white));
            label.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        // A pooled view has no parent here, because it was removed from the container when its
        // last animation ended.
        container.addView(label);

        // Every animator starts from an explicit value, so the alpha, scale and translation a
        // pooled view kept from its last run are overwritten.
        ObjectAnimator alpha1 = ObjectAnimator.ofFloat(label, "alpha", 0.0f, 0.8f);
        alpha1.setDuration(500);
        ObjectAnimator scaleX1 = ObjectAnimator.ofFloat(label, "scaleX", 0.0f, 1.2f, 0.8f);
        scaleX1.setDuration(1000);
        ObjectAnimator scaleY1 = ObjectAnimator.ofFloat(label, "scaleY", 0.0f, 1.2f, 0.8f);
        scaleY1.setDuration(1000);
        //alpha
        ObjectAnimator alpha2 = ObjectAnimator.ofFloat(label, "alpha", 0.8f, 0.0f);
        alpha2.setDuration(3000);
        //translationX
        ObjectAnimator translationX = ObjectAnimator.ofFloat(label, "translationX", 0.0f, (random.nextInt(200) - 50), -(random.nextInt(200) - 50), 0.0f);
        translationX.setDuration(6000);


        //scaleX
        ObjectAnimator scaleX2 = ObjectAnimator.ofFloat(label, "scaleX", 1.0f, 0.0f);
        scaleX2.setDuration(300);
        //scaleY
        ObjectAnimator scaleY2 = ObjectAnimator.ofFloat(label, "scaleY", 1.0f, 0.0f);
        scaleY2.setDuration(300);

        //translationY
        ObjectAnimator translationY = ObjectAnimator.ofFloat(label, "translationY", 0.0f, -y);
        ObjectAnimator alpha3 = ObjectAnimator.ofFloat(label, "alpha", 0.3f, 0f);
        alpha3.setDuration(300);
        ObjectAnimator rotation = ObjectAnimator.ofFloat(label, "rotation", 0.0f, +0.0f);
        rotation.setDuration(0);
        translationY.setInterpolator(new AccelerateInterpolator());
        translationY.setDuration(5000);


        // Timeline in ms: the fade-in, pop scale, rise and sway all start at 0. The 3 s fade-out
        // starts at 500, when alpha1 ends. The 300 ms shrink starts at 5000, when the rise ends.
        // The set finishes at 6000 with the sway.
        AnimatorSet animatorSet = new AnimatorSet();
        //开始展现动画==淡入
        animatorSet.play(alpha1).with(scaleX1).with(scaleY1).with(translationY);
        //运动效果
        animatorSet.play(translationX).with(scaleY1).with(translationY);
        //调整角度
        animatorSet.play(rotation).with(alpha2).after(alpha1);
        //消失效果
        animatorSet.play(scaleX2).with(scaleY2).after(translationY);
        // The view is recycled only after every child animator in the set has finished.
        animatorSet.addListener(new TextRecycleListener(label, container));
        animatorSet.start();

    }

    /**
     * Returning true consumes every touch event on a view that uses this listener.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    private class TextRecycleListener implements Animator.AnimatorListener {

        private TextView view;
        private RelativeLayout parent;

        public TextRecycleListener(TextView view, RelativeLayout parent) {
            this.view = view;
            this.parent = parent;
        }

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // The view must be removed before it is pooled, because addView on a view that still
            // has a parent throws when the view is reused.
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
