/*
 * Rounds the corners of a FrameLayout's children by rendering them into an offscreen layer and
 * erasing each corner's outside wedge with a DST_OUT fill. It reads the RoundAngleFrameLayout
 * attribute set, so both layouts accept the same XML attributes. It offers no method to change the
 * radii, so they are fixed once the constructor returns. dispatchDraw applies them each time the
 * children are drawn.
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

/**
 * 圆角frameLayout
 */
public class RoundFrameLayout extends FrameLayout {

    /**
     * Pixel radii; a value of zero or less skips that corner, and all stay 0 when no attributes
     * are passed.
     */
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;

    private Paint cornerPaint;
    private Paint layerPaint;

    public RoundFrameLayout(Context context) {
        this(context, null);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            final TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleFrameLayout);
            // Each per-corner attribute defaults to cornerRadius, which itself defaults to 0.
            float radius = arr.getDimension(R.styleable.RoundAngleFrameLayout_layout_cornerRadius, 0);
            topLeftRadius = arr.getDimension(R.styleable.RoundAngleFrameLayout_layout_topLeftRadius, radius);
            topRightRadius = arr.getDimension(R.styleable.RoundAngleFrameLayout_layout_topRightRadius, radius);
            bottomLeftRadius = arr.getDimension(R.styleable.RoundAngleFrameLayout_layout_bottomLeftRadius, radius);
            bottomRightRadius = arr.getDimension(R.styleable.RoundAngleFrameLayout_layout_bottomRightRadius, radius);

            arr.recycle();
        }

        cornerPaint = new Paint();
        // DST_OUT only clears where the source is opaque
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setAntiAlias(true);
        cornerPaint.setStyle(Paint.Style.FILL);
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        layerPaint = new Paint();
        // A plain paint for saveLayer, so the finished layer is drawn over the parent normally.
        layerPaint.setXfermode(null);
    }



    @Override
    protected void dispatchDraw(Canvas canvas) {
        RectF bounds = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
        // The offscreen layer, sized to the canvas, confines the erasing to the children's pixels;
        // wedges drawn straight onto the canvas would also clear the parent's content.
        canvas.saveLayer(bounds, layerPaint, Canvas.ALL_SAVE_FLAG);

        super.dispatchDraw(canvas);

        // Must follow super.dispatchDraw, because the wedges can erase only pixels that are
        // already drawn.
        drawTopLeftCorner(canvas);
        drawTopRightCorner(canvas);
        drawBottomLeftCorner(canvas);
        drawBottomRightCorner(canvas);

        // Composites the layer back with its corners removed.
        canvas.restore();
    }

    private void drawTopLeftCorner(Canvas canvas) {
        if (topLeftRadius > 0) {
            // Erases the part of the corner square outside the circle centred at (r, r): for r =
            // 12 that is 144 minus a quarter of a radius-12 disc, about 31 px².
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
            // Mirror of the top-left wedge against the right edge, using the current view width.
            Path path = new Path();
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
            // The arc from 90° to 180° on the oval touching the bottom and left edges ends back at
            // (0, h − r).
            Path path = new Path();
            path.moveTo(0, h - bottomLeftRadius);
            path.lineTo(0, h);
            path.lineTo(bottomLeftRadius, h);
            path.arcTo(new RectF(0, h - bottomLeftRadius * 2, bottomLeftRadius * 2, h),
                    90, 90);
            path.close();
            canvas.drawPath(path, cornerPaint);
        }
    }

    private void drawBottomRightCorner(Canvas canvas) {
        if (bottomRightRadius > 0) {
            int h = getHeight();
            int w = getWidth();
            // The arc from 0° to 90° on the oval touching the bottom and right edges returns to
            // the start point (w − r, h).
            Path path = new Path();
            path.moveTo(w - bottomRightRadius, h);
            path.lineTo(w, h);
            path.lineTo(w, h - bottomRightRadius);
            path.arcTo(new RectF(w - bottomRightRadius * 2, h - bottomRightRadius * 2, w, h),
                    0, 90);
            path.close();
            canvas.drawPath(path, cornerPaint);
        }
    }
}
