/*
 * Clips the corners of a FrameLayout's children to quarter circles. It draws the children into an
 * offscreen layer, then erases each corner's outside wedge with a DST_OUT paint. Radii come from
 * XML attributes in the constructor or from setCornerRadii or its alias setRadius, and
 * dispatchDraw reads them on every draw. A radius of zero or less leaves that corner square.
 */
package com.bridelia.net.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bridelia.net.R;

public class RoundAngleFrameLayout extends FrameLayout {

    /**
     * Corner radii in pixels; all stay 0 (square corners) when the view is built without
     * attributes.
     */
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;

    /**
     * Fills each corner wedge with an opaque paint whose DST_OUT mode removes the children's
     * pixels under it instead of adding colour.
     */
    private Paint cornerPaint;
    /**
     * Opens the offscreen layer; the null xfermode means the layer is composited normally when
     * restored.
     */
    private Paint layerPaint;

    public RoundAngleFrameLayout(Context context) {
        this(context, null);
    }

    public RoundAngleFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundAngleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            final TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleFrameLayout);
            // cornerRadius is the shared default: each per-corner attribute that is absent falls
            // back to it, so cornerRadius=8dp with topLeftRadius=0 rounds only three corners.
            // getDimension returns pixels.
            float radius = arr.getDimension(R.styleable.RoundAngleFrameLayout_layout_cornerRadius, 0);
            topLeftRadius = arr.getDimension(R.styleable.RoundAngleFrameLayout_layout_topLeftRadius, radius);
            topRightRadius = arr.getDimension(R.styleable.RoundAngleFrameLayout_layout_topRightRadius, radius);
            bottomLeftRadius = arr.getDimension(R.styleable.RoundAngleFrameLayout_layout_bottomLeftRadius, radius);
            bottomRightRadius = arr.getDimension(R.styleable.RoundAngleFrameLayout_layout_bottomRightRadius, radius);

            arr.recycle();
        }

        cornerPaint = new Paint();
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setAntiAlias(true);
        cornerPaint.setStyle(Paint.Style.FILL);
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        layerPaint = new Paint();
        layerPaint.setXfermode(null);
    }

    /**
     * Replaces all four radii and requests a redraw, because the corners are applied only in
     * dispatchDraw.
     */
    public void setCornerRadii(float topLeftRadius, float topRightRadius, float bottomLeftRadius, float bottomRightRadius) {
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
        this.bottomRightRadius = bottomRightRadius;

        invalidate();
    }

    public void setRadius(float topLeftRadius, float topRightRadius, float bottomLeftRadius, float bottomRightRadius) {
        setCornerRadii(topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        RectF bounds = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
        // Children and wedges go into this layer so DST_OUT erases only the children's pixels;
        // drawn straight onto the canvas, the wedges would also clear what lies beneath the view.
        canvas.saveLayer(bounds, layerPaint, Canvas.ALL_SAVE_FLAG);

        super.dispatchDraw(canvas);

        // Must follow super.dispatchDraw, because the wedges can only erase pixels that are
        // already drawn.
        drawTopLeftCorner(canvas);
        drawTopRightCorner(canvas);
        drawBottomLeftCorner(canvas);
        drawBottomRightCorner(canvas);

        // Merges the layer, now with transparent corners, back onto the canvas.
        canvas.restore();
    }

    private void drawTopLeftCorner(Canvas canvas) {
        if (topLeftRadius > 0) {
            // The path runs from (0, r) to the corner (0, 0), out to (r, 0), then back along the
            // arc of the circle centred at (r, r); with r = 20 it covers the 20 × 20 corner square
            // minus the quarter disc.
            Path path = new Path();
            path.moveTo(0, topLeftRadius);
            path.lineTo(0, 0);
            path.lineTo(topLeftRadius, 0);
            path.arcTo(new RectF(0, 0, topLeftRadius * 2, topLeftRadius * 2),
                    -90, -90);
            path.close();
            canvas.drawPath(path, cornerPaint);
        }
    }

    private void drawTopRightCorner(Canvas canvas) {
        if (topRightRadius > 0) {
            int w = getWidth();
            Path path = new Path();
            // Mirror of the top-left wedge: from (w − r, 0) to the corner, down to (w, r), then
            // the arc from 0° back to −90° on the oval whose right side is the view's right edge.
            path.moveTo(w - topRightRadius, 0);
            path.lineTo(w, 0);
            path.lineTo(w, topRightRadius);
            path.arcTo(new RectF(w - topRightRadius * 2, 0, w, topRightRadius * 2),
                    0, -90);
            path.close();
            canvas.drawPath(path, cornerPaint);
        }
    }

    private void drawBottomLeftCorner(Canvas canvas) {
        if (bottomLeftRadius > 0) {
            int h = getHeight();
            Path path = new Path();
            // Starts at (0, h − r), goes to the corner and out to (r, h), then the arc sweeps from
            // 90° (bottom of the oval) to 180° (its left side) to close the wedge.
            path.moveTo(0, h - bottomLeftRadius);
            path.lineTo(0, h);
            path.lineTo(bottomLeftRadius, h);
            path.arcTo(new RectF(0, h - bottomLeftRadius * 2,
                            bottomLeftRadius * 2, h),
                    90, 90);
            path.close();
            canvas.drawPath(path, cornerPaint);
        }
    }

    private void drawBottomRightCorner(Canvas canvas) {
        if (bottomRightRadius > 0) {
            int h = getHeight();
            int w = getWidth();
            Path path = new Path();
            // With w = 300, h = 200 and r = 10, the wedge lies in the square from (290, 190) to
            // (300, 200), cut off by the arc from 0° to 90°.
            path.moveTo(w - bottomRightRadius, h);
            path.lineTo(w, h);
            path.lineTo(w, h - bottomRightRadius);
            path.arcTo(new RectF(w - bottomRightRadius * 2, h - bottomRightRadius * 2,
                            w, h),
                    0, 90);
            path.close();
            canvas.drawPath(path, cornerPaint);
        }
    }
}
