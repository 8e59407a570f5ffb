/*
 * Extends RecyclerView with scroll reporting and one ObjectAnimator. The caller must supply the
 * layout manager and the ScrollListener; until both are set, scrolls only add to totalSSS and
 * stops go unreported. createWidthAnimator replaces any earlier animator and returns the new one
 * unstarted. pauseScroll, resumeScroll and releaseScroll act on that current animator.
 */
package com.bridelia.net.activity.video.utils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * The horizontal music cut strip. While it scrolls it reports the first visible segment and how
 * far into it the strip stands; when it stops it reports the segment, so the segments before it
 * are marked as cut away. It also runs the play animation of the first segment.
 */
public class CutMusicRecycleView extends RecyclerView {

    public interface ScrollListener {
        void onScrolled(int scrollStatus, int widght, int position);

        void onStatusChanged(int position);
    }

    private LinearLayoutManager linearLayoutManager;
    private ScrollListener scrollListener;
    private ObjectAnimator animator;
    private long totalMusic;
    private int totalSSS;
    private int yushu;
    private boolean animaPause;

    public CutMusicRecycleView(Context context) {
        this(context, null);
    }

    public CutMusicRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTotalMusic(long totalMusic) {
        this.totalMusic = totalMusic;
    }

    public void setLinearLayoutManager(LinearLayoutManager linearLayoutManager) {
        this.linearLayoutManager = linearLayoutManager;
    }

    public void setTotalSSS(int totalSSS) {
        this.totalSSS = totalSSS;
    }

    public void setYushu(int yushu) {
        this.yushu = yushu;
    }

    public int getYushu() {
        return yushu;
    }

    public void setmScrollChangedListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    public void setAnimaPause(boolean animaPause) {
        this.animaPause = animaPause;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Every dx is added, even with no listener, so totalSSS is the scrolled distance from the
        // value last given to setTotalSSS.
        totalSSS += dx;
        if (scrollListener == null || linearLayoutManager == null) {
            return;
        }
        int position = linearLayoutManager.findFirstVisibleItemPosition();
        View first = linearLayoutManager.findViewByPosition(position);
        if (position >= 0 && first != null) {
            // -first.getLeft() is how far the strip stands inside the first visible segment. For
            // example, a left edge at -300 reports 300 px. The scroll state tells the listener
            // whether the strip is being dragged or is settling.
            scrollListener.onScrolled(getScrollState(), -first.getLeft(), position);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only the stop is reported here, with the segment that is first on screen at that moment.
        if (state == SCROLL_STATE_IDLE && scrollListener != null && linearLayoutManager != null) {
            scrollListener.onStatusChanged(linearLayoutManager.findFirstVisibleItemPosition());
        }
    }

    public ObjectAnimator createWidthAnimator(View view, String property, int from, int to, long duration) {
        // Any earlier animator is cancelled first, so two animations never drive the strip at
        // once.
        releaseScroll();
        animator = ObjectAnimator.ofInt(view, property, from, to);
        animator.setDuration(duration);
        // A new animator starts unpaused, so a pause mark left from the last one cannot make
        // resumeScroll act on it.
        animaPause = false;
        return animator;
    }

    public void pauseScroll() {
        if (animator != null && animator.isRunning()) {
            animator.pause();
        }
    }

    public void resumeScroll() {
        // Resuming needs an animator and animaPause set to true, which only setAnimaPause does.
        // The mark is cleared once the animator resumes.
        if (animator != null && animaPause) {
            animator.resume();
            animaPause = false;
        }
    }

    public void releaseScroll() {
        if (animator != null) {
            // After cancelling, the field is cleared, so pause and resume do nothing until
            // createWidthAnimator makes a new animator.
            animator.cancel();
            animator = null;
        }
    }
}
