package com.bridelia.net.video.editor.effect;

import com.aliyun.svideo.sdk.external.struct.AliyunIClipConstructor;
import com.bridelia.net.video.editor.transition.ClipValueMap;

/** Makes the per-gap transition record for the clips of a project. */
public class TransitionEffectFactory {
    public ClipValueMap createClipValueMap(AliyunIClipConstructor constructor) {
        return ClipValueMap.create(constructor);
    }
}
