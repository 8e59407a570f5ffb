// Stand-in for the Aliyun short-video SDK (a plain stand-in: no native renderer here).
package com.aliyun.editor;

public enum EffectType {
    EFFECT_TYPE_TIME
}
