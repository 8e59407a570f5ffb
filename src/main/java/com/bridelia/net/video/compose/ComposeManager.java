/*
 * Holds one shared Aliyun compose object, created once when the enum is first used, for callers to
 * reuse.
 */
package com.bridelia.net.video.compose;

import com.aliyun.qupai.editor.AliyunICompose;
import com.aliyun.qupai.editor.impl.AliyunComposeFactory;

/**
 * 阿里云合成
 */
public enum ComposeManager {

    INSTANCE;

    private AliyunICompose compose = AliyunComposeFactory.createAliyunCompose();

    public AliyunICompose getCompose() {
        return compose;
    }


}
