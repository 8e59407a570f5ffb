/*
 * Folds a header open or shut with a height animation, and turns an arrow to match. toggle() reads
 * the header's visibility to choose a direction. collapse() animates the height toward 0 and only
 * hides the header and content when that animation ends. expand() makes both visible, sets the
 * header's height to 0, then animates it up to headerHeight. Each toggle also reapplies the status
 * bar height first.
 */
package com.bridelia.net.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * Folds a header open or shut: toggle() shrinks a shown header to nothing and hides it (with the
 * list inside it), or shows a hidden one and grows it to its full height; the arrow turns with it.
 */
public class ExpandableViewAnimator {

    /**
     * The height animation and the arrow rotation both use this length, so they finish together.
     */
    private static final long DURATION = 300;

    private final View header;
    private final ImageView arrow;
    private final View statusBar;
    private final int headerHeight;
    private final int statusBarHeight;
    private final View content;

    /**
     * Instances come only from create(), which passes its arguments straight through.
     */
    private ExpandableViewAnimator(View header, ImageView arrow, View statusBar, int headerHeight, int statusBarHeight, View content) {
        this.header = header;
        this.arrow = arrow;
        this.statusBar = statusBar;
        this.headerHeight = headerHeight;
        this.statusBarHeight = statusBarHeight;
        this.content = content;
    }

    public static ExpandableViewAnimator create(Context context, View header, ImageView arrow, View statusBar,
                                                int headerHeight, int statusBarHeight, View content) {
        return new ExpandableViewAnimator(header, arrow, statusBar, headerHeight, statusBarHeight, content);
    }

    /**
     * The header stays VISIBLE for the whole shrink and is hidden only in onAnimationEnd. A toggle
     * during a collapse therefore collapses again.
     */
    public boolean isExpanded() {
        return header.getVisibility() == View.VISIBLE;
    }

    public void toggle() {
        // Applied only when a height above 0 was given and the bar already has layout params.
        if (statusBar != null && statusBarHeight > 0 && statusBar.getLayoutParams() != null) {
            statusBar.getLayoutParams().height = statusBarHeight;
            statusBar.requestLayout();
        }
        if (isExpanded()) {
            collapse();
        } else {
            expand();
        }
    }

    private void collapse() {
        HeightAnimation animation = new HeightAnimation(header, 0);
        animation.setDuration(DURATION);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                // Hiding waits for the end so the shrink can be seen. The content is hidden along
                // with the header.
                header.setVisibility(View.GONE);
                if (content != null) {
                    content.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        header.startAnimation(animation);
        if (arrow != null) {
            arrow.animate().rotation(0).setDuration(DURATION).start();
        }
    }

    private void expand() {
        // The header must be visible before its animation starts, or the growth would not be
        // drawn.
        header.setVisibility(View.VISIBLE);
        if (content != null) {
            content.setVisibility(View.VISIBLE);
        }
        if (header.getLayoutParams() != null) {
            // Starting from 0 makes the growth begin from nothing, whatever height the layout was
            // left at.
            header.getLayoutParams().height = 0;
            header.requestLayout();
        }
        HeightAnimation animation = new HeightAnimation(header, headerHeight);
        animation.setDuration(DURATION);
        header.startAnimation(animation);
        // The arrow points at 180 degrees when open and back at 0 when shut.
        if (arrow != null) {
            arrow.animate().rotation(180).setDuration(DURATION).start();
        }
    }
}
