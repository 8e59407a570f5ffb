// Stand-in for WebRTC's renderer helpers (org.webrtc.RendererCommon): the renderer events type that
// SurfaceViewRenderer.init takes.
package org.webrtc;

public class RendererCommon {
    public interface RendererEvents {
    }
}
