package com.aliyun.qupai.editor.impl;

import com.aliyun.svideo.sdk.internal.common.project.Clip;

import java.util.Comparator;

/**
 * Orders clips by duration
 *
 */
class AliyunEditor$7
        implements Comparator<Clip> {
    final AliyunEditor editor;

    AliyunEditor$7(AliyunEditor editor) {
        this.editor = editor;
    }

    /**
     * Returns only the sign, since casting a long difference to int can truncate, e.g. 4294967296
     * becomes 0.
     */
    public int compare(Clip clip1, Clip clip2) {
        long duration1 = this.editor.getClipDuration(clip1);
        long duration2 = this.editor.getClipDuration(clip2);
        long result = duration1 - duration2;
        if (result == 0L)
            return 0;
        return result <= 0L ? -1 : 1;
    }
}
