// Stand-in for FlycoTabLayout's SegmentTabLayout (com.flyco.tablayout.SegmentTabLayout).
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

public class SegmentTabLayout extends android.widget.FrameLayout {

    public SegmentTabLayout(Context context) {
        super(context);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
