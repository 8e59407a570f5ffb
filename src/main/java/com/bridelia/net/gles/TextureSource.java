/*
 * Pairs a texture kind with what GL needs to sample it: the bind target and a matching fragment
 * shader. One vertex shader serves both kinds. getTarget and getFragmentShader decide by type
 * alone, so any value other than TEXTURE_EXT, null included, gets the 2D target and the 2D shader.
 */
package com.bridelia.net.gles;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

/** The kind of texture a drawer samples (a plain 2D one, or the camera's external one) and its shaders. */
public class TextureSource {

    public enum TextureType { TEXTURE_2D, TEXTURE_EXT }

    /**
     * Passes the position through unchanged and multiplies the texture coordinate by uTexMatrix,
     * keeping .xy. TextureDrawer looks up the names uTexMatrix, aPosition and aTextureCoord, so
     * they must stay as they are.
     */
    static final String VERTEX_SHADER =
            "uniform mat4 uTexMatrix;\n" +
            "attribute vec4 aPosition;\n" +
            "attribute vec4 aTextureCoord;\n" +
            "varying vec2 vTextureCoord;\n" +
            "void main() {\n" +
            "    gl_Position = aPosition;\n" +
            "    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n" +
            "}\n";

    private static final String FRAGMENT_2D =
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
            "}\n";

    /**
     * An external texture needs the OES extension line first and a samplerExternalOES uniform;
     * texture2D still samples it.
     */
    private static final String FRAGMENT_EXT =
            "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform samplerExternalOES sTexture;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
            "}\n";

    private final TextureType type;

    public TextureSource(TextureType type) {
        this.type = type;
    }

    public TextureType getType() {
        return type;
    }

    /** GL_TEXTURE_2D or GL_TEXTURE_EXTERNAL_OES. */
    public int getTarget() {
        return type == TextureType.TEXTURE_EXT ? GLES11Ext.GL_TEXTURE_EXTERNAL_OES : GLES20.GL_TEXTURE_2D;
    }

    public String getFragmentShader() {
        return type == TextureType.TEXTURE_EXT ? FRAGMENT_EXT : FRAGMENT_2D;
    }
}
