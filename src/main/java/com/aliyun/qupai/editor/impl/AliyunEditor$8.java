package com.aliyun.qupai.editor.impl;

import com.aliyun.log.core.AliyunLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * Editor log
 *
 */
class AliyunEditor$8
        implements Runnable {
    final AliyunEditor editor;
    final String path;
    final AliyunLogger logger;

    AliyunEditor$8(AliyunEditor editor, String path, AliyunLogger logger) {
        this.editor = editor;
        this.path = path;
        this.logger = logger;
    }

    /**
     * Only the resource path is logged, as event 3011.
     */
    public void run() {
        Map mapConfig = new HashMap();
        mapConfig.put("rp", this.path);
        this.logger.pushLog(mapConfig, "debug", "svideo_standard", "edit", 3011);
    }
}
