/*
 * Callbacks that a call screen view must provide on top of ICoreView; signalling payloads arrive
 * as raw SocketResponse objects.
 */
package app.deli.com.snapble.ui.call_chat.view

import app.deli.com.snapble.data.network.response.LoginData
import app.deli.com.snapble.services.socket.response.SocketResponse
import app.deli.com.snapble.ui.core.view.ICoreView

interface IMainCallChatView : ICoreView {

    fun onRemoteHangUp(state: Int)

    fun onAcceptCall()

    fun onUserBusy()

    fun onCompleteConnectServer()

    /**
     * The user may be null, so implementations have to cope with a missing LoginData.
     */
    fun onRefreshCallUI(user: LoginData?)

    fun onReceiveReady()

    fun onIceCandidateReceived(data: SocketResponse)

    fun onOfferReceived(data: SocketResponse)

    fun onAnswerReceived(data: SocketResponse)

    fun onCameraDisable()

    fun onCameraEnable()

}
