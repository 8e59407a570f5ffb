/*
 * Draws a filled sine wave that scrolls sideways, anchored to the top or bottom edge as the
 * direction attribute sets. The constructor reads the attributes, sets up the paint and creates an
 * endlessly repeating animator whose only job is to call invalidate. Each onDraw then moves the
 * phase and rebuilds the wave path, so the scrolling speed depends on how often frames are drawn.
 * The animator starts through autoStart or startWave; it is cancelled on detach and restarted on
 * the next attach if it was running.
 */
package com.bridelia.net.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.bridelia.net.R;

/**
 * 用三角函数画波浪
 */
public class WaveViewBySinCos extends View {

    private static final int WAVE_MODE_FIRST = 0;
    private static final int WAVE_MODE_SECOND = 1;
    private static final int DIRECTION_UP = 0;
    private static final int DIRECTION_DOWN = 1;

    /**
     * ARGB with alpha 0xAA, so the default fill is partly transparent; the color attribute can
     * replace it.
     */
    private int waveColor = 0xAAFF7E37;

    /**
     * 波浪路径
     */
    private Path wavePath;

    /**
     * 振幅
     */
    private int amplitude;

    /**
     * 角速度
     */
    private double angularSpeed;

    /**
     * 波偏移量
     */
    private double waveOffset;

    /**
     * 绘制波浪的画笔
     */
    private Paint paint;

    /**
     * 位移值
     */
    private float phase;

    /**
     * 动画速度
     */
    private float speed = 3;

    /**
     * 动画启动
     */
    private boolean autoStart;

    /**
     * 绘制模式
     */
    private int mode;
    /**
     * DIRECTION_UP places the wave near the bottom and fills from it up to the top edge;
     * DIRECTION_DOWN places it near the top and fills down to the bottom edge.
     */
    private int direction;
    /**
     * 纵坐标偏移量
     */
    private int yOffset;

    private Context context;

    /**
     * 动画对象
     */
    private ValueAnimator animator;

    /**
     * 动画在离开窗口时正在运行，重新附加时恢复
     */
    private boolean restartOnAttach;

    public WaveViewBySinCos(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        readAttributes(attrs);

        // Setting the baseline to the amplitude keeps every y between 0 and 2×amplitude, so one
        // extreme of the wave touches the anchoring edge. With an amplitude of 10 px, y runs from
        // 0 to 20.
        yOffset = amplitude;

        initPaint();
        // The view has no width yet when this runs; only the animator's timing and repeat count
        // matter, because its value is never read.
        initAnimator();
    }

