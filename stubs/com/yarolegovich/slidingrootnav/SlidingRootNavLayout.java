// Stand-in for SlidingRootNav's SlidingRootNavLayout (com.yarolegovich.slidingrootnav.SlidingRootNavLayout): holds
// the menu under the content ("root") view; dragging the root sideways (or opening in code) slides, scales and
// lifts it to show the menu, and reports the progress and the drag start and end.
package com.yarolegovich.slidingrootnav;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.yarolegovich.slidingrootnav.callback.DragListener;
import com.yarolegovich.slidingrootnav.callback.DragStateListener;

import java.util.ArrayList;
import java.util.List;

public class SlidingRootNavLayout extends FrameLayout implements SlidingRootNav {
    final List<DragListener> dragListeners = new ArrayList<>();
    final List<DragStateListener> dragStateListeners = new ArrayList<>();
    View rootView;
    int maxDragPx;
    float endScale = 1f;
    float endElevationPx;
    float endYTranslationPx;
    boolean contentClickableWhenOpened = true;
    private float progress;
    private float downX;
    private float startProgress;
    private boolean dragging;
    private ValueAnimator animator;
    private final int touchSlop;

    public SlidingRootNavLayout(Context context) {
        this(context, null);
    }

    public SlidingRootNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public SlidingRootNavLayout getLayout() {
        return this;
    }

    @Override
    public boolean isMenuOpened() {
        return progress == 1f;
    }

    @Override
    public boolean isMenuClosed() {
        return progress == 0f;
    }

    @Override
    public void openMenu() {
        settle(1f);
    }

    @Override
    public void closeMenu() {
        settle(0f);
    }

    void setProgress(float value) {
        progress = Math.max(0f, Math.min(1f, value));
        if (rootView != null) {
            rootView.setTranslationX(maxDragPx * progress);
            float scale = 1f - (1f - endScale) * progress;
            rootView.setScaleX(scale);
            rootView.setScaleY(scale);
            rootView.setTranslationY(endYTranslationPx * progress);
            rootView.setElevation(endElevationPx * progress);
        }
        for (DragListener l : dragListeners) {
            l.onDrag(progress);
        }
    }

    private void settle(final float target) {
        if (animator != null) {
            animator.cancel();
        }
        if (progress == target) {
            return;
        }
        for (DragStateListener l : dragStateListeners) {
            l.onDragStart();
        }
        animator = ValueAnimator.ofFloat(progress, target);
        // The slide here always lasts 200 ms; the library moves the root with ViewDragHelper,
        // whose settle time depends on the distance left.
        animator.setDuration(200);
        animator.addUpdateListener(a -> setProgress((Float) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setProgress(target);
                for (DragStateListener l : dragStateListeners) {
                    l.onDragEnd(target == 1f);
                }
            }
        });
        animator.start();
    }

    private boolean onRoot(MotionEvent ev) {
        if (rootView == null) {
            return false;
        }
        Rect r = new Rect();
        rootView.getHitRect(r);
        return r.contains((int) ev.getX(), (int) ev.getY());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                startProgress = progress;
                dragging = false;
                return progress > 0 && !contentClickableWhenOpened && onRoot(ev);
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop && (progress > 0 || onRoot(ev))) {
                    dragging = true;
                    for (DragStateListener l : dragStateListeners) {
                        l.onDragStart();
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging && maxDragPx > 0) {
                    setProgress(startProgress + (ev.getX() - downX) / maxDragPx);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    float target = progress > 0.5f ? 1f : 0f;
                    if (progress == target) {
                        for (DragStateListener l : dragStateListeners) {
                            l.onDragEnd(target == 1f);
                        }
                    } else {
                        // settle reports start and end; the start was reported when the drag began.
                        settle(target);
                    }
                } else if (progress > 0) {
                    closeMenu();
                }
                return true;
            default:
                return false;
        }
    }
}
