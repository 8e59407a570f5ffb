package com.bridelia.net.gles;

import android.opengl.GLES20;

/**
 * Draws the effect output in a small window (the face preview) in the top-left corner: its width
 * and height are fractions of the viewport.
 */
public class BundleFilter {

    private final float widthFraction;
    private final float heightFraction;
    private TextureDrawer drawer;

    public BundleFilter(float widthFraction, float heightFraction) {
        this.widthFraction = widthFraction;
        this.heightFraction = heightFraction;
    }

    public void draw(int textureId, float[] texMatrix) {
        if (drawer == null) {
            drawer = new TextureDrawer(new TextureSource(TextureSource.TextureType.TEXTURE_2D));
        }
        int[] viewport = new int[4];
        GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, viewport, 0);
        int w = (int) (viewport[2] * widthFraction);
        int h = (int) (viewport[3] * heightFraction);
        GLES20.glViewport(viewport[0], viewport[1] + viewport[3] - h, w, h);
        drawer.drawFrame(textureId, texMatrix);
        GLES20.glViewport(viewport[0], viewport[1], viewport[2], viewport[3]);
    }
}
