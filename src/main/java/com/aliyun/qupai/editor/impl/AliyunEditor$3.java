package com.aliyun.qupai.editor.impl;

import com.aliyun.log.core.AliyunLogger;
import com.aliyun.svideo.sdk.internal.common.project.Clip;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Editor log
 *
 */
class AliyunEditor$3
        implements Runnable {
    final AliyunEditor editor;
    final AliyunLogger logger;

    AliyunEditor$3(AliyunEditor editor, AliyunLogger logger) {
        this.editor = editor;
        this.logger = logger;
    }

    public void run() {
        // Every clip is followed by ";", including the last, so two clips give "a;b;" and no clips
        // give "".
        StringBuilder sbClipsInfo = new StringBuilder();
        List<Clip> clips = this.editor.mProject.getPrimaryTrack().getClipList();
        for (Clip clip : clips) {
            sbClipsInfo.append(clip).append(";");
        }

        Map mapConfig = new HashMap();
        mapConfig.put("vpl", sbClipsInfo.toString());
        this.logger.pushLog(mapConfig, "debug", "svideo_standard", "edit", 3001);
    }
}
