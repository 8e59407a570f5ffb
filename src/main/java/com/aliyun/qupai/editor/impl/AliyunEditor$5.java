package com.aliyun.qupai.editor.impl;

import com.aliyun.log.core.AliyunLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * Editor log
 *
 */
class AliyunEditor$5
        implements Runnable {
    final AliyunEditor editor;
    final int resID;
    final String path;
    final int result;
    final AliyunLogger logger;

    AliyunEditor$5(AliyunEditor editor, int resID, String path, int result, AliyunLogger logger) {
        this.editor = editor;
        this.resID = resID;
        this.path = path;
        this.result = result;
        this.logger = logger;
    }

    /**
     * Same fields as AliyunEditor$4; only event code 3006 tells the two logs apart.
     */
    public void run() {
        Map mapConfig = new HashMap();
        mapConfig.put("ri", String.valueOf(this.resID));
        mapConfig.put("rp", this.path);
        mapConfig.put("res", String.valueOf(this.result));
        this.logger.pushLog(mapConfig, "debug", "svideo_standard", "edit", 3006);
    }
}
