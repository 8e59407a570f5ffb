package com.bridelia.net.video.editor.common;

import com.aliyun.editor.TimeEffectType;

import java.io.Serializable;
import java.util.List;

/**
 * One choice made in an editor dialog or strip (a filter, music, volume, time effect or
 * transition), handed to the editor's EditorCallback and carried by the timeline events. Times in
 * milliseconds, volumes 0-100.
 */
public class AudioMixParams implements Serializable {
    public AudioMixType type;
    public int id;
    private String path;
    public int volume;
    public long startTime;
    public long endTime;
    public long streamStartTime;
    public long streamEndTime;
    public int musicEffectId;
    public TimeEffectType timeEffectType;
    public boolean keepAudio;
    public float rate = 1f;
    /** The gap (between clip index and index + 1) a transition goes to, or the list position. */
    public int index;
    public int transitionType;
    /** A batch of transitions applied together; null for a single one. */
    public List<AudioMixParams> transitions;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
