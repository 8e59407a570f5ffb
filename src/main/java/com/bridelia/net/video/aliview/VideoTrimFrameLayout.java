/*
 * Forces its height to match the stored video aspect ratio for the width it is given. Until
 * setVideoSize supplies positive sizes, it measures like a plain FrameLayout.
 */
package com.bridelia.net.video.aliview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The frame of the crop screen's preview, sized to the video's aspect ratio by setVideoSize. */
public class VideoTrimFrameLayout extends FrameLayout {
    private int videoWidth;
    private int videoHeight;

    public VideoTrimFrameLayout(Context context) {
        super(context);
    }

    public VideoTrimFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (videoWidth > 0 && videoHeight > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Example: width 1080 and a 720x1280 video give an exact height of 1080*1280/720 =
            // 1920; multiplying before dividing avoids integer truncation of the ratio.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(width * videoHeight / videoWidth, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
