/*
 * A Scroller that uses its own duration for every scroll, 1500 ms unless setDuration changes it.
 * Both startScroll overloads pass the stored value to the base class, so any duration a caller
 * supplies has no effect.
 */
package com.bridelia.net.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class DurationScroller extends Scroller {
    public DurationScroller(Context context) {
        super(context);

    }

    public DurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    /**
     * Read at each startScroll, so a new value applies to scrolls started after it is set.
     */
    private int duration = 1500;


    /**
     * set Scroller scroll duration
     *
     * @param duration 时间（单位：毫秒）
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration argument is discarded in favour of the field.
        super.startScroll(startX, startY, dx, dy, this.duration);

    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
