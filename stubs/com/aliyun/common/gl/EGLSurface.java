// Stand-in for the Aliyun short-video SDK (a plain stand-in: no native renderer here).
package com.aliyun.common.gl;

/** A window surface to draw into, created on and released from an EGLCore. */
public class EGLSurface {
    private final Object window;
    private javax.microedition.khronos.egl.EGLSurface eglSurface;

    public EGLSurface(Object window) {
        this.window = window;
    }

    public void createEGLSurface(EGLCore core) {
        eglSurface = core.createWindowSurface(window);
    }

    public void releaseEGLSurface(EGLCore core) {
        if (eglSurface != null) {
            core.releaseSurface(eglSurface);
            eglSurface = null;
        }
    }

    public javax.microedition.khronos.egl.EGLSurface getEGLSurface() {
        return eglSurface;
    }
}
