// Stand-in for the Aliyun short-video SDK's editor process mode, under its shortened name.
package com.aliyun.editor;

public enum b_2 {
    PROCESS_MODE_PLAY, PROCESS_MODE_COMPOSE
}
