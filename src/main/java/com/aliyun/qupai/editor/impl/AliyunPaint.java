/*
 * Stores a stroke width and color and turns them into an Android Paint on request, defaulting to
 * width 10 and color -1.
 */
package com.aliyun.qupai.editor.impl;

import android.graphics.Paint;

import com.aliyun.qupai.editor.AliyunIPaint;

public class AliyunPaint implements AliyunIPaint {
    private float mCurrentSize = 10.0F;
    private int mCurrentColor = -1;
    private Paint mPaint;

    /**
     * Copies only the width and color, so later changes to the given Paint have no effect.
     */
    public void setPaint(Paint paint) {
        this.mCurrentSize = paint.getStrokeWidth();
        this.mCurrentColor = paint.getColor();
    }

    public Paint getPaint() {
        // Each call builds a new Paint, so earlier returned instances never change afterwards.
        this.mPaint = new Paint();
        this.mPaint.setColor(this.mCurrentColor);
        this.mPaint.setStrokeWidth(this.mCurrentSize);
        return this.mPaint;
    }

    public void setCurrentColor(int color) {
        this.mCurrentColor = color;
    }

    public void setCurrentSize(float size) {
        this.mCurrentSize = size;
    }
}
