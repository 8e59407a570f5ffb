package com.bridelia.net.video.editor.common;

public interface FilterTouchListener {
    /** type 2: the touch ended (up or cancel). */
    void onFilterTouch(int type, int index, AudioMixParams params);
}
