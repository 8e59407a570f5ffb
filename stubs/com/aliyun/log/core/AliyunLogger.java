// Stand-in for the Aliyun short-video SDK (a plain stand-in: no native renderer here).
package com.aliyun.log.core;

import android.util.Log;

import java.util.Map;

/** The SDK's log pusher: logs go to logcat, nowhere else. */
public class AliyunLogger {
    public void pushLog(Map map, String level, String product, String module, int event) {
        Log.d("AliyunLogger", product + "/" + module + " " + event + " " + map);
    }
}
