/*
 * Draws a quad over the whole viewport that samples one texture through a texture matrix the
 * caller gives. It uses the shader pair that TextureSource supplies for its texture kind. The
 * constructor links the program straight away, so it must run with a GL context current. drawFrame
 * binds the texture to unit 0, feeds the fixed vertex and coordinate buffers and draws a
 * four-vertex strip. createTexture makes textures of the same kind, and release gives up the
 * program handle.
 */
package com.bridelia.net.gles;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/** Draws a texture over the whole viewport through a texture matrix (the camera's transform). */
public class TextureDrawer {

    /**
     * Four clip-space corners in strip order (bottom-left, bottom-right, top-left, top-right), so
     * the two triangles of the strip cover the viewport.
     */
    private static final float[] VERTICES = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    /**
     * Texture coordinates that pair with VERTICES corner by corner; the vertex shader multiplies
     * each one by uTexMatrix before it is sampled.
     */
    private static final float[] TEX_COORDS = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    private final TextureSource source;
    private final FloatBuffer vertices = floats(VERTICES);
    private final FloatBuffer texCoords = floats(TEX_COORDS);
    private int program;

    public TextureDrawer(TextureSource source) {
        this.source = source;
        program = GlProgram.create(TextureSource.VERTEX_SHADER, source.getFragmentShader());
    }

    /**
     * Copies the values into a direct, native-order buffer of 4 bytes per float, the kind
     * glVertexAttribPointer reads from on Android. It then rewinds to position 0 so GL starts at
     * the first value; LandmarkDrawer uses this helper too.
     */
    static FloatBuffer floats(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    /** A new texture of this drawer's kind, with linear filtering and edge clamping. */
    public int createTexture() {
        int[] tex = new int[1];
        GLES20.glGenTextures(1, tex, 0);
        int target = source.getTarget();
        GLES20.glBindTexture(target, tex[0]);
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        return tex[0];
    }

    public void drawFrame(int textureId, float[] texMatrix) {
        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(source.getTarget(), textureId);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTexMatrix"), 1, false, texMatrix, 0);
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int coord = GLES20.glGetAttribLocation(program, "aTextureCoord");
        GLES20.glEnableVertexAttribArray(position);
        // A stride of 8 bytes is two floats per vertex, matching a size of 2.
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 8, vertices);
        GLES20.glEnableVertexAttribArray(coord);
        GLES20.glVertexAttribPointer(coord, 2, GLES20.GL_FLOAT, false, 8, texCoords);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(coord);
        // Unbinds the texture and the program so that later GL calls don't inherit them.
        GLES20.glBindTexture(source.getTarget(), 0);
        GLES20.glUseProgram(0);
    }

    /** Frees the program; doEglCleanup is false when the EGL context is already gone. */
    public void release(boolean doEglCleanup) {
        // When the context is gone, the GL call is skipped and the handle is only dropped; in
        // either case program ends as 0.
        if (doEglCleanup && program != 0) {
            GLES20.glDeleteProgram(program);
        }
        program = 0;
    }
}
