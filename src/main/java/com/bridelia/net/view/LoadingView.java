/*
 * Draws a 270-degree arc whose start angle moves by STEP_DEGREES on each tick of spin, which
 * reposts itself every 16 ms while loading is true. startLoading and stopLoading set that flag and
 * the visibility. Detaching removes the pending tick, and attaching starts it again if loading is
 * still set.
 */
package com.bridelia.net.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A spinning arc, shown while something loads: startLoading shows and turns it, stopLoading hides it. */
public class LoadingView extends View {

    private static final int STEP_DEGREES = 12;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private boolean loading;
    private int angle;

    private final Runnable spin = new Runnable() {
        @Override
        public void run() {
            if (loading) {
                // 12 degrees per 16 ms tick makes one turn in 30 ticks, about 480 ms; the modulo
                // keeps angle within 0..359.
                angle = (angle + STEP_DEGREES) % 360;
                invalidate();
                postDelayed(this, 16);
            }
        }
    };

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.WHITE);
    }

    public boolean isLoading() {
        return loading;
    }

    public void startLoading() {
        setVisibility(VISIBLE);
        // The flag check stops a second call from posting a second runnable, which would double
        // the speed.
        if (!loading) {
            loading = true;
            post(spin);
        }
    }

    public void stopLoading() {
        loading = false;
        removeCallbacks(spin);
        setVisibility(GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loading) {
            // Removing first leaves exactly one pending tick after the view is attached again.
            removeCallbacks(spin);
            post(spin);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(spin);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = Math.max(2, size / 10);
        paint.setStrokeWidth(stroke);
        // The arc is inset by a whole stroke rather than half, which leaves a margin of half a
        // stroke around it.
        float left = (getWidth() - size) / 2 + stroke;
        float top = (getHeight() - size) / 2 + stroke;
        oval.set(left, top, left + size - 2 * stroke, top + size - 2 * stroke);
        canvas.drawArc(oval, angle, 270, false, paint);
    }
}
