package com.aliyun.qupai.editor.impl.text;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * Text drawn into a box of mTextWidth x mTextHeight: the fill, and around it an outline of
 * mOutlineWidth in mOutlineColor. A subclass chooses the layout (and so the text size); a fixed
 * text size of zero or less lets it fit the size to the box.
 */
public abstract class AbstractOutlineTextDrawable extends Drawable {
    protected String mText = "";
    protected int mTextWidth;
    protected int mTextHeight;
    protected float mFixTextSize;
    protected int mTextColor = 0xffffffff;
    protected int mOutlineColor = 0xff000000;
    protected float mOutlineWidth;
    protected final TextPaint mPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private StaticLayout mLayout;
    private int mAlpha = 255;

    public void setText(String text, int width, int height, float fixTextSize) {
        mText = text == null ? "" : text;
        mTextWidth = width;
        mTextHeight = height;
        mFixTextSize = fixTextSize;
        mLayout = null;
        invalidateSelf();
    }

    public void setColors(int textColor, int outlineColor, float outlineWidth) {
        mTextColor = textColor;
        mOutlineColor = outlineColor;
        mOutlineWidth = outlineWidth;
        invalidateSelf();
    }

    /** The layout of the text at the size the subclass settles on. */
    protected abstract StaticLayout layout();

    protected StaticLayout makeLayout(float textSize) {
        mPaint.setTextSize(textSize);
        return new StaticLayout(mText, mPaint, Math.max(1, mTextWidth), Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
    }

    @Override
    public void draw(Canvas canvas) {
        if (mLayout == null) {
            mLayout = layout();
        }
        if (mLayout == null) {
            return;
        }
        if (mOutlineWidth > 0) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(mOutlineWidth);
            mPaint.setColor(mOutlineColor);
            mPaint.setAlpha((mOutlineColor >>> 24) * mAlpha / 255);
            mLayout.draw(canvas);
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mTextColor);
        mPaint.setAlpha((mTextColor >>> 24) * mAlpha / 255);
        mLayout.draw(canvas);
    }

    @Override
    public int getIntrinsicWidth() {
        return mTextWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return mTextHeight;
    }

    @Override
    public void setAlpha(int alpha) {
        mAlpha = alpha;
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
