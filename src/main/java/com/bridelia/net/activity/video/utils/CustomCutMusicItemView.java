package com.bridelia.net.activity.video.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * One segment of the music cut strip: a row of wave bars. Bars left of srcW are drawn in the
 * played colour (the "srcW" property is animated while the cut plays); a segment marked as cut
 * away is drawn dimmed.
 */
public class CustomCutMusicItemView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int srcW;
    private boolean cutAway;

    public CustomCutMusicItemView(Context context) {
        this(context, null);
    }

    public CustomCutMusicItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getSrcW() {
        return srcW;
    }

    public void setSrcW(int srcW) {
        this.srcW = srcW;
        invalidate();
    }

    public void setCutAway(boolean cutAway) {
        this.cutAway = cutAway;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int h = getHeight();
        int barW = Math.max(2, h / 12);
        for (int x = 0, i = 0; x < getWidth(); x += barW * 2, i++) {
            int barH = h / 4 + (i * 7 % 5) * h / 8;
            paint.setColor(cutAway ? Color.DKGRAY : (x < srcW ? Color.rgb(255, 61, 111) : Color.LTGRAY));
            canvas.drawRect(x, (h - barH) / 2f, x + barW, (h + barH) / 2f, paint);
        }
    }
}
