/*
 * Replays animation filters onto the editor as effect beans built from each filter's path, and
 * records them in a list the screen can read back. After applying, it asks the bound timeline to
 * re-place its overlays. bindTimeline is optional. Once release has run, the list is empty, both
 * editor and timeline are dropped, and later apply calls do nothing.
 */
package com.bridelia.net.video.editor.helper;

import android.content.Context;

import com.aliyun.qupai.editor.AliyunIEditor;
import com.aliyun.svideo.sdk.external.struct.effect.EffectBean;
import com.aliyun.svideo.sdk.external.struct.effect.EffectFilter;
import com.bridelia.net.video.editor.timeline.TimelineController;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts the animation filters that the editor restored from the project back on the editor, and
 * keeps them while the screen lives.
 */
public class VideoEditorHelper {
    private final Context context;
    private AliyunIEditor editor;
    private TimelineController timeline;
    private final List<EffectFilter> animationFilters = new ArrayList<>();

    public VideoEditorHelper(Context context, AliyunIEditor editor) {
        this.context = context;
        this.editor = editor;
    }

    public void bindTimeline(TimelineController timeline) {
        this.timeline = timeline;
    }

    public void applyAnimationFilters(List<EffectFilter> filters) {
        if (filters == null || editor == null) {
            return;
        }
        for (EffectFilter filter : filters) {
            EffectBean bean = new EffectBean();
            bean.setPath(filter.getPath());
            editor.applyFilter(bean);
            // Kept in the order applied; calling again with the same filters appends them a second
            // time.
            animationFilters.add(filter);
        }
        if (timeline != null) {
            timeline.refresh();
        }
    }

    public List<EffectFilter> getAnimationFilters() {
        // Returns the live list, not a copy, so callers see later additions and the clear done by
        // release.
        return animationFilters;
    }

    public void release() {
        animationFilters.clear();
        timeline = null;
        editor = null;
    }
}
