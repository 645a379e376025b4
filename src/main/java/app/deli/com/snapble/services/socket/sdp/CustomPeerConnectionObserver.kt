/*
 * Logs every WebRTC peer connection event with its state, flag, count or candidate line, and does
 * nothing else. Subclasses override the events they must act on and keep logging for the rest.
 * Nothing here sends candidates or handles streams, so a working call needs an override for those.
 */
package app.deli.com.snapble.services.socket.sdp

import android.util.Log

import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.MediaStream
import org.webrtc.PeerConnection

/**
 * PeerConnection.Observer that only logs each event, under the tag it was made with; callers
 * override the events they act on.
 */
open class CustomPeerConnectionObserver(logTag: String) : PeerConnection.Observer {

    /**
     * For a logTag of "remote", entries are logged under "CustomPeerConnectionObserver remote".
     */
    private val tag: String = "CustomPeerConnectionObserver $logTag"

    override fun onSignalingChange(signalingState: PeerConnection.SignalingState) {
        Log.d(tag, "onSignalingChange $signalingState")
    }

    override fun onIceConnectionChange(iceConnectionState: PeerConnection.IceConnectionState) {
        Log.d(tag, "onIceConnectionChange $iceConnectionState")
    }

    override fun onIceConnectionReceivingChange(b: Boolean) {
        // b tells whether ICE is currently receiving data.
        Log.d(tag, "onIceConnectionReceivingChange $b")
    }

    override fun onIceGatheringChange(iceGatheringState: PeerConnection.IceGatheringState) {
        Log.d(tag, "onIceGatheringChange $iceGatheringState")
    }

    override fun onIceCandidate(iceCandidate: IceCandidate) {
        // Logs the candidate's SDP line only; it is not passed on anywhere.
        Log.d(tag, "onIceCandidate ${iceCandidate.sdp}")
    }

    override fun onIceCandidatesRemoved(iceCandidates: Array<IceCandidate>) {
        // Logs only how many candidates were removed, not which ones.
        Log.d(tag, "onIceCandidatesRemoved ${iceCandidates.size}")
    }

    override fun onAddStream(mediaStream: MediaStream) {
        Log.d(tag, "onAddStream")
    }

    override fun onRemoveStream(mediaStream: MediaStream) {
        Log.d(tag, "onRemoveStream")
    }

    override fun onDataChannel(dataChannel: DataChannel) {
        Log.d(tag, "onDataChannel")
    }

    override fun onRenegotiationNeeded() {
        Log.d(tag, "onRenegotiationNeeded")
    }
}
