/*
 * Makes a frame hold a width:height ratio by replacing the incoming measure specs with EXACTLY
 * specs of that shape before FrameLayout measures its children. The ratio applies to the area
 * inside the padding.
 */
package com.bridelia.net.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A frame that keeps a width:height ratio (the camera preview's), shrinking one side to fit. */
public class AspectFrameLayout extends FrameLayout {

    /**
     * Starts at -1, so until a positive ratio is set, onMeasure passes the specs through
     * unchanged.
     */
    private float aspectRatio = -1;

    public AspectFrameLayout(Context context) {
        this(context, null);
    }

    public AspectFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** width / height; a value of 0 or less lets the frame take any shape. */
    public void setAspectRatio(float aspectRatio) {
        // An equal value skips requestLayout, so repeating the same ratio triggers no layout pass.
        if (aspectRatio != this.aspectRatio) {
            this.aspectRatio = aspectRatio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectRatio > 0) {
            int w = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            int h = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
            // A zero size, which an UNSPECIFIED spec can give, leaves both specs as they came.
            if (w > 0 && h > 0) {
                // The side that is too long for the ratio shrinks. With ratio 4/3 and 1920 by
                // 1080, 1920 > 1440, so w becomes 1440. With 1080 by 1920, h becomes 810.
                if (w > h * aspectRatio) {
                    w = (int) (h * aspectRatio);
                } else {
                    h = (int) (w / aspectRatio);
                }
                // Padding is added back, because the specs describe the whole view.
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(w + getPaddingLeft() + getPaddingRight(), MeasureSpec.EXACTLY);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(h + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
