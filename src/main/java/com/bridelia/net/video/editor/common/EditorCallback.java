package com.bridelia.net.video.editor.common;

/** The editor screen's one handler for the choices made in its dialogs and strips. */
public interface EditorCallback {
    void onTransitionSelected(AudioMixParams params);
}
