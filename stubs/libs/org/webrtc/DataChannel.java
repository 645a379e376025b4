// Stand-in for WebRTC DataChannel: passed to PeerConnection.Observer.onDataChannel only.
package org.webrtc;

public class DataChannel {
}
