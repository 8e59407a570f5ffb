/*
 * Wraps one NativeSound instance and keeps volume, mute state and mix weight in Java so they
 * survive mute toggles. The setters store these values and forward them through private
 * synchronized helpers. Those helpers do nothing once sounder is null, and the handle getters then
 * return -1.
 */
package com.aliyun.qupai.editor.impl;

import android.util.Log;

import com.aliyun.svideo.sdk.internal.common.project.AudioMix;
import com.duanqu.qupai.audio.NativeSound;

class SoundRender {

    private static final String TAG = "SoundRender";
    private int currentMixWeight;
    private NativeSound sounder;
    private boolean isSlience;
    /**
     * Last requested volume, default 100; kept while muted so unmuting restores it.
     */
    private int currentVolume = 100;

    synchronized int init() {
        sounder = new NativeSound();
        return sounder.init();
    }

    /**
     * Requires a prior init, because sounder is dereferenced directly here.
     */
    synchronized void release() {
        sounder.release();
        sounder.dispose();
        sounder = null;
    }

    synchronized long getOutputHandle() {
        if (sounder != null) {
            return sounder.getPlayerTerminal();
        } else {
            Log.e("AliYunLog", "Sound has been released, so return -1");
            return -1;
        }
    }

    synchronized long getInputHandle() {
        if (sounder != null) {
            return sounder.getRecordSource();
        } else {
            Log.e("AliYunLog", "Sound has been released, so return -1");
            return -1;
        }
    }

    void setAudioMix(AudioMix audioMix) {

        if (audioMix == null) {
            // A null mix is sent as a null path with zero start and duration.
            mixAudio(null, 0, 0);
        } else {
            mixAudio(audioMix.mPath, audioMix.mStartTime, audioMix.mDuration);
        }
    }

    void setAudioMixWeight(int weight) {

        this.currentMixWeight = weight;

        mixAudioWeight(weight);
    }

    void setVolume(int value) {

        this.currentVolume = value;
        // While muted the value is only stored, e.g. setVolume(60) while silent leaves native
        // volume at 0, and unmuting then applies 60.
        if (isSlience) {
            //静音状态
            return;
        }
        volume(value);
    }

    boolean isAudioSilence() {
        return isSlience;
    }

    void setAudioSilence(boolean isSilence) {

        this.isSlience = isSilence;

        if (this.isSlience) {
            //静音
            volume(0);
        } else {
            volume(currentVolume);
        }
    }


    private synchronized void volume(int value) {

        if (sounder != null) {
            sounder.volume(value, 2, Long.MAX_VALUE);
        }
    }

    private synchronized void mixAudio(String url, long start, long duration) {

        if (sounder != null) {
            // Uses the weight stored at call time, so a weight set earlier through
            // setAudioMixWeight also applies to a newly set mix.
            sounder.mix(url, currentMixWeight, start, duration, 2);
        }
    }

    private synchronized void mixAudioWeight(int value) {

        if (sounder != null) {
            sounder.mixFactor(value, 2);
        }

    }
}
