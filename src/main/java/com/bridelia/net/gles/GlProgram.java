/*
 * Builds a GL shader program from vertex and fragment source text. create compiles each stage
 * through load, attaches both stages to a new program, links it and checks the link status. If a
 * compile or the link fails, the object that failed is deleted and a RuntimeException carrying the
 * driver's info log is thrown. All calls need a current GL context on the calling thread.
 */
package com.bridelia.net.gles;

import android.opengl.GLES20;

/** Compiling and linking a shader program. */
final class GlProgram {

    /**
     * Private, so the class serves only as a holder for its static helpers.
     */
    private GlProgram() {
    }

    static int create(String vertexSource, String fragmentSource) {
        int vs = load(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fs = load(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vs);
        GLES20.glAttachShader(program, fs);
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] != GLES20.GL_TRUE) {
            String log = GLES20.glGetProgramInfoLog(program);
            GLES20.glDeleteProgram(program);
            throw new RuntimeException("Could not link program: " + log);
        }
        return program;
    }

    private static int load(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        // A compile status of 0 (GL_FALSE) means compiling failed; the info log must be read
        // before the shader is deleted.
        if (status[0] == 0) {
            String log = GLES20.glGetShaderInfoLog(shader);
            GLES20.glDeleteShader(shader);
            throw new RuntimeException("Could not compile shader " + type + ": " + log);
        }
        return shader;
    }
}
