/*
 * Draws a faint full track and an arc that starts at the top and sweeps progress/maxProgress of a
 * turn, with getPercent written in the centre. Stroke and text size scale with the smaller side of
 * the view. The setters clamp progress into 0..maxProgress and redraw through postInvalidate.
 */
package com.bridelia.net.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring that fills clockwise with progress / max, and the percentage in its middle. */
public class CircleProgressView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int maxProgress = 100;
    private int progress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMaxProgress(int maxProgress) {
        // A maximum below 1 becomes 1, so getPercent and onDraw never divide by zero. Progress is
        // then pulled down to the new maximum.
        this.maxProgress = Math.max(1, maxProgress);
        this.progress = Math.min(progress, this.maxProgress);
        postInvalidate();
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    /** Sets the progress (kept within 0..max); safe to call from any thread. */
    public void setProgressNotInUiThread(int progress) {
        this.progress = Math.max(0, Math.min(progress, maxProgress));
        postInvalidate();
    }

    public void setProgress(int progress) {
        setProgressNotInUiThread(progress);
    }

    public int getProgress() {
        return progress;
    }

    /** The progress in whole percent. */
    public int getPercent() {
        // Integer division truncates: progress 1 of a maximum of 3 gives 33.
        return progress * 100 / maxProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = Math.max(2, size / 12);
        ringPaint.setStrokeWidth(stroke);
        // Insetting by half the stroke keeps the stroke, which is centred on the oval, inside the
        // square. Size 120 gives stroke 10 and an oval from 5 to 115.
        float left = (getWidth() - size) / 2 + stroke / 2;
        float top = (getHeight() - size) / 2 + stroke / 2;
        oval.set(left, top, left + size - stroke, top + size - stroke);
        ringPaint.setColor(0x55FFFFFF);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(0xFFFF4081);
        // -90 degrees is the top of the circle, and positive sweeps run clockwise.
        canvas.drawArc(oval, -90, 360f * progress / maxProgress, false, ringPaint);
        textPaint.setTextSize(size / 4);
        // Shifting the baseline by half of ascent + descent centres the glyphs vertically on the
        // view's middle.
        canvas.drawText(getPercent() + "%", getWidth() / 2f, getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
