// Stand-in for the Aliyun short-video SDK's native layer (a plain stand-in: no native renderer here).
package com.duanqu.qupai.audio;

/** The native sound mixer: plays and mixes nothing; each call reports success. */
public class NativeSound {
    public int init() {
        return 0;
    }

    public void release() {
    }

    public void dispose() {
    }

    public long getPlayerTerminal() {
        return 0;
    }

    public long getRecordSource() {
        return 0;
    }

    public void volume(int value, int stream, long duration) {
    }

    public void mix(String path, int weight, long start, long duration, int stream) {
    }

    public void mixFactor(int weight, int stream) {
    }
}
