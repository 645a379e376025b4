// Stand-in for WebRTC AudioTrack (plain: no audio).
package org.webrtc;

public class AudioTrack {
}
