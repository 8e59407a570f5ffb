package com.bridelia.net.activity.meiyu.webrtc;

import org.webrtc.VideoRenderer;

/**
 * A video sink that hands its frames on to a target renderer, which may be set or swapped later.
 */
public class VideoSinkView implements VideoRenderer.Callbacks {

    private VideoRenderer.Callbacks target;

    @Override
    public synchronized void renderFrame(VideoRenderer.I420Frame frame) {
        if (target != null) {
            target.renderFrame(frame);
        }
    }

    public synchronized void setTarget(VideoRenderer.Callbacks target) {
        this.target = target;
    }
}
