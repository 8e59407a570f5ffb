// Stand-in for the Aliyun short-video SDK (a plain stand-in: no native renderer here).
package com.aliyun.qupai.editor;

import android.content.Context;

public interface AliyunICompose {
    int init(Context context);

    int compose(String configPath, String outputPath, AliyunIComposeCallBack callBack);

    void release();
}
