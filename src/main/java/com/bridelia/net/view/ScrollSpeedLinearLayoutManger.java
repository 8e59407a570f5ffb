/*
 * A LinearLayoutManager whose smoothScrollToPosition uses a LinearSmoothScroller with an
 * adjustable time per pixel. The setters store a density-scaled value that calculateSpeedPerPixel
 * divides back by density, so the effective rate is the same on any screen. The constructor starts
 * with the fast setting.
 */
package com.bridelia.net.view;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * 可以控制滚动快慢的布局
 */
public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

    //设置滚动的快慢，值越大滚动越慢
    private float scrollSpeed = 0.03f;
    /**
     * Kept so the speed setters can read the display density whenever they are called.
     */
    private Context context;

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
        this.context = context;
        setFastScrollSpeed();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Delegates direction finding to LinearLayoutManager, so the scroller knows which
                // way the target lies.
                return ScrollSpeedLinearLayoutManger.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                //设置滚动的快慢
                // The return value is milliseconds per pixel, so a larger value scrolls more
                // slowly. The fast setting (the default) stores density × 3, so this returns 3 on
                // any screen; for example 9 / 3 at density 3.
                return scrollSpeed / displayMetrics.density;
            }
        };
        // A new scroller is built on each call, so it uses whatever scrollSpeed the setters last
        // stored.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    public void setFastScrollSpeed() {
        scrollSpeed = context.getResources().getDisplayMetrics().density * 3f;
    }

    public void setSlowScrollSpeed() {
        // Stores density × 0.03, so the scroller takes 0.03 ms per pixel, a hundredth of the fast
        // setting's 3: about 30 ms instead of 3000 ms for a 1000 px scroll.
        scrollSpeed = context.getResources().getDisplayMetrics().density * 0.03f;
    }

}
