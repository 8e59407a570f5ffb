/*
 * Lays out the outlined text either at the fixed mFixTextSize or, when none is set, at a size
 * found by bisecting between 0 and mTextHeight until the StaticLayout height matches mTextHeight.
 */
package com.aliyun.qupai.editor.impl.text;

import android.text.StaticLayout;

/**
 * 带边框文字渲染
 */
public class TextBoxDrawable extends AbstractOutlineTextDrawable {

    @Override
    protected StaticLayout layout() {
        int h = mTextHeight;
        float fmax = h;
        float fmin = 0;
        float size = (fmax + fmin) / 2;

        StaticLayout temp = null;
        if (mFixTextSize <= 0) {// dynamic
            // binary search for the text size whose layout height fits mTextHeight
            while (true) {
                temp = makeLayout(size);
                // The check comes after makeLayout, so when bisection collapses onto the lower
                // bound, the layout just built at fmin is the one returned.
                if (size == fmin) {
                    break;
                }
                // When the midpoint rounds up to fmax, the next pass lays out at fmin, which is 0
                // or a size whose height fell below mTextHeight.
                if (size == fmax) {
                    size = fmin;
                    continue;
                }
                int height = temp.getHeight();
                // Example with mTextHeight 100: size 50 gives height 60, so fmin becomes 50 and
                // the next size is 75.
                if (height < h) {
                    fmin = size;
                    size = (size + fmax) / 2;
                    continue;
                }
                if (height > h) {
                    fmax = size;
                    size = (fmin + size) / 2;
                    continue;
                }
                break;//found size
            }
        } else {//fixed
            temp = makeLayout(mFixTextSize);
        }
        return temp;
    }

}
