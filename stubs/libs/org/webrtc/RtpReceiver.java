// Stand-in for WebRTC RtpReceiver: passed to PeerConnection.Observer.onAddTrack only.
package org.webrtc;

public class RtpReceiver {
}
