package com.aliyun.qupai.editor.impl;

import com.aliyun.log.core.AliyunLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * Editor log
 *
 */
class AliyunEditor$1
        implements Runnable {
    final AliyunEditor editor;
    final int errorCode;
    final AliyunLogger logger;

    AliyunEditor$1(AliyunEditor editor, int errorCode, AliyunLogger logger) {
        this.editor = editor;
        this.errorCode = errorCode;
        this.logger = logger;
    }

    public void run() {
        Map mapConfig = new HashMap();
        mapConfig.put("ec", String.valueOf(this.errorCode));
        this.logger.pushLog(mapConfig, "debug", "svideo_standard", "edit", 3016);
    }
}
