package com.aliyun.qupai.editor.impl;

import com.aliyun.log.core.AliyunLogger;

/**
 * Editor log
 *
 */
class AliyunEditor$9
        implements Runnable {
    final AliyunEditor editor;
    final AliyunLogger logger;

    AliyunEditor$9(AliyunEditor editor, AliyunLogger logger) {
        this.editor = editor;
        this.logger = logger;
    }

    public void run() {
        // No field map; the event code 3012 is all that is sent.
        this.logger.pushLog(null, "debug", "svideo_standard", "edit", 3012);
    }
}