    /**
     * 读取属性（按RadarWaveView属性下标）
     *
     * @param attrs
     */
    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadarWaveView);
        // Attributes are read by position in the RadarWaveView styleable, so these indices must
        // follow that styleable's order.
        mode = typedArray.getInt(8, WAVE_MODE_FIRST);
        direction = typedArray.getInt(4, DIRECTION_DOWN);
        amplitude = typedArray.getDimensionPixelOffset(0, dipToPx(10));
        waveColor = typedArray.getColor(1, waveColor);
        speed = typedArray.getFloat(5, speed);
        waveOffset = typedArray.getFloat(7, 0);
        autoStart = typedArray.getBoolean(6, false);
        typedArray.recycle();
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        wavePath = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(waveColor);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 计算角速度
        angularSpeed = 2 * Math.PI / getWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Both mode values end in the same direction switch, so mode makes no visible difference
        // between these two values, and any other mode draws nothing.
        switch (mode) {
            case WAVE_MODE_FIRST:
                drawModeTwo(canvas);
                break;
            case WAVE_MODE_SECOND:
                drawModeOne(canvas);
                break;
            default:
                break;
        }
    }

    /**
     * 按方向绘制波浪
     *
     * @param canvas 画布
     */
    private void drawModeOne(Canvas canvas) {
        // A direction outside the two constants leaves the canvas blank.
        switch (direction) {
            case DIRECTION_UP:
                drawWaveUp(canvas);
                break;
            case DIRECTION_DOWN:
                drawWaveDown(canvas);
                break;
            default:
                break;
        }
    }

    /**
     * 按方向绘制波浪
     *
     * @param canvas 画布
     */
    private void drawModeTwo(Canvas canvas) {
        switch (direction) {
            case DIRECTION_UP:
                drawWaveUp(canvas);
                break;
            case DIRECTION_DOWN:
                drawWaveDown(canvas);
                break;
            default:
                break;
        }
    }

    /**
     * 绘制正弦/余弦波
     *
     * @param canvas
     */
    private void drawWaveUp(Canvas canvas) {
        // 每次移动 变换波的位置
        phase -= speed / 100f;

        // Just above, the phase falls by speed/100 radians on each draw: 0.03 with the default
        // speed of 3. The wave therefore moves rightward by one full period in about 209 frames.
        wavePath.reset();
        // 移动到第一个点
        wavePath.moveTo(0, getHeight());
        // 计算所有点的值，并绘制出曲线
        for (float i = 0; i <= getWidth(); i += 20) {
            // waveOffset counts half turns: 0.5 adds π/2 and turns the sine into a cosine, while 1
            // inverts the wave.
            double y = amplitude * Math.sin(angularSpeed * i + phase + waveOffset * Math.PI) + yOffset;
            wavePath.lineTo(i, getHeight() - (float) y);
        }
        // 绘制闭合面为了为了填充
        wavePath.lineTo(getWidth(), 0);
        // The two corners on the top edge close the shape, so the filled area lies between the
        // wave and the top of the view.
        wavePath.lineTo(0, 0);
        wavePath.close();

        // 绘制一个曲面
        canvas.drawPath(wavePath, paint);
    }

    /**
     * 绘制正弦/余弦波
     *
     * @param canvas
     */
    private void drawWaveDown(Canvas canvas) {
        // 每次移动 变换波的位置
        phase -= speed / 100f;

        wavePath.reset();
        // 移动到第一个点
        wavePath.moveTo(0, 0);
        // 计算所有点的值，并绘制出曲线
        for (float i = 0; i <= getWidth(); i += 20) {
            // Points are sampled every 20 px. When the width is not a multiple of 20, the last
            // sample falls short; for example, a width of 1070 ends at x=1060, and the straight
            // line to the corner covers the rest.
            double y = amplitude * Math.sin(angularSpeed * i + phase + waveOffset * Math.PI) + yOffset;
            wavePath.lineTo(i, (float) y);
        }
        // 绘制闭合面为了为了填充
        wavePath.lineTo(getWidth(), getHeight());
        // The two corners on the bottom edge close the shape, so the fill runs from the wave down
        // to the bottom of the view.
        wavePath.lineTo(0, getHeight());
        wavePath.close();

        // 绘制一个曲面
        canvas.drawPath(wavePath, paint);
    }

    /**
     * 初始化动画
     */
    private void initAnimator() {
        // A duration of 1000 ms with INFINITE repeats makes this a perpetual frame ticker; the
        // listener only invalidates, and the phase advances in the draw methods.
        animator = ValueAnimator.ofInt(0, getWidth());
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator()); // 设置一个匀速差器
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                invalidate();
            }
        });
        if (autoStart) {
            animator.start();
        }
    }

    /**
     * 启动动画
     */
    public void startWave() {
        // The phase is not reset here, so the wave carries on from wherever it last stopped.
        if (animator != null) {

            animator.start();
        }
    }

    /**
     * 停止动画
     */
    public void stopWave() {
        if (animator != null) {
            // Cancelling stops the invalidation, so the last drawn frame stays on screen.
            animator.cancel();
        }
    }

    /**
     * 动画暂停。
     */
    public void pauseWave() {
        if (animator != null) {
            // A paused animator still reports isStarted, so a paused wave that leaves the window
            // is cancelled there and comes back running after the next attach.
            animator.pause();
        }
    }

    /**
     * 恢复动画执行，用于暂停后继续。
     */
    public void resumeWave() {
        if (animator != null) {
            animator.resume();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (restartOnAttach && animator != null) {
            restartOnAttach = false;
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only a started animation is flagged, so a wave stopped with stopWave stays stopped after
        // it is attached again.
        if (animator != null && animator.isStarted()) {
            restartOnAttach = true;
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * dp转换px
     *
     * @param dpValue
     * @return
     */
    protected int dipToPx(int dpValue) {
        // Example: 10 dp at density 2.0 gives 20 px; the int cast drops any fraction.
        int pxValue = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
        return pxValue;
    }
}
