// Stand-in for WebRTC RendererCommon: only the RendererEvents type is used.
package org.webrtc;

public class RendererCommon {
    public interface RendererEvents {
    }
}
