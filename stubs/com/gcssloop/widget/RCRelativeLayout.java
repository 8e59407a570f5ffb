// Stand-in for rclayout's RCRelativeLayout (rounded-corner layout) (com.gcssloop.widget.RCRelativeLayout).
package com.gcssloop.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Plain RelativeLayout here: no rounded-corner clipping or stroke, and rclayout's corner
 * attributes are ignored.
 */
public class RCRelativeLayout extends android.widget.RelativeLayout {

    public RCRelativeLayout(Context context) {
        super(context);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
