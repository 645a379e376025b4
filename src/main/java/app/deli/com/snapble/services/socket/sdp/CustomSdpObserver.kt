package app.deli.com.snapble.services.socket.sdp

import android.util.Log

import org.webrtc.SdpObserver
import org.webrtc.SessionDescription

/**
 * SdpObserver that only logs, under the tag it was made with; callers override the steps they
 * act on.
 */
open class CustomSdpObserver(logTag: String) : SdpObserver {

    private val tag: String = "CustomSdpObserver $logTag"

    override fun onCreateSuccess(sessionDescription: SessionDescription) {
        Log.d(tag, "onCreateSuccess ${sessionDescription.type}")
    }

    override fun onSetSuccess() {
        Log.d(tag, "onSetSuccess")
    }

    override fun onCreateFailure(s: String) {
        Log.d(tag, "onCreateFailure $s")
    }

    override fun onSetFailure(s: String) {
        Log.d(tag, "onSetFailure $s")
    }
}
