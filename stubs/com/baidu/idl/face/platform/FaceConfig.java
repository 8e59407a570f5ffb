// Stand-in for the Baidu face SDK's settings (com.baidu.idl.face.platform.FaceConfig).
package com.baidu.idl.face.platform;

import java.util.ArrayList;
import java.util.List;

/**
 * Apart from the detection time, these thresholds and liveness settings are only stored. The face
 * engine of the real SDK applies them in its quality and liveness checks, but in this stub the
 * liveness screen reads just getTimeDetectModule.
 */
public class FaceConfig {
    private List<LivenessTypeEnum> livenessTypeList = new ArrayList<>();
    private boolean livenessRandom;
    private int livenessRandomCount = 3;
    private float blurnessValue = 0.7f;
    private int brightnessValue = 40;
    private int cropFaceValue = 400;
    private int headPitchValue = 10, headRollValue = 10, headYawValue = 10;
    private int minFaceSize = 200;
    private float notFaceValue = 0.6f;
    private float occlusionValue = 0.5f;
    private boolean checkFaceQuality = true;
    private boolean sound = true;
    /** How long the liveness screen looks for a face before it gives up, in ms. */
    private long timeDetectModule = 15000;

    public List<LivenessTypeEnum> getLivenessTypeList() {
        return livenessTypeList;
    }

    public void setLivenessTypeList(List<LivenessTypeEnum> list) {
        livenessTypeList = list == null ? new ArrayList<LivenessTypeEnum>() : list;
    }

    public void setLivenessRandom(boolean random) {
        livenessRandom = random;
    }

    public void setLivenessRandomCount(int count) {
        livenessRandomCount = count;
    }

    public void setBlurnessValue(float value) {
        blurnessValue = value;
    }

    public void setBrightnessValue(int value) {
        brightnessValue = value;
    }

    public void setCropFaceValue(int value) {
        cropFaceValue = value;
    }

    public void setHeadPitchValue(int value) {
        headPitchValue = value;
    }

    public void setHeadRollValue(int value) {
        headRollValue = value;
    }

    public void setHeadYawValue(int value) {
        headYawValue = value;
    }

    public void setMinFaceSize(int value) {
        minFaceSize = value;
    }

    public void setNotFaceValue(float value) {
        notFaceValue = value;
    }

    public void setOcclusionValue(float value) {
        occlusionValue = value;
    }

    public void setCheckFaceQuality(boolean check) {
        checkFaceQuality = check;
    }

    public void setSound(boolean on) {
        sound = on;
    }

    public boolean isSound() {
        return sound;
    }

    public long getTimeDetectModule() {
        return timeDetectModule;
    }
}
