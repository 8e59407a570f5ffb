/*
 * Holds the handle returned by NativeRecorder.init and passes it as the first argument of every
 * forwarded native recorder call. The handle starts at the RECORD_COMPLETED sentinel and returns
 * to it on release, so calls made before init or after release carry -1.
 */
package com.aliyun.qupai.editor.impl;

import com.qu.mp4saver.NativeRecorder;

class NativeRecordWrapper {

    private long mRecordId = RECORD_COMPLETED;

    public void init() {
        mRecordId = NativeRecorder.init();
    }

    public void setVideoSource(long surface) {
        NativeRecorder.vSource(mRecordId, surface);
    }

    public void setAudioSource(long audio) {
        NativeRecorder.aSource(mRecordId, audio);
    }

    public void setCallBack(NativeRecorder.a_2 callback) {
        NativeRecorder.setCallBack(mRecordId, callback);
    }

    public int prepareVideo(int width, int height, String url) {
        return NativeRecorder.prepareVideo(mRecordId, width, height, url);
    }

    public void setMaxFrameDiff(long maxFrameDiff) {
        NativeRecorder.setMaxFrameDiff(mRecordId, maxFrameDiff);
    }

    public int start() {
        return NativeRecorder.start(mRecordId);
    }

    public void stop() {
        NativeRecorder.stop(mRecordId);
    }

    public void cancel() {
        NativeRecorder.cancel(mRecordId);
    }

    public void audioData(long time, int silence, byte[] data) {
        NativeRecorder.audioData(mRecordId, time, silence, data);
    }

    public void setParam(int key, int value) {
        NativeRecorder.setParam(mRecordId, key, value);
    }

    public void quietAudioStream() {
        NativeRecorder.quietAudioStream(mRecordId);
    }

    public void chooseStream(int type, int time) {
        NativeRecorder.chooseStream(mRecordId, type, time);
    }

    public void release() {
        NativeRecorder.release(mRecordId);
        // Resetting to the sentinel makes isComposeCompleted return true until the next init.
        mRecordId = RECORD_COMPLETED;
    }

    public boolean isComposeCompleted() {
        // True both before init and after release; the int sentinel widens to -1L for the
        // comparison.
        return mRecordId == RECORD_COMPLETED;
    }

    private static final int RECORD_COMPLETED = -1;
}
