/*
 * Wraps a plain int track type; the constants name video 0 and audio 1, but any int is accepted.
 */
package com.bridelia.net.video.timeline;

public class TrackType {

    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_AUDIO = 1;

    private int value;

    public TrackType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
