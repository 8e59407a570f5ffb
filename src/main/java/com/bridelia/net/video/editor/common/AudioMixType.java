package com.bridelia.net.video.editor.common;

/**
 * What an AudioMixParams asks the editor for: original-audio volume, music volume, a music cut,
 * a time effect, a transition, or a special (animation) effect.
 */
public enum AudioMixType {
    VIDEO_AUDIO, AUDIO_MIX, CUT_MUSIC, TIME, TRANSITION, SPECIAL
}
