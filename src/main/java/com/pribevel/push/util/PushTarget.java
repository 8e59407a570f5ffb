package com.pribevel.push.util;

/**
 * The push service a message came through.
 */
public enum PushTarget {
    MIUI, FLYME, JPUSH, EMUI
}
