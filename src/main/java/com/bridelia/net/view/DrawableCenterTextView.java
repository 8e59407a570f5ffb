package com.bridelia.net.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose left (or right) drawable and text are centred together as one group,
 * instead of the drawable sitting at the edge.
 */
public class DrawableCenterTextView extends TextView {

    public DrawableCenterTextView(Context context) {
        this(context, null);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The width of the drawable, padding and text together. */
    float contentWidth() {
        Drawable[] d = getCompoundDrawables();
        Drawable side = d[0] != null ? d[0] : d[2];
        float width = getPaint().measureText(getText().toString());
        if (side != null) {
            width += side.getIntrinsicWidth() + getCompoundDrawablePadding();
        }
        return width;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] d = getCompoundDrawables();
        if (d[0] != null || d[2] != null) {
            float free = getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth();
            if (free > 0) {
                setGravity((d[0] != null ? android.view.Gravity.START : android.view.Gravity.END)
                        | android.view.Gravity.CENTER_VERTICAL);
                // Left drawable: move the group right; right drawable: move it left.
                canvas.translate((d[0] != null ? 1 : -1) * free / 2, 0);
            }
        }
        super.onDraw(canvas);
    }
}
