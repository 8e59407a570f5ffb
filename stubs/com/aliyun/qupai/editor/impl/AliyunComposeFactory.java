// Stand-in for the Aliyun short-video SDK (a plain stand-in: no native renderer here).
package com.aliyun.qupai.editor.impl;

import android.content.Context;

import com.aliyun.qupai.editor.AliyunICompose;
import com.aliyun.qupai.editor.AliyunIComposeCallBack;

/**
 * The composer renders nothing: compose() reports full progress and completion on a worker
 * thread, and writes no output file.
 */
public class AliyunComposeFactory {
    public static AliyunICompose createAliyunCompose() {
        return new AliyunICompose() {
            @Override
            public int init(Context context) {
                return 0;
            }

            @Override
            public int compose(String configPath, String outputPath, final AliyunIComposeCallBack callBack) {
                if (configPath == null || outputPath == null) {
                    return -1;
                }
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onComposeProgress(100);
                            callBack.onComposeCompleted();
                        }
                    }
                }, "compose").start();
                return 0;
            }

            @Override
            public void release() {
            }
        };
    }
}
