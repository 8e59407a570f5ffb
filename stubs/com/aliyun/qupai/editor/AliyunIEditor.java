// Stand-in for the Aliyun short-video SDK (a plain stand-in: no native renderer here).
package com.aliyun.qupai.editor;

import android.content.Context;
import android.view.SurfaceView;

import com.aliyun.editor.EffectType;
import com.aliyun.svideo.sdk.external.struct.AliyunIClipConstructor;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.effect.EffectBean;
import com.aliyun.svideo.sdk.external.struct.effect.TransitionBase;

import java.util.Map;

public interface AliyunIEditor {
    int init(SurfaceView surfaceView, Context context);

    void onDestroy();

    int play();

    int pause();

    int resume();

    int stop();

    int seek(long time);

    boolean isPlaying();

    long getDuration();

    long getStreamDuration();

    long getCurrentPlayPosition();

    long getCurrentStreamPosition();

    int getVideoWidth();

    int getVideoHeight();

    int getRotation();

    void setDisplayMode(VideoDisplayMode mode);

    void setVolume(int volume);

    void setFillBackgroundColor(int color);

    int applyFilter(EffectBean effect);

    int applyMusic(EffectBean effect);

    int removeMusic(EffectBean effect);

    int getMusicLastApplyId();

    int applyMusicWeight(int id, int weight);

    int applyMusicMixWeight(int id, int weight);

    int resetEffect(EffectType type);

    int rate(float rate, long startTime, long duration, boolean needOriginDuration);

    int invert();

    int repeat(int times, long startTime, long duration, boolean needOriginDuration);

    void saveEffectToLocal();

    AliyunIClipConstructor getSourcePartManager();

    int applySourceChange();

    long getClipStartTime(int index);

    int setTransition(int index, TransitionBase transition);

    int setTransition(Map<Integer, TransitionBase> transitions);

    void setAnimationRestoredListener(OnAnimationFilterRestored listener);
}
