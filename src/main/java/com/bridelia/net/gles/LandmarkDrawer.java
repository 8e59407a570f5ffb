package com.bridelia.net.gles;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

/** Draws tracked face points (x, y pairs in preview pixels) as dots over the preview. */
public class LandmarkDrawer {

    private static final String VERTEX =
            "attribute vec4 aPosition;\n" +
            "void main() { gl_Position = aPosition; gl_PointSize = 6.0; }\n";
    private static final String FRAGMENT =
            "precision mediump float;\n" +
            "void main() { gl_FragColor = vec4(1.0, 0.2, 0.2, 1.0); }\n";

    private float[] points = new float[0];
    private int program;

    /**
     * Maps the landmarks into clip space: the preview is width x height px, shown in the part of the
     * screen from top to bottom (fractions); mirror flips them left-right.
     */
    public void update(float[] landmarks, int width, int height, float top, float bottom, boolean mirror) {
        int count = landmarks.length / 2;
        float[] mapped = new float[count * 2];
        for (int i = 0; i < count; i++) {
            float x = landmarks[2 * i] / Math.max(1, width);
            float y = landmarks[2 * i + 1] / Math.max(1, height);
            if (mirror) {
                x = 1 - x;
            }
            float screenY = top + y * (bottom - top);
            mapped[2 * i] = x * 2 - 1;
            mapped[2 * i + 1] = 1 - screenY * 2;
        }
        points = mapped;
    }

    public void draw() {
        if (points.length == 0) {
            return;
        }
        if (program == 0) {
            program = GlProgram.create(VERTEX, FRAGMENT);
        }
        GLES20.glUseProgram(program);
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        FloatBuffer buffer = TextureDrawer.floats(points);
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 8, buffer);
        GLES20.glDrawArrays(GLES20.GL_POINTS, 0, points.length / 2);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glUseProgram(0);
    }
}
