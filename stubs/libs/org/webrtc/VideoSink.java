// Stand-in for WebRTC VideoSink: a target for video frames (plain: no frames are sent).
package org.webrtc;

public interface VideoSink {
}
