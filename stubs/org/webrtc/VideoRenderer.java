// Stand-in for WebRTC's renderer (org.webrtc.VideoRenderer): hands frames to its callbacks.
package org.webrtc;

public class VideoRenderer {
    public static class I420Frame {
        public final int width;
        public final int height;

        public I420Frame(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public interface Callbacks {
        void renderFrame(I420Frame frame);
    }

    final Callbacks callbacks;

    public VideoRenderer(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * Frees nothing here; WebRTC's dispose releases the native renderer.
     */
    public void dispose() {
    }
}
