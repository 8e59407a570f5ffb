/*
 * Maps stream time to strip pixels linearly, over the controller's duration and the width given by
 * setTimelineWidth; positions mean nothing until that width is set. While running, a main-thread
 * handler polls the position provider every 33 ms. resume, pause and stop switch that loop, and
 * seekTo overrides the position and forwards it to the seek listener. Overlays are kept in a list,
 * and their root views become children of the view provider's parent view, with leftMargin and
 * width taken from their times. setTimelineWidth alone moves no overlay; refresh re-places them
 * all.
 */
package com.bridelia.net.video.editor.timeline;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the editor's thumbnail strip in step with playback: while running it reads the position
 * from the provider every frame and moves the play marker; it lays the overlays (time effects)
 * over the strip, and reports seeks made on it. Times in microseconds.
 */
public class TimelineController {
    public static final String TAG = "TimelineController";
    /**
     * About 30 polls per second.
     */
    private static final long FRAME_MS = 33;

    public interface TimelinePositionProvider {
        long getCurrentPosition();
    }

    public interface TimelineViewProvider {
        RecyclerView getRecyclerView();

        ViewGroup getParentView();

        void onTimelineSeek(long x);
    }

    public interface TimelineSeekListener {
        void onTimelineSeek(long duration);

        void onTimelineSeekEnd(long duration);
    }

    private final long duration;
    private final int frameWidth;
    private final TimelinePositionProvider positionProvider;
    private TimelineViewProvider viewProvider;
    private TimelineSeekListener seekListener;
    private int timelineWidth;
    private boolean running;
    private long position;
    private final List<ThumbnailTimeline> overlays = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Re-posts itself only while running, so clearing the flag ends the loop even if one run is
     * already queued.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (running) {
                position = positionProvider.getCurrentPosition();
                handler.postDelayed(this, FRAME_MS);
            }
        }
    };

    public TimelineController(long duration, int frameWidth, TimelinePositionProvider positionProvider) {
        this.duration = duration;
        this.frameWidth = frameWidth;
        this.positionProvider = positionProvider;
    }

    public void setViewProvider(TimelineViewProvider viewProvider) {
        this.viewProvider = viewProvider;
    }

    public void setSeekListener(TimelineSeekListener seekListener) {
        this.seekListener = seekListener;
    }

    public void setTimelineWidth(int timelineWidth) {
        this.timelineWidth = timelineWidth;
    }

    /** Where a stream time lies on the strip, in pixels. */
    public int timeToX(long time) {
        // Clamps time to the duration and multiplies in long before dividing, e.g. duration
        // 10,000,000 µs, width 1000 px, time 2,500,000 gives 250.
        return duration <= 0 ? 0 : (int) (Math.min(time, duration) * timelineWidth / duration);
    }

    /** A seek to the time under x on the strip. */
    public void seekTo(int x, boolean end) {
        // Clamps x into 0..width and scales back, e.g. x 250 of 1000 px over 10,000,000 µs gives
        // 2,500,000; a width not yet set yields 0.
        long time = timelineWidth <= 0 ? 0 : duration * Math.max(0, Math.min(x, timelineWidth)) / timelineWidth;
        position = time;
        if (seekListener != null) {
            if (end) {
                seekListener.onTimelineSeekEnd(time);
            } else {
                seekListener.onTimelineSeek(time);
            }
        }
    }

    public long getPosition() {
        return position;
    }

    public boolean isRunning() {
        return running;
    }

    public void refresh() {
        for (ThumbnailTimeline overlay : overlays) {
            layout(overlay);
        }
    }

    public void resume() {
        // Guards against starting a second tick loop when resume is called twice.
        if (!running) {
            running = true;
            handler.post(tick);
        }
    }

    public void pause() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public void stop() {
        pause();
        // Unlike pause, also rewinds the stored position to 0.
        position = 0;
    }

    public void release() {
        pause();
        // Iterates a copy because removeOverlay removes from overlays while the loop runs.
        for (ThumbnailTimeline overlay : new ArrayList<>(overlays)) {
            removeOverlay(overlay);
        }
    }

    public ThumbnailTimeline addOverlay(long startTime, long overlayDuration, ThumbnailTimeline.TimelineOverlayProvider provider, int type, boolean editable) {
        ThumbnailTimeline overlay = new ThumbnailTimeline(startTime, overlayDuration, provider, type, editable);
        overlays.add(overlay);
        // Placed at once only if a view provider with a parent view is set; otherwise the next
        // refresh places it.
        layout(overlay);
        return overlay;
    }

    public void removeOverlay(ThumbnailTimeline overlay) {
        // Detaches the root view only for an overlay this controller holds.
        if (overlays.remove(overlay)) {
            View root = overlay.provider.getRootView();
            if (root != null && root.getParent() instanceof ViewGroup) {
                ((ViewGroup) root.getParent()).removeView(root);
            }
        }
    }

    private void layout(ThumbnailTimeline overlay) {
        // With no view provider or parent there is nowhere to place the overlay, so it waits for a
        // later refresh.
        if (viewProvider == null || viewProvider.getParentView() == null) {
            return;
        }
        ViewGroup parent = viewProvider.getParentView();
        View root = overlay.provider.getRootView();
        if (root == null) {
            return;
        }
        int left = timeToX(overlay.startTime);
        // Width is at least a quarter frame so a very short overlay stays visible, e.g. frameWidth
        // 100 gives a 25 px minimum.
        int width = Math.max(frameWidth / 4, timeToX(overlay.startTime + overlay.duration) - left);
        ViewGroup.MarginLayoutParams lp = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.leftMargin = left;
        // A view can have only one parent and addView throws otherwise, so a root held elsewhere
        // is first detached; a root already in this parent only gets new params.
        if (root.getParent() != parent) {
            if (root.getParent() instanceof ViewGroup) {
                ((ViewGroup) root.getParent()).removeView(root);
            }
            parent.addView(root, lp);
        } else {
            root.setLayoutParams(lp);
        }
    }
}
