// Stand-in for WebRTC VideoEncoderFactory (plain: no encoders).
package org.webrtc;

public interface VideoEncoderFactory {
}
