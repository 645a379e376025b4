/*
 * Three threads share state here. A reader thread started by connect owns the socket input. A
 * single-thread executor, sender, writes every outgoing line. The main thread receives each parsed
 * message through mainHandler. initConnect must run before connect, because the registration and
 * every later send are queued on sender and dropped while it is null. disConnect clears socket,
 * writer and sender, then closes the socket on the old queue. A fresh initConnect and connect pair
 * is therefore needed to reconnect.
 */
package app.deli.com.snapble.ui.call_chat.presenter

import android.os.Handler
import android.os.Looper
import android.util.Log

import app.deli.com.snapble.BuildConfig
import app.deli.com.snapble.data.network.response.LoginResponse
import app.deli.com.snapble.services.socket.request.SocketRequest
import app.deli.com.snapble.services.socket.response.SocketResponse
import app.deli.com.snapble.ui.call_chat.contract.IMainCallChatContract
import app.deli.com.snapble.ui.call_chat.view.IMainCallChatView
import app.deli.com.snapble.ui.call_chat.view.MainCallChatActivity
import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.util.SchedulerProvider
import app.deli.com.snapble.util.constants.AppConstants

import com.google.gson.Gson

import io.reactivex.disposables.CompositeDisposable

import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.PrintWriter
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import javax.inject.Inject

import org.webrtc.CameraEnumerator
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription
import org.webrtc.VideoCapturer

/**
 * Signalling for a one-to-one call. It keeps one TCP connection to the signalling server
 * (BuildConfig.SOCKET_IP_SERVER:SOCKET_PORT_SERVER) and exchanges one SocketRequest/SocketResponse
 * JSON object per line. The server relays each message to the user named in "to"; the "type"
 * letter says what the message is (see the TYPE_ constants).
 */
