// Stand-in for the Aliyun short-video SDK (a plain stand-in: no native renderer here).
package com.aliyun.editor;

public enum TimeEffectType {
    TIME_EFFECT_TYPE_NONE, TIME_EFFECT_TYPE_RATE, TIME_EFFECT_TYPE_INVERT, TIME_EFFECT_TYPE_REPEAT
}
