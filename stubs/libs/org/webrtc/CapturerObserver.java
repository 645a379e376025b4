// Stand-in for WebRTC CapturerObserver: receives captured frames (plain: none).
package org.webrtc;

public interface CapturerObserver {
}
