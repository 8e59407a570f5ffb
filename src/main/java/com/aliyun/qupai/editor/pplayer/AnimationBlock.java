/*
 * Maps elapsed playback time onto a looping position inside the original [start, stop] range, and
 * can compress that loop when the allowed per-play time is shorter than the original duration.
 */
package com.aliyun.qupai.editor.pplayer;

import android.util.Log;

/**
 * 动画时间轴数据
 */
public class AnimationBlock {
    private long mOriginStart;
    private long mOriginStop;

    private long mMinPlayDuration;
    private long mMaxPlayDuration;

    //时长不足时是否加速播放
    private int  mFlag;

    /**
     * Cached stop minus start, used as the loop length and the divisor in crossTime.
     */
    private long mOriginDuartion;

    /**
     * Starts equal to the original duration, so crossTime loops at normal speed until
     * setPerPlayDuration shortens it.
     */
    private long  mPerPlayDuration;


    private static final String TAG = "AnimationBlock";

    public AnimationBlock(long originStart,long originStop,long minPlayDuration,long maxPlayDuration,int flag){
        mOriginStart = originStart;
        mOriginStop = originStop;
        mMinPlayDuration = minPlayDuration;
        mMaxPlayDuration = maxPlayDuration;
        mFlag = flag;

        mOriginDuartion = mOriginStop-mOriginStart;
        mPerPlayDuration = mOriginStop - mOriginStart;
    }

    public AnimationBlock(AnimationBlock block){
        this.mOriginStart = block.mOriginStart;
        this.mOriginStop = block.mOriginStop;
        this.mMinPlayDuration = block.mMinPlayDuration;
        this.mMaxPlayDuration = block.mMaxPlayDuration;
        this.mFlag = block.mFlag;
        this.mOriginDuartion = block.mOriginDuartion;
        this.mPerPlayDuration = block.mPerPlayDuration;
    }


    /**
     * 根据这段时间范围，计算出时间轴最终的对应的位置
     * @param duartion
     */
    public long crossTime(long duartion){

        // A zero-length range returns 0, not mOriginStart, and also avoids a modulo by zero.
        if(mOriginDuartion == 0){
            return 0;
        }

        // When there is at least the original duration per play, the offset is just elapsed time
        // modulo the loop length, so playback repeats at normal speed.
        if(mPerPlayDuration>=mOriginDuartion){
            long time = mOriginStart + duartion%mOriginDuartion;
            return (time<=mOriginStop)?time:mOriginStop;
        }

        // A zero flag keeps normal speed even though the per-play time is shorter.
        if(mFlag == 0){
            long time = mOriginStart + duartion%mOriginDuartion;
            return (time<=mOriginStop)?time:mOriginStop;
        }else{
            Log.i(TAG, "faster");
            // Elapsed time is scaled by original/per-play before the modulo; with an original of
            // 1000, a per-play of 500 and 300 elapsed, the offset is 600.
            long time = mOriginStart + (long)(duartion*1.0*mOriginDuartion/mPerPlayDuration)%mOriginDuartion;
            return (time<=mOriginStop)?time:mOriginStop;
        }
    }

    public void setPerPlayDuration(long perPlayDuration) {
        // A zero maximum means no cap; otherwise longer requests are clamped to the maximum.
        if (mMaxPlayDuration != 0 && perPlayDuration > mMaxPlayDuration) {
            mPerPlayDuration = mMaxPlayDuration;
        } else {
            mPerPlayDuration = perPlayDuration;
        }
    }

    public long getPerPlayDuration(){
        return mPerPlayDuration;
    }

    public long getOriginDuration(){
        return mOriginStop - mOriginStart;
    }

    public long getFlag() {
        return mFlag;
    }

    public long getMinPlayDuration(){
        return mMinPlayDuration;
    }

    public long getMaxPlayDuration(){
        return mMaxPlayDuration;
    }
}
