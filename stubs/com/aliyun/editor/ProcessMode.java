// Stand-in for the Aliyun short-video SDK's editor process mode (playing or composing).
package com.aliyun.editor;

public enum ProcessMode {
    PROCESS_MODE_PLAY, PROCESS_MODE_COMPOSE
}
