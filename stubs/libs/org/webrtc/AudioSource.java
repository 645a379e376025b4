// Stand-in for WebRTC AudioSource (plain: no audio).
package org.webrtc;

public class AudioSource {
}
