/*
 * Keeps two positions, left and right, as percentages of the view width and draws them as vertical
 * lines. A touch-down picks the nearer handle, moves drag it while keeping left no greater than
 * right, and lifting the finger reports both values to the listener.
 */
package com.bridelia.net.video.aliview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The crop screen's range bar: two handles (0-100) marking the start and end of the kept part;
 * dragging one reports the new range.
 */
public class VideoSliceSeekBar extends View {
    public interface SeekBarChangeListener {
        void onSeekEnd(float left, float right);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float left = 0;
    private float right = 100;
    /**
     * Chosen on ACTION_DOWN and used for the rest of the gesture.
     */
    private boolean draggingLeft;
    private SeekBarChangeListener listener;

    public VideoSliceSeekBar(Context context) {
        super(context);
    }

    public VideoSliceSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSeekBarChangeListener(SeekBarChangeListener listener) {
        this.listener = listener;
    }

    public float getLeftProgress() {
        return left;
    }

    public float getRightProgress() {
        return right;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        paint.setColor(Color.parseColor("#ff3d6f"));
        paint.setStrokeWidth(6);
        canvas.drawLine(w * left / 100, 0, w * left / 100, getHeight(), paint);
        canvas.drawLine(w * right / 100, 0, w * right / 100, getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0) {
            return false;
        }
        // The touch x is converted to 0-100 and clamped; example: with width 400, x 100 gives 25
        // and x -20 gives 0.
        float p = Math.max(0, Math.min(100, event.getX() * 100 / getWidth()));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Ties go to the right handle because the comparison is strict, so when both
                // handles sit together only the right one moves.
                draggingLeft = Math.abs(p - left) < Math.abs(p - right);
                break;
            case MotionEvent.ACTION_MOVE:
                if (draggingLeft) {
                    // Clamping against the other handle lets the handles meet but never cross.
                    left = Math.min(p, right);
                } else {
                    right = Math.max(p, left);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    listener.onSeekEnd(left, right);
                }
                break;
        }
        // Consuming each event once the width is known keeps the later MOVE and UP events coming
        // to this view.
        return true;
    }
}
