/*
 * Floats heart images upward over this layout. Each addHeart call adds an ImageView holding a
 * randomly picked heart, plays a short fade-and-grow, then moves the heart along a random cubic
 * Bezier curve while it fades out, and removes it when the sequence ends. Measuring sums the
 * heights of the existing children once, and that sum becomes the bottom margin of the shared
 * layout params, so hearts start just above those children. onSizeChanged caches this view's width
 * and height, which the path code needs. Calling addHeart before the view has a height of at least
 * 2 pixels makes randomPoint call nextInt with a bound of 0, which throws.
 */
package com.bridelia.net.view;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.TypeEvaluator;
import com.nineoldandroids.animation.ValueAnimator;
import com.bridelia.net.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FlowLikeView extends RelativeLayout {

    /**
     * Starts at 0 and is filled on the first measure pass that finds children. If there are no
     * children, or they have no height, it stays 0 and the sum is tried again on the next measure.
     */
    private int childrenHeight; //所有子View的高度和
    /**
     * Taken from the first (red) drawable, and used as the layout box for every heart.
     */
    private int heartWidth, heartHeight;
    private Random random;

    /**
     * Cached in onSizeChanged, and read by createPathAnimator and randomPoint to place the curve's
     * points.
     */
    private int width;  //用来存View的宽高（自身）
    private int height;

    //保存的是爱心的Drawable
    private List<Drawable> hearts;
    //添加到自身的布局参数
    private RelativeLayout.LayoutParams layoutParams;

    public FlowLikeView(Context context) {
        this(context, null);
    }

    public FlowLikeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHearts();
    }

    private void initHearts() {
        //初始化取出爱心
        hearts = new ArrayList<>();
        hearts.add(getHeartDrawable(R.drawable.player_heart_red));
        hearts.add(getHeartDrawable(R.drawable.player_heart_blue));
        hearts.add(getHeartDrawable(R.drawable.player_heart_green));
        hearts.add(getHeartDrawable(R.drawable.player_heart_purple));
        hearts.add(getHeartDrawable(R.drawable.player_heart_yellow));

        // All five hearts are laid out in this box, whatever their own intrinsic sizes.
        heartWidth = hearts.get(0).getIntrinsicWidth();
        heartHeight = hearts.get(0).getIntrinsicHeight();

        //初始化布局规则，水平居中并对齐底部
        layoutParams = new RelativeLayout.LayoutParams(heartWidth, heartHeight);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        random = new Random();
    }

    private Drawable getHeartDrawable(int resId) {
        return ContextCompat.getDrawable(getContext(), resId);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The guard makes the sum run only once. Heart ImageViews added later are children too,
        // but by then childrenHeight is positive, so they are never counted.
        if (childrenHeight <= 0) {
            //获取所有子View的高度
            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                View view = getChildAt(i);
                // Measures each child with this layout's specs so that getMeasuredHeight holds a
                // value before it is added to the sum.
                measureChild(view, widthMeasureSpec, heightMeasureSpec);
                childrenHeight = childrenHeight + view.getMeasuredHeight();
            }
            //爱心布局参数的底部边距为子View的高度和
            layoutParams.bottomMargin = childrenHeight - 0;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //保存自身宽高
        width = getWidth();
        height = getHeight();
    }

    //添加一个爱心
    public void addHeart() {
        ImageView imageView = new ImageView(getContext());
        //设置显示的爱心
        imageView.setImageDrawable(hearts.get(random.nextInt(hearts.size())));
        //设置布局参数
        imageView.setLayoutParams(layoutParams);
        //添加到这个布局中
        addView(imageView);
        //让它动起来
        animateHeart(imageView);
    }

    /**
     * Total run is about 3150 ms: 150 ms of fade-and-grow, then 3000 ms along the path. After that
     * the listener removes the view.
     */
    private void animateHeart(View child) {
        //创建缩放动画集合
        AnimatorSet scaleAnimatorSet = createScaleAnimator(child);
        //创建位移动画（贝塞尔曲线）
        ValueAnimator pathAnimator = createPathAnimator(child);
        //组合动画
        AnimatorSet hearAnimatorSet = new AnimatorSet();
        hearAnimatorSet.setTarget(child);
        // The path starts only after the grow has finished. From then on PositionUpdater takes
        // over alpha, starting at 1 and falling to 0.
        hearAnimatorSet.playSequentially(scaleAnimatorSet, pathAnimator);
        //动画结束后，移除该View
        hearAnimatorSet.addListener(new RemoveViewOnEnd(child));
        hearAnimatorSet.start();
    }

    /**
     * Alpha and both scale axes go from 0.5 to 1.0 together over 150 ms, so a heart appears
     * half-size and half-transparent.
     */
    private AnimatorSet createScaleAnimator(View target) {
        //创建属性动画-改变透明度alpha
        ObjectAnimator a1 = ObjectAnimator.ofFloat(target, "alpha", 0.5f, 1.0f);
        //属性动画-缩放scaleX
        ObjectAnimator a2 = ObjectAnimator.ofFloat(target, "scaleX", 0.5f, 1.0f);
        //属性动画-缩放scaleY
        ObjectAnimator a3 = ObjectAnimator.ofFloat(target, "scaleY", 0.5f, 1.0f);
        //组合动画
        AnimatorSet scaleSet = new AnimatorSet();
        scaleSet.playTogether(a1, a2, a3);
        scaleSet.setDuration(150);
        //给谁设置动画
        scaleSet.setTarget(target);
        return scaleSet;
    }

    /**
     * Start and end points are fixed by the layout, while the two control points are random. That
     * is why each heart bends along a different curve.
     */
    private ValueAnimator createPathAnimator(View target) {
        // startValue 第1个点  endValue 第4个点  中间2个点作为贝塞尔曲线的控制点
        PointF pointF = randomPoint(1);
        PointF pointF2 = randomPoint(2);
        //给定一个确定的初始值
        PointF startValue = new PointF((width - heartWidth) / 2, height - childrenHeight - heartHeight);
        //endValue.x为最终X的位置，红心向左或向右偏移随机距离
        PointF endValue = new PointF(width / 2 + (random.nextBoolean() ? 1 : -1) * random.nextInt(100), 0);
        //创建属性动画,显示爱心view.setX(点.x),view.setY(点.y),属性参照-PositionUpdater类
        ValueAnimator pathAnimator = ValueAnimator.ofObject(new BezierEvaluator(pointF, pointF2), startValue, endValue);
        pathAnimator.setDuration(3000);
        //给谁设置动画
        pathAnimator.setTarget(target);
        //添加监听器
        pathAnimator.addUpdateListener(new PositionUpdater(target));
        return pathAnimator;

    }

    /**
     * x is always at or left of centre, by up to 99 pixels. y lies in [0, height / i). With height
     * 1600, i = 1 allows 0–1599 and i = 2 allows 0–799, so the second control point always sits in
     * the top half.
     */
    private PointF randomPoint(int i) {
        PointF pointF = new PointF();
        pointF.x = width / 2 - random.nextInt(100);
        pointF.y = random.nextInt(height / i);

        return pointF;
    }

    /**
     * 动画执行完毕后移除View
     */
    private class RemoveViewOnEnd extends AnimatorListenerAdapter {

        private View target;

        public RemoveViewOnEnd(View target) {
            this.target = target;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            //移出View
            removeView(target);
        }
    }

    /**
     * 每次画完后更新
     */
    private class PositionUpdater implements ValueAnimator.AnimatorUpdateListener {

        private View target;

        public PositionUpdater(View target) {
            this.target = target;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // The PointF that BezierEvaluator returned for the current fraction. It holds the
            // view's left and top position.
            PointF pointF = (PointF) animation.getAnimatedValue();
            ViewCompat.setX(target, pointF.x);
            ViewCompat.setY(target, pointF.y);
            //透明度随动画进度递减
            float alpha = 1 - animation.getAnimatedFraction();
            ViewCompat.setAlpha(target, alpha);
        }
    }

    /**
     * 三阶贝塞尔曲线估值器
     */
    private class BezierEvaluator implements TypeEvaluator<PointF> {

        private PointF pointF1;
        private PointF pointF2;

        public BezierEvaluator(PointF pointF1, PointF pointF2) {
            this.pointF1 = pointF1;
            this.pointF2 = pointF2;
        }

        @Override
        public PointF evaluate(float t, PointF startValue, PointF endValue) {
            float u = 1 - t;
            // A new PointF is made on each call, so every frame's value is a separate object.
            PointF pointF = new PointF();
            //B(t) = (1 - t)3 * P0 + 3t(1 - t)2 * P1 + 3t2(1 - t) * P2 + t3 * P3, t∈[0,1]
            pointF.x = (float) (u * u * u * startValue.x + 3 * t * u * u * pointF1.x + 3 * t * t * u * pointF2.x
                    + t * t * t * endValue.x);
            pointF.y = (float) (u * u * u * startValue.y + 3 * t * u * u * pointF1.y + 3 * t * t * u * pointF2.y
                    + t * t * t * endValue.y);

            return pointF;
        }
    }

}
