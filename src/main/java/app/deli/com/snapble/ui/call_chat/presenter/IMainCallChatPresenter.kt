/*
 * Contract of the call-screen presenter. It covers loading the other user's profile, the
 * signalling connection's lifecycle, WebRTC setup helpers (ICE servers, camera capturer) and one
 * send method for each signalling message.
 */
package app.deli.com.snapble.ui.call_chat.presenter

import app.deli.com.snapble.ui.call_chat.contract.IMainCallChatContract
import app.deli.com.snapble.ui.call_chat.view.IMainCallChatView
import app.deli.com.snapble.ui.core.presenter.ICorePresenter

import org.webrtc.CameraEnumerator
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription
import org.webrtc.VideoCapturer

interface IMainCallChatPresenter<V : IMainCallChatView, I : IMainCallChatContract> : ICorePresenter<V, I> {
    fun pGetUserProfile(userId: String)
    fun initConnect()
    fun connect()
    fun disConnect()
    fun initPear(): List<PeerConnection.IceServer>
    fun createCameraCapturer(enumerator: CameraEnumerator): VideoCapturer?
    fun sendAWantToConnectB()
    fun sendAWantToCancelConnect()
    fun sendReadyToConnect()
    fun sendAcceptCall()
    fun sendHangUp()
    /**
     * An empty to means the current call partner in MainCallChatPresenter.
     */
    fun sendUserBusyNow(to: String = "")
    fun sendEnableCamera()
    fun sendDisableCamera()
    fun sendOfferSdp(sessionDescription: SessionDescription)
    fun sendAnswerSdp(sessionDescription: SessionDescription)
    fun sendCandidate(iceCandidate: IceCandidate)
}
