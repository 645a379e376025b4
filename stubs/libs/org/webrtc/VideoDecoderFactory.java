// Stand-in for WebRTC VideoDecoderFactory (plain: no decoders).
package org.webrtc;

public interface VideoDecoderFactory {
}
