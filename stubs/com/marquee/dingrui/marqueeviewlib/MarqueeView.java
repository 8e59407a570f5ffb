// Stand-in for MarqueeView by dingrui (com.marquee.dingrui.marqueeviewlib.MarqueeView): one line of text that scrolls
// from right to left, again and again.
package com.marquee.dingrui.marqueeviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class MarqueeView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String content = "";
    private float offset;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Text size and colour are fixed here and attrs only reach View, while the library reads
        // its own XML attributes for text size, colour and scroll speed.
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setColor(0xFF333333);
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        offset = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float textWidth = paint.measureText(content);
        float x = getWidth() - offset;
        canvas.drawText(content, x, (getHeight() - paint.ascent() - paint.descent()) / 2, paint);
        offset += 2;
        if (x + textWidth < 0) {
            offset = 0;
        }
        postInvalidateOnAnimation();
    }
}
