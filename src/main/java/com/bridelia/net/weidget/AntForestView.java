/*
 * Lays out one coloured TextView bubble per record, showing its meiBi value, and keeps the bubbles
 * not yet collected in a list. A tap, when collectEnabled is true, removes the bubble from that
 * list and starts it floating up and fading. It then tells the listener onCollect and, if the list
 * is now empty, onAllCollected at once. onAnimateStop follows only when the animation ends and the
 * view is removed. setData resets first, so the view shows only the latest list.
 */
package com.bridelia.net.weidget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bridelia.net.model.QueryCharmCountsPersonRecordModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The diamonds waiting to be collected, each a bubble floating at its own place. Tapping one (when
 * collectEnabled) collects it: it floats away, the listener is told, and when the last is gone
 * the listener hears that too.
 */
public class AntForestView extends FrameLayout {

    public interface OnStopAnimateListener {
        void onAllCollected();

        void onCollect(QueryCharmCountsPersonRecordModel.ListBean listBean);

        /** A collected bubble has finished floating away. */
        void onAnimateStop();
    }

    /**
     * Read at tap time, so setting it false blocks collection, including collectAll, which goes
     * through performClick.
     */
    public boolean collectEnabled = true;

    /**
     * A bubble leaves this list when it is tapped, not when its animation ends, so getBubbleCount
     * drops at once.
     */
    private final List<View> bubbles = new ArrayList<>();
    private OnStopAnimateListener listener;

    public AntForestView(Context context) {
        this(context, null);
    }

    public AntForestView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnStopAnimateListener(OnStopAnimateListener listener) {
        this.listener = listener;
    }

    public int getBubbleCount() {
        return bubbles.size();
    }

    public void setData(List<QueryCharmCountsPersonRecordModel.ListBean> list) {
        reset();
        if (list == null) {
            return;
        }
        // 56 dp converted to pixels; the side of each square bubble.
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < list.size(); i++) {
            final QueryCharmCountsPersonRecordModel.ListBean bean = list.get(i);
            final TextView bubble = new TextView(getContext());
            bubble.setGravity(Gravity.CENTER);
            bubble.setTextColor(Color.WHITE);
            bubble.setBackgroundColor(0xFF42A5F5);
            bubble.setText(String.valueOf(bean.meiBi));
            LayoutParams lp = new LayoutParams(size, size);
            // Bubbles sit on a loose grid of four columns.
            lp.leftMargin = (i % 4) * size * 3 / 2 + size / 4;
            // With size 100, bubble i=5 gets left 1*150 + 25 = 175 and top 1*150 + 50 = 200. Odd
            // indexes sit half a bubble lower.
            lp.topMargin = (i / 4) * size * 3 / 2 + (i % 2) * size / 2;
            addView(bubble, lp);
            bubbles.add(bubble);
            bubble.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (collectEnabled) {
                        collect(bubble, bean);
                    }
                }
            });
        }
    }

    private void collect(final View bubble, QueryCharmCountsPersonRecordModel.ListBean bean) {
        // Only a bubble still in the list goes on, so the same bubble is never collected twice.
        if (!bubbles.remove(bubble)) {
            return;
        }
        // Later taps on the fading bubble do nothing.
        bubble.setOnClickListener(null);
        // Floats up by this view's full height while fading out over 600 ms. The view is removed
        // only in the end action.
        bubble.animate().translationY(-getHeight()).alpha(0).setDuration(600).withEndAction(new Runnable() {
            @Override
            public void run() {
                removeView(bubble);
                if (listener != null) {
                    listener.onAnimateStop();
                }
            }
        }).start();
        if (listener != null) {
            listener.onCollect(bean);
            // Checked after the removal, so the last tap fires onAllCollected before its
            // onAnimateStop.
            if (bubbles.isEmpty()) {
                listener.onAllCollected();
            }
        }
    }

    /** Collects every bubble still there. */
    public void collectAll() {
        // Iterates a copy because each click removes its bubble from the list.
        for (View bubble : new ArrayList<>(bubbles)) {
            bubble.performClick();
        }
    }

    public void reset() {
        for (View bubble : bubbles) {
            bubble.animate().cancel();
        }
        bubbles.clear();
        // Also drops bubbles still floating away, which are no longer in the list.
        removeAllViews();
    }
}
