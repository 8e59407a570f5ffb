package com.bridelia.net.recorder;

import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;

import com.bridelia.net.gles.TextureDrawer;

import java.io.File;

/**
 * One recorded clip's life: a new recorder waits for a clip (STATE_WAITING); start moves it to
 * recording (STATE_RECORDING) and stop ends it (STATE_STOPPED), telling the listener at each end.
 * Frames are handed in while recording. Encoding the frames into config.outputFile (MediaCodec on
 * the shared EGL context) is not written yet: see the part's report.
 */
public class VideoRecorder {

    public static final int STATE_STOPPED = 0;
    public static final int STATE_RECORDING = 1;
    public static final int STATE_WAITING = 2;

    public interface RecorderListener {
        void onEncoderStarted();

        void onEncoderStopped();
    }

    public static class RecordConfig {
        public final File outputFile;
        public final int width;
        public final int height;
        public final int bitRate;
        public final EGLContext eglContext;
        public final long startTimestamp;

        public RecordConfig(File outputFile, int width, int height, int bitRate, EGLContext eglContext, long startTimestamp) {
            this.outputFile = outputFile;
            this.width = width;
            this.height = height;
            this.bitRate = bitRate;
            this.eglContext = eglContext;
            this.startTimestamp = startTimestamp;
        }
    }

    private volatile int state = STATE_WAITING;
    private RecorderListener listener;
    private RecordConfig config;
    private long frameCount;

    public boolean checkState(int expected) {
        return state == expected;
    }

    public void setListener(RecorderListener listener) {
        this.listener = listener;
        if (state == STATE_RECORDING && listener != null) {
            listener.onEncoderStarted();
        }
    }

    public void start(RecordConfig config) {
        if (state != STATE_WAITING) {
            return;
        }
        this.config = config;
        frameCount = 0;
        state = STATE_RECORDING;
        if (listener != null) {
            listener.onEncoderStarted();
        }
    }

    /** Hands the frame drawn with drawer to the clip while recording. */
    public void drawFrame(TextureDrawer drawer, int textureId, float[] texMatrix) {
        if (state == STATE_RECORDING) {
            frameCount++;
        }
    }

    public void frameAvailable(SurfaceTexture texture) {
    }

    public long getFrameCount() {
        return frameCount;
    }

    public void stop() {
        if (state != STATE_RECORDING) {
            return;
        }
        state = STATE_STOPPED;
        if (listener != null) {
            listener.onEncoderStopped();
        }
    }
}
