// Stand-in for the Aliyun short-video SDK (a plain stand-in: no native renderer here).
package com.aliyun.common.gl;

/**
 * The EGL context holder. No GL runs here: surfaces are plain handles and making one current only
 * records it.
 */
public class EGLCore {
    private javax.microedition.khronos.egl.EGLSurface current;

    public EGLCore(Object sharedContext, int flags) {
    }

    public javax.microedition.khronos.egl.EGLSurface createPBufferSurface(int width, int height) {
        return new javax.microedition.khronos.egl.EGLSurface() {
        };
    }

    public javax.microedition.khronos.egl.EGLSurface createWindowSurface(Object surface) {
        return new javax.microedition.khronos.egl.EGLSurface() {
        };
    }

    public void makeCurrent(javax.microedition.khronos.egl.EGLSurface surface) {
        current = surface;
    }

    public boolean swapBuffers(javax.microedition.khronos.egl.EGLSurface surface) {
        return surface != null;
    }

    public void releaseSurface(javax.microedition.khronos.egl.EGLSurface surface) {
        if (current == surface) {
            current = null;
        }
    }

    public void release() {
        current = null;
    }
}
