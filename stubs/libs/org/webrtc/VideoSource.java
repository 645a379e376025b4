// Stand-in for WebRTC VideoSource (plain: no frames).
package org.webrtc;

public class VideoSource {
    private final CapturerObserver capturerObserver = new CapturerObserver() {};

    public CapturerObserver getCapturerObserver() {
        return capturerObserver;
    }
}
