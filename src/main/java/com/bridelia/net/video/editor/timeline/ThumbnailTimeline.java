package com.bridelia.net.video.editor.timeline;

import android.view.View;
import android.view.ViewGroup;

/**
 * One overlay on the editor's thumbnail strip: a span of the stream (microseconds) drawn as the
 * provider's views (head, middle, tail) over the strip.
 */
public class ThumbnailTimeline {

    /** The views an overlay is drawn with; the same views may serve every overlay. */
    public interface TimelineOverlayProvider {
        ViewGroup getRootView();

        View getHeadView();

        View getTailView();

        View getMiddleView();
    }

    final long startTime;
    final long duration;
    final TimelineOverlayProvider provider;
    final int type;
    final boolean editable;
    private byte style;

    ThumbnailTimeline(long startTime, long duration, TimelineOverlayProvider provider, int type, boolean editable) {
        this.startTime = startTime;
        this.duration = duration;
        this.provider = provider;
        this.type = type;
        this.editable = editable;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getDuration() {
        return duration;
    }

    /** 2: a fixed overlay, head and tail handles hidden. */
    public void setStyle(byte style) {
        this.style = style;
        int handles = style == 2 ? View.GONE : View.VISIBLE;
        if (provider.getHeadView() != null) {
            provider.getHeadView().setVisibility(handles);
        }
        if (provider.getTailView() != null) {
            provider.getTailView().setVisibility(handles);
        }
    }

    public byte getStyle() {
        return style;
    }
}
