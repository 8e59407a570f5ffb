/*
 * Turns each AppBarLayout offset change into one of three states and a scroll fraction: offset 0
 * is EXPANDED, an offset whose magnitude reaches the total scroll range is COLLAPSED, and anything
 * between is IDLE. onStateChanged fires only when the state differs from the last one seen, while
 * onScroll fires on every change; for example, offset -150 with range 300 gives IDLE and percent
 * 0.5.
 */
package com.bridelia.net.weidget;

import android.support.design.widget.AppBarLayout;

/**
 * AppBar 状态事件监听.
 */
public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts as IDLE, so a first offset in the middle range fires no onStateChanged.
     */
    private State state = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        if (offset == 0) {
            if (state != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            state = State.EXPANDED;
        } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
            if (state != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            state = State.COLLAPSED;
        } else {
            if (state != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            state = State.IDLE;
        }

        //获取偏移实时值 Y，更新 item 滚动状态值
        int Y = Math.abs(offset);
        //获取滚动的百分比
        float percent = (float) Y / (float) appBarLayout.getTotalScrollRange();
        //AppBar 滚动状态-值更新
        onScroll(state, percent);
    }

    /**
     * AppBar 滚动过程中的返回内容
     */
    public abstract void onScroll(State state, float percent);

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