class MainCallChatPresenter<V : IMainCallChatView, I : IMainCallChatContract> @Inject constructor(
    contract: I,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : CorePresenter<V, I>(contract, schedulerProvider, compositeDisposable), IMainCallChatPresenter<V, I> {

    /**
     * receive and the send methods use these exact letters as the "type" value on the wire.
     */
    companion object {
        private const val TAG = "MainCallChatPresenter"
        const val TYPE_REGISTER = "u"
        const val TYPE_INVITE = "i"
        const val TYPE_BUSY = "x"
        const val TYPE_CANCEL = "l"
        const val TYPE_READY = "r"
        const val TYPE_ACCEPT = "a"
        const val TYPE_HANG_UP = "h"
        const val TYPE_OFFER = "o"
        const val TYPE_ANSWER = "w"
        const val TYPE_CANDIDATE = "c"
        const val TYPE_CAMERA_ON = "e"
        const val TYPE_CAMERA_OFF = "d"
    }

    /**
     * View callbacks are posted through this handler because messages are read on the socket
     * thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Having one thread keeps lines in the order send was called. While it is null, send writes
     * nothing.
     */
    private var sender: ExecutorService? = null
    private var socket: Socket? = null
    /**
     * Set on the reader thread only after the connect succeeds, so a message sent earlier is not
     * written.
     */
    private var writer: PrintWriter? = null

    /**
     * The result comes back through executeResponse under the same method key.
     */
    override fun pGetUserProfile(userId: String) {
        initApi("ENDPOINT_SERVER_GET_USER_DETAIL") { method, it ->
            runApi(method, it.iGetUserInfo(userId))
        }
    }

    override fun <T> executeResponse(method: String, response: T, options: Any?, isFromPush: Boolean?, vararg arr: String) {
        super.executeResponse(method, response, options, isFromPush, *arr)
        when (method) {
            "ENDPOINT_SERVER_GET_USER_DETAIL" -> {
                // A non-LoginResponse response or null data leaves the UI unchanged.
                val user = (response as? LoginResponse)?.data ?: return
                getView()?.onRefreshCallUI(user)
            }
        }
    }

    /**
     * Calling it again keeps the existing executor.
     */
    override fun initConnect() {
        if (sender == null) sender = Executors.newSingleThreadExecutor()
    }

    /**
     * Opens the connection on a background thread, registers this user, tells the view, then reads
     * messages until the connection closes.
     */
    override fun connect() {
        // The socket is stored before the thread starts, so disConnect can close it even while
        // connect is still blocking.
        val s = Socket()
        socket = s
        Thread {
            try {
                // On timeout or refusal, after 10 seconds at most, control goes to the catch and
                // the view never hears onCompleteConnectServer.
                s.connect(InetSocketAddress(BuildConfig.SOCKET_IP_SERVER, BuildConfig.SOCKET_PORT_SERVER), 10_000)
                writer = PrintWriter(s.getOutputStream(), true)
                // Registration has no recipient. It is queued on sender before the view is told
                // the connection is up.
                send(TYPE_REGISTER, to = null)
                mainHandler.post { getView()?.onCompleteConnectServer() }
                val reader = BufferedReader(InputStreamReader(s.getInputStream()))
                while (true) {
                    // A null line means the server closed the stream. A close from disConnect
                    // makes readLine throw instead, which is logged below.
                    val line = reader.readLine() ?: break
                    // A line that isn't valid SocketResponse JSON is skipped and reading
                    // continues.
                    val data = runCatching { Gson().fromJson(line, SocketResponse::class.java) }.getOrNull() ?: continue
                    mainHandler.post { receive(data) }
                }
            } catch (e: Exception) {
                Log.d(TAG, "socket closed: $e")
            } finally {
                runCatching { s.close() }
            }
        }.start()
    }

    /**
     * The close is queued behind any message still waiting to be sent, such as the hang-up.
     */
    override fun disConnect() {
        // Clearing the fields first makes later sends find no writer or executor. Lines already
        // queued still hold the old writer and are written before the close.
        val s = socket
        socket = null
        writer = null
        // Without a prior initConnect, a temporary executor still performs the close.
        val queue = sender ?: Executors.newSingleThreadExecutor()
        sender = null
        queue.execute { runCatching { s?.close() } }
        // shutdown lets the queued writes and the close finish, then ends the thread.
        queue.shutdown()
    }

    private fun receive(data: SocketResponse) {
        // Messages arriving after the view is detached are dropped.
        val view = getView() ?: return
        // Unknown type letters are ignored.
        when (data.type) {
            TYPE_READY -> view.onReceiveReady()
            TYPE_ACCEPT -> view.onAcceptCall()
            TYPE_BUSY -> view.onUserBusy()
            // A cancel before answering and a hang-up during the call end the call in the same way
            // on this side.
            TYPE_HANG_UP, TYPE_CANCEL -> view.onRemoteHangUp(MainCallChatActivity.STATE_PEER_CLOSE_CONNECT)
            TYPE_OFFER -> view.onOfferReceived(data)
            TYPE_ANSWER -> view.onAnswerReceived(data)
            TYPE_CANDIDATE -> view.onIceCandidateReceived(data)
            TYPE_CAMERA_ON -> view.onCameraEnable()
            TYPE_CAMERA_OFF -> view.onCameraDisable()
            // Someone else calling during this call is told the line is busy.
            TYPE_INVITE -> if (data.from != AppConstants.currentCallerId) sendUserBusyNow(data.from ?: "")
        }
    }

    /**
     * to defaults to the call partner current at call time. The JSON is built on the calling
     * thread and written on sender's thread.
     */
    private fun send(
        type: String,
        to: String? = AppConstants.currentCallerId,
        sdp: String? = null,
        action: String? = null,
        sdpMLineIndex: String? = null,
        sdpMid: String? = null
    ) {
        val request = SocketRequest(
            from = AppConstants.currentUserUUID, to = to, type = type, sdp = sdp, action = action,
            device_type = "0", app_version = BuildConfig.VERSION_NAME,
            sdpMLineIndex = sdpMLineIndex, sdpMid = sdpMid
        )
        val line = Gson().toJson(request)
        val out = writer
        // The writer is captured now, so a later disConnect does not stop this line from being
        // written.
        sender?.execute { out?.println(line) }
    }

    /**
     * A single STUN server on the signalling host, at the standard STUN port 3478.
     */
    override fun initPear(): List<PeerConnection.IceServer> =
        listOf(PeerConnection.IceServer.builder("stun:${BuildConfig.SOCKET_IP_SERVER}:3478").createIceServer())

    /**
     * The front camera is preferred; any other camera is used when there is no front one.
     */
    override fun createCameraCapturer(enumerator: CameraEnumerator): VideoCapturer? {
        // A camera whose createCapturer returns null is skipped and the next one is tried. The
        // first capturer that works is returned.
        val names = enumerator.deviceNames
        names.filter { enumerator.isFrontFacing(it) }.forEach { name ->
            enumerator.createCapturer(name, null)?.let { return it }
        }
        names.filterNot { enumerator.isFrontFacing(it) }.forEach { name ->
            enumerator.createCapturer(name, null)?.let { return it }
        }
        // Reached when no camera gives a capturer, including when deviceNames is empty.
        return null
    }

    override fun sendAWantToConnectB() = send(TYPE_INVITE)

    override fun sendAWantToCancelConnect() = send(TYPE_CANCEL)

    override fun sendReadyToConnect() = send(TYPE_READY)

    override fun sendAcceptCall() = send(TYPE_ACCEPT)

    override fun sendHangUp() = send(TYPE_HANG_UP)

    /**
     * An empty to is replaced by the current call partner's id.
     */
    override fun sendUserBusyNow(to: String) = send(TYPE_BUSY, to = to.ifEmpty { AppConstants.currentCallerId })

    override fun sendEnableCamera() = send(TYPE_CAMERA_ON)

    override fun sendDisableCamera() = send(TYPE_CAMERA_OFF)

    /**
     * The SDP text goes in sdp and the type's enum name, e.g. OFFER, goes in action.
     */
    override fun sendOfferSdp(sessionDescription: SessionDescription) =
        send(TYPE_OFFER, sdp = sessionDescription.description, action = sessionDescription.type.name)

    override fun sendAnswerSdp(sessionDescription: SessionDescription) =
        send(TYPE_ANSWER, sdp = sessionDescription.description, action = sessionDescription.type.name)

    /**
     * The m-line index is sent as text, e.g. 0 as "0".
     */
    override fun sendCandidate(iceCandidate: IceCandidate) =
        send(TYPE_CANDIDATE, sdp = iceCandidate.sdp, sdpMLineIndex = iceCandidate.sdpMLineIndex.toString(), sdpMid = iceCandidate.sdpMid)
}
