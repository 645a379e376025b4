/*
 * Runs one audio/video call screen over WebRTC, with the presenter carrying the signalling
 * messages. getPassKeyData reads whether this side is the caller, and initData opens the
 * signalling connection, starts the ringtone or ringback, arms a 60-second timeout and builds the
 * factory, camera capture and local tracks. The PeerConnection is created only once the call is
 * accepted: the caller creates it in onAcceptCall and sends an offer, and the callee creates it on
 * the accept button and answers in onOfferReceived. Signalling callbacks and ICE state changes
 * update the shared callState, which updateCallStatus shows as a status label. removePresenter
 * releases tones, broadcast receiver, capture, peer, factory and EGL resources.
 */
package app.deli.com.snapble.ui.call_chat.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.media.ToneGenerator
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.LoginData
import app.deli.com.snapble.services.socket.response.SocketResponse
import app.deli.com.snapble.services.socket.sdp.CustomPeerConnectionObserver
import app.deli.com.snapble.services.socket.sdp.CustomSdpObserver
import app.deli.com.snapble.ui.call_chat.contract.IMainCallChatContract
import app.deli.com.snapble.ui.call_chat.presenter.MainCallChatPresenter
import app.deli.com.snapble.ui.core.sub.navigation.CoreNavigationActivity
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.CustomTouchableView
import app.deli.com.snapble.ui.custom.TypeCustomTouchableView
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toInvisible
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.constants.AppConstants

import com.google.gson.Gson

import java.util.Locale

import javax.inject.Inject

import org.webrtc.AudioTrack
import org.webrtc.Camera1Enumerator
import org.webrtc.CameraVideoCapturer
import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.DefaultVideoEncoderFactory
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.SessionDescription
import org.webrtc.SurfaceTextureHelper
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoCapturer
import org.webrtc.VideoSource
import org.webrtc.VideoTrack

class MainCallChatActivity : CoreNavigationActivity(), IMainCallChatView {
    /**
     * Lazy, so the system service is looked up only after the activity has a context.
     */
    private val audioManager by lazy {
        getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    @Inject
    lateinit var presenter: MainCallChatPresenter<IMainCallChatView, IMainCallChatContract>
    override fun getContentViewId(): Int = R.layout.activity_main_call

    /**
     * Overwritten from the intent in getPassKeyData. It picks the branch in initData and
     * onCompleteConnectServer.
     */
    private var isCaller = true
    /**
     * Control toggles. Each button handler flips one and then applies it, so all of them start in
     * the on state.
     */
    private var isCameraOn = true
    private var isMicOn = true
    private var isSpeakerOn = true
    private var isExpandOn = true
    /**
     * Lazy lookups, so they must not be touched before the content view exists. initVideos binds
     * both renderers to the shared EGL context.
     */
    private val localVideoView: SurfaceViewRenderer by lazy {
        findViewById(R.id.localGlSurfaceView)
    }
    private val remoteVideoView: SurfaceViewRenderer by lazy {
        findViewById(R.id.remoteGlSurfaceView)
    }

    /**
     * Null when the presenter finds no camera. The local video track then uses a source with no
     * capturer attached.
     */
    private var videoCaptureAndroid: VideoCapturer? = null
    /**
     * Set in initPeerConnection. removePresenter checks isInitialized before disposing it, because
     * teardown can run before initData.
     */
    private lateinit var peerConnectionFactory: PeerConnectionFactory
    private lateinit var rootEglBase: EglBase

    /**
     * Created once in initPeerConnection. onActionVideo adds it to and removes it from localStream
     * as the camera is toggled.
     */
    private lateinit var localVideoTrack: VideoTrack
    private var remoteVideoTrack: VideoTrack? = null

    private lateinit var localAudioTrack: AudioTrack
    private var localStream: MediaStream? = null
    private var remoteStream: MediaStream? = null
    /**
     * Null until createPeerConnection runs on acceptance, and set back to null by closeLocalPeer
     * and removePresenter. Most uses therefore go through a safe call.
     */
    private var localPeer: PeerConnection? = null

    /**
     * Looping ringtone for an incoming call. tone below plays the caller's ringback and the busy
     * signal.
     */
    private var ringtone: MediaPlayer? = null
    private var surfaceTextureHelper: SurfaceTextureHelper? = null
    private var tone: ToneGenerator? = null

    /**
     * Holds the no-answer timeout. It is cleared when the remote side reports ready, when an offer
     * arrives and on teardown.
     */
    private val timeHandler = Handler(Looper.getMainLooper())
    /**
     * After the timeout callState is STATE_PEER_FAIL_CONNECT, so actionHangUp takes its else
     * branch. It sends a hang-up, closes the peer, plays the busy tone and finishes after 2 s.
     */
    private val hangUpRunnable = Runnable {
        callState = STATE_PEER_FAIL_CONNECT
        updateCallStatus()
        actionHangUp()
    }

    /**
     * Switches audio to in-call mode and listens for local broadcasts. The broadcast actions are
     * the phone-call action and TAG, which carries socket messages.
     */
    override fun onStart() {
        super.onStart()
        // Static handle to the live screen, cleared in removePresenter.
        instance = this
        audioManager.mode = AudioManager.MODE_IN_CALL
        val intentFilter = IntentFilter()
        intentFilter.addAction("phone.receiver.call")
        intentFilter.addAction(TAG)
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(phoneAndPushReceiver, intentFilter)
    }

    /**
     * Wires the buttons and reads this side's role. For the callee, the KEY_RECEIVE_CALL extra is
     * a JSON SocketResponse, and its sender fills both the incoming-call views and the call views.
     * For the caller, the extra is the callee id itself.
     */
    override fun getPassKeyData() {
        super.getPassKeyData()
        initView()
        isCaller = intent.getBooleanExtra(AppConstants.KeyPassData.KEY_START_CALL.name, true)
        val mIdTo = intent.getStringExtra(AppConstants.KeyPassData.KEY_RECEIVE_CALL.name)
        if (!isCaller) {
            findViewById<View>(R.id.viewCallReceive).toVisible()
            val item = Gson().fromJson(mIdTo, SocketResponse::class.java)
            // Sets the current caller id, which the receiver compares against to reject other
            // incoming callers.
            AppConstants.updateCurrentCallerId(item.from)
            findViewById<CustomShimmerImage>(R.id.ivUserReceive).loadAvatarThumb(item.from_avatar)
            findViewById<AppCompatTextView>(R.id.tvCallerName).text = item.from_name

            findViewById<CustomShimmerImage>(R.id.ivUserCall).loadAvatarThumb(item.from_avatar)
            findViewById<AppCompatTextView>(R.id.tvCallUserName).text = item.from_name
        } else {
            AppConstants.updateCurrentCallerId(mIdTo)
        }
    }

    /**
     * Fills the call header from a profile. initData requests that profile on the caller side
     * through pGetUserProfile, and a null user leaves the header unchanged.
     */
    override fun onRefreshCallUI(user: LoginData?) {
        user?.let {
            findViewById<AppCompatTextView>(R.id.tvCallUserName).text = it.full_name
            findViewById<CustomShimmerImage>(R.id.ivUserCall).loadImage(it.avatar?.original)
        }
    }

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    /**
     * Timers are cleared first, so hangUpRunnable cannot fire during teardown. Capture is stopped
     * and disposed before its SurfaceTextureHelper, and the peer is closed before its factory is
     * disposed. The renderers are released before the EGL base they were initialized with, and
     * only when that base exists.
     */
    override fun removePresenter() {
        instance = null
        timeHandler.removeCallbacksAndMessages(null)
        stopSound()
        stopTone()
        tone?.release()
        tone = null
        audioManager.mode = AudioManager.MODE_NORMAL
        audioManager.isSpeakerphoneOn = false
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(phoneAndPushReceiver)
        presenter.sendHangUp()
        ringtone?.release()
        ringtone = null
        videoCaptureAndroid?.stopCapture()
        videoCaptureAndroid?.dispose()
        videoCaptureAndroid = null
        surfaceTextureHelper?.dispose()
        surfaceTextureHelper = null
        localPeer?.close()
        localPeer = null
        if (::peerConnectionFactory.isInitialized) {
            peerConnectionFactory.dispose()
        }
        if (::rootEglBase.isInitialized) {
            localVideoView.release()
            remoteVideoView.release()
            rootEglBase.release()
        }
        presenter.disConnect()
        AppConstants.removeCurrentCallerId()
        presenter.onDetach()
    }

    /**
     * Order matters: signalling connects first, then the role-specific sound plays, the timeout is
     * armed, the speakerphone is turned on and local media is built. The caller shows "contacting"
     * and plays ringback, while the callee plays the ringtone.
     */
    override fun initData() {
        presenter.initConnect()
        presenter.connect()
        if (isCaller) {
            presenter.pGetUserProfile(AppConstants.currentCallerId)
            callState = STATE_CALL
            updateCallStatus()
            playCallTone()

        } else {
            playSound()
        }
        // Clearing first leaves only one timeout pending (60 * 1000L = 60000 ms).
        timeHandler.removeCallbacksAndMessages(null)
        timeHandler.postDelayed(hangUpRunnable, 60 * 1000L)
        audioManager.isSpeakerphoneOn = true
        initPeerConnection()
    }

    /**
     * Once the server connection completes, the caller asks to connect to the callee and the
     * callee reports that it is ready.
     */
    override fun onCompleteConnectServer() {
        if (isCaller) {
            presenter.sendAWantToConnectB()
        } else {
            presenter.sendReadyToConnect()
        }
    }

    /**
     * Swaps the ringtone for the busy tone and shows the busy label. After 2000 ms it stops the
     * tone and finishes. It is posted on its own Handler, so clearing timeHandler does not cancel
     * it.
     */
    override fun onUserBusy() {
        stopSound()
        playBusyTone()
        callState = STATE_BUSY
        updateCallStatus()
        Handler(Looper.getMainLooper()).postDelayed({
            stopTone()
            finish()
        }, 2000)
    }

    /**
     * state names the kind of ending. STATE_CANCEL and STATE_HANG_UP send their signal and then
     * recurse with STATE_CALL, which falls into the else branch. Example:
     * onRemoteHangUp(STATE_HANG_UP) sends a hang-up, then the else branch marks the failure, hides
     * remote video and closes the peer.
     */
    override fun onRemoteHangUp(state: Int) {
        Log.e(TAG, ":: CALL STATE ::${state}")
        when (state) {
            STATE_CANCEL -> {
                presenter.sendAWantToCancelConnect()
                onRemoteHangUp(STATE_CALL)
            }
            STATE_HANG_UP -> {
                presenter.sendHangUp()
                onRemoteHangUp(STATE_CALL)
            }
            else -> {
                callState = STATE_PEER_FAIL_CONNECT
                updateCallStatus()
                onCameraDisable()
                closeLocalPeer()
            }
        }
    }

    /**
     * Callee side: it cancels the timeout, then sets the offer as the remote description before
     * answering. localPeer must already exist; actionAcceptCall creates it before sending the
     * accept, and the !! throws otherwise.
     */
    override fun onOfferReceived(data: SocketResponse) {
        timeHandler.removeCallbacksAndMessages(null)
        runOnUiThread {
            localPeer!!.setRemoteDescription(
                CustomSdpObserver("localSetRemote"),
                SessionDescription(SessionDescription.Type.OFFER, data.sdp)
            )
            doAnswer()
        }
    }

    /**
     * The SDP type comes from the lowercased action. For example, "ANSWER" becomes "answer", which
     * maps to Type.ANSWER.
     */
    override fun onAnswerReceived(data: SocketResponse) {
        localPeer?.setRemoteDescription(
            CustomSdpObserver("localSetRemote"),
            SessionDescription(
                SessionDescription.Type.fromCanonicalForm(data.action?.toLowerCase(Locale.getDefault())),
                data.sdp
            )
        )
    }

    /**
     * The candidate string travels in the sdp field, and a missing sdpMLineIndex becomes 0.
     */
    override fun onIceCandidateReceived(data: SocketResponse) {
        localPeer?.addIceCandidate(
            IceCandidate(
                data.sdpMid,
                data.sdpMLineIndex?.toInt() ?: 0,
                data.sdp
            )
        )
    }

    /**
     * Caller side, once the callee accepts: it stops the ringback, creates the peer, sends the
     * offer and hides the header.
     */
    override fun onAcceptCall() {
        stopTone()
        createPeerConnection()
        makeCall()
        findViewById<LinearLayoutCompat>(R.id.lnCallUserView).toGone()
    }

    /**
     * Shows "ringing" and cancels the timeout, so from here no automatic hang-up occurs.
     */
    override fun onReceiveReady() {
        callState = STATE_RING
        updateCallStatus()
        timeHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Written from the UI thread and from WebRTC observer callbacks, and read by actionHangUp to
     * choose between cancel, busy and hang-up. It is never set to STATE_HANG_UP or STATE_CANCEL.
     */
    private var callState = STATE_CALL

    /**
     * Runs on the UI thread because ICE callbacks also call it. It first shows the header.
     * STATE_PEER_CONNECT, and any state without a label such as STATE_PEER_DISCONNECT (6), hides
     * the header again with empty text.
     */
    private fun updateCallStatus() {
        runOnUiThread {
            findViewById<LinearLayoutCompat>(R.id.lnCallUserView).toVisible()
            findViewById<AppCompatTextView>(R.id.tvCallStatus).text = when (callState) {
                STATE_CALL -> {
                    resources.getString(R.string.lb_contacting)
                }
                STATE_RING -> {
                    resources.getString(R.string.lb_ringing)
                }
                STATE_PEER_CONNECT -> {
                    findViewById<LinearLayoutCompat>(R.id.lnCallUserView).toInvisible()
                    ""
                }
                STATE_PEER_FAIL_CONNECT -> {
                    resources.getString(R.string.lb_disconnect)
                }
                STATE_PEER_CLOSE_CONNECT -> {
                    resources.getString(R.string.lb_unstable_connect)
                }
                STATE_BUSY -> {
                    resources.getString(R.string.lb_busy)
                }
                else -> {
                    findViewById<LinearLayoutCompat>(R.id.lnCallUserView).toInvisible()
                    ""
                }
            }
        }
    }

    /**
     * Binds the eight call buttons to their handlers; the accept and reject buttons belong to the
     * incoming-call view.
     */
    private fun initView() {
        findViewById<CustomTouchableView>(R.id.btnCallReceiveReject).setOnClickListener {
            onRejectCall()
        }
        findViewById<CustomTouchableView>(R.id.btnCallReceiveAccept).setOnClickListener {
            actionAcceptCall()
        }

        findViewById<CustomTouchableView>(R.id.btnCallVideo).setOnClickListener {
            onActionVideo()
        }
        findViewById<CustomTouchableView>(R.id.btnCallSpeaker).setOnClickListener {
            onActionSpeaker()
        }
        findViewById<CustomTouchableView>(R.id.btnCallMisc).setOnClickListener {
            onActionMic()
        }
        findViewById<CustomTouchableView>(R.id.btnCallHangUp).setOnClickListener {
            actionHangUp()
        }
        findViewById<CustomTouchableView>(R.id.btnCallSwitch).setOnClickListener {
            onCameraSwitch()
        }
        findViewById<CustomTouchableView>(R.id.btnCallExpand).setOnClickListener {
            onExpandLocalView()
        }
    }

    /**
     * One EglBase is shared by both renderers, the codec factories and the capture helper. It must
     * exist before initPeerConnection builds the factory.
     */
    private fun initVideos() {
        rootEglBase = EglBase.create()
        localVideoView.init(rootEglBase.eglBaseContext, null)
        remoteVideoView.init(rootEglBase.eglBaseContext, null)
        localVideoView.setZOrderMediaOverlay(true)
        remoteVideoView.setZOrderMediaOverlay(true)
    }

    /**
     * Bundles the audio and video tracks into one local stream on the new peer. Both tracks must
     * already exist, which initData guarantees by running initPeerConnection first.
     */
    private fun addStreamToLocalPeer() {
        localStream = peerConnectionFactory.createLocalMediaStream("102")
        localStream?.addTrack(localAudioTrack)
        localStream?.addTrack(localVideoTrack)
        localPeer?.addStream(localStream)
    }

    /**
     * Builds the factory and local media and starts the camera preview, but creates no
     * PeerConnection; createPeerConnection does that on acceptance.
     */
    private fun initPeerConnection() {
        initVideos()
        val context = this@MainCallChatActivity
        // Global initialization must precede building the factory.
        PeerConnectionFactory.initialize(
            PeerConnectionFactory.InitializationOptions.builder(context)
                .createInitializationOptions()
        )
        val options = PeerConnectionFactory.Options()
        val defaultVideoEncoderFactory = DefaultVideoEncoderFactory(
            rootEglBase.eglBaseContext, /* enableIntelVp8Encoder */
            true, /* enableH264HighProfile */
            true
        )
        val defaultVideoDecoderFactory = DefaultVideoDecoderFactory(rootEglBase.eglBaseContext)
        peerConnectionFactory = PeerConnectionFactory.builder()
            .setOptions(options)
            .setVideoEncoderFactory(defaultVideoEncoderFactory)
            .setVideoDecoderFactory(defaultVideoDecoderFactory)
            .createPeerConnectionFactory()
        // false asks the enumerator for byte-buffer capture rather than texture capture.
        videoCaptureAndroid = presenter.createCameraCapturer(Camera1Enumerator(false))
        val audioConstraints = MediaConstraints()
        var videoSource: VideoSource? = null
        // With a camera, frames flow through the helper's capture thread into the video source's
        // observer.
        if (videoCaptureAndroid != null) {
            surfaceTextureHelper =
                SurfaceTextureHelper.create("CaptureThread", rootEglBase.eglBaseContext)
            videoSource =
                peerConnectionFactory.createVideoSource(videoCaptureAndroid?.isScreencast ?: true)
            videoCaptureAndroid?.initialize(
                surfaceTextureHelper,
                context,
                videoSource.capturerObserver
            )
        }
        // A capturer-less source is used when there is no camera, so the track always exists for
        // addStreamToLocalPeer and onActionVideo.
        localVideoTrack =
            peerConnectionFactory.createVideoTrack(
                "100",
                videoSource ?: peerConnectionFactory.createVideoSource(false)
            )
        val audioSource =
            peerConnectionFactory.createAudioSource(audioConstraints)
        localAudioTrack =
            peerConnectionFactory.createAudioTrack("101", audioSource)

        // Requests 1024x720 at 30 fps; it does nothing without a camera. The local preview is
        // attached here, before any peer exists.
        videoCaptureAndroid?.startCapture(1024, 720, 30)
        localVideoTrack.addSink(localVideoView)
        localVideoView.setMirror(true)
        remoteVideoView.setMirror(true)
    }

    /**
     * ICE servers come from the presenter. The config disables TCP candidates, bundles all media
     * on one transport, requires RTCP mux, gathers candidates continually and uses ECDSA
     * certificates. With continual gathering, onIceCandidate can fire throughout the call, and
     * each candidate is sent on.
     */
    private fun createPeerConnection() {
        val rtcConfig =
            PeerConnection.RTCConfiguration(presenter.initPear())
        rtcConfig.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.DISABLED
        rtcConfig.bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE
        rtcConfig.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE
        rtcConfig.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY
        rtcConfig.keyType = PeerConnection.KeyType.ECDSA

        // Maps ICE states onto callState. CONNECTED becomes 5, and DISCONNECTED becomes 6, which
        // hides the header. FAILED and CLOSED end the call through onRemoteHangUp(STATE_CALL).
        val pcObserver: PeerConnection.Observer =
            object : CustomPeerConnectionObserver("localPeerCreation") {

                override fun onIceCandidate(iceCandidate: IceCandidate) {
                    super.onIceCandidate(iceCandidate)
                    presenter.sendCandidate(iceCandidate)
                }

                override fun onAddStream(mediaStream: MediaStream) {
                    super.onAddStream(mediaStream)
                    gotRemoteStream(mediaStream)
                }

                override fun onIceConnectionChange(iceConnectionState: PeerConnection.IceConnectionState) {
                    super.onIceConnectionChange(iceConnectionState)
                    when (iceConnectionState) {
                        PeerConnection.IceConnectionState.CONNECTED -> {
                            callState = STATE_PEER_CONNECT
                            updateCallStatus()
                        }
                        PeerConnection.IceConnectionState.DISCONNECTED -> {
                            callState = STATE_PEER_DISCONNECT
                            updateCallStatus()
                        }
                        PeerConnection.IceConnectionState.FAILED -> {
                            callState = STATE_PEER_FAIL_CONNECT
                            updateCallStatus()
                            onRemoteHangUp(STATE_CALL)
                        }
                        PeerConnection.IceConnectionState.CLOSED -> {
                            callState = STATE_PEER_CLOSE_CONNECT
                            updateCallStatus()
                            onRemoteHangUp(STATE_CALL)
                        }
                        else -> {
                        }
                    }
                }
            }

        localPeer = peerConnectionFactory.createPeerConnection(rtcConfig, pcObserver)
        addStreamToLocalPeer()
    }

    /**
     * Callee side: once the answer is created, it is set as the local description and sent right
     * away, without waiting for the set callback.
     */
    private fun doAnswer() {
        localPeer?.createAnswer(object : CustomSdpObserver("localCreateAns") {
            override fun onCreateSuccess(sessionDescription: SessionDescription) {
                super.onCreateSuccess(sessionDescription)
                localPeer?.setLocalDescription(
                    CustomSdpObserver("localSetLocal"),
                    sessionDescription
                )
                presenter.sendAnswerSdp(sessionDescription)
            }
        }, MediaConstraints())
    }

    /**
     * Keeps the remote stream and its first video track. The sink is attached on the UI thread,
     * and an exception there is only printed.
     */
    private fun gotRemoteStream(stream: MediaStream) {
        remoteStream = stream
        remoteVideoTrack = stream.videoTracks[0]
        runOnUiThread {
            try {
                remoteVideoTrack?.addSink(remoteVideoView)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The offer asks to receive audio and video, with DTLS-SRTP as an optional constraint. As in
     * doAnswer, the local description is set and the SDP sent in one step.
     */
    private fun makeCall() {
        val sdpMediaConstraints = MediaConstraints()
        sdpMediaConstraints.mandatory.add(
            MediaConstraints.KeyValuePair(
                "OfferToReceiveAudio",
                "true"
            )
        )
        sdpMediaConstraints.mandatory.add(
            MediaConstraints.KeyValuePair(
                "OfferToReceiveVideo",
                "true"
            )
        )
        sdpMediaConstraints.optional.add(
            MediaConstraints.KeyValuePair(
                "DtlsSrtpKeyAgreement",
                "true"
            )
        )
        localPeer?.createOffer(object : CustomSdpObserver("localCreateOffer") {
            override fun onCreateSuccess(sessionDescription: SessionDescription) {
                super.onCreateSuccess(sessionDescription)
                localPeer?.setLocalDescription(
                    CustomSdpObserver("localSetLocalDesc"),
                    sessionDescription
                )
                presenter.sendOfferSdp(sessionDescription)
            }
        }, sdpMediaConstraints)
    }

    /**
     * The remote side turned its camera on: the remote track is reattached to its renderer, the
     * view is shown and the header hidden.
     */
    override fun onCameraEnable() {
        runOnUiThread {
            if (remoteVideoView != null) {
                remoteVideoTrack?.addSink(remoteVideoView)
                remoteVideoView.toVisible()
            }
            localVideoView.toInvisible()
            localVideoView.toVisible()
            findViewById<LinearLayoutCompat>(R.id.lnCallUserView).toGone()
        }
    }

    /**
     * Clears the last remote frame before hiding the view and shows the avatar header.
     * onRemoteHangUp also uses this when a call ends.
     */
    override fun onCameraDisable() {
        runOnUiThread {
            if (remoteVideoView != null) {
                remoteVideoView.clearImage()
                remoteVideoView.toGone()
            }
            findViewById<LinearLayoutCompat>(R.id.lnCallUserView).toVisible()
        }
    }

    /**
     * Results are only logged; no state changes on success or error.
     */
    private fun onCameraSwitch() {
        (videoCaptureAndroid as CameraVideoCapturer).switchCamera(object :
            CameraVideoCapturer.CameraSwitchHandler {
            override fun onCameraSwitchDone(b: Boolean) {
                Log.e(TAG, "onCameraSwitchDone")
            }

            override fun onCameraSwitchError(s: String) {
                Log.e(TAG, "onCameraSwitchError ::: $s")
            }
        })
    }

    /**
     * isExpandOn starts true, so the first tap sets it false: local video shrinks to 35% width and
     * 25% height over a full-screen remote view. The next tap gives both views 99% width and 50%
     * height.
     */
    private fun onExpandLocalView() {
        isExpandOn = !isExpandOn
        val mConstraintSet = ConstraintSet()
        val constraintLayout = findViewById<ConstraintLayout>(R.id.callView)
        mConstraintSet.clone(constraintLayout)

        if (isExpandOn) {
            mConstraintSet.constrainPercentHeight(R.id.localGlSurfaceView, 0.5f)
            mConstraintSet.constrainPercentWidth(R.id.localGlSurfaceView, .99f)

            mConstraintSet.constrainPercentHeight(R.id.remoteGlSurfaceView, 0.5f)
            mConstraintSet.constrainPercentWidth(R.id.remoteGlSurfaceView, .99f)

        } else {
            mConstraintSet.constrainPercentHeight(R.id.localGlSurfaceView, 0.25f)
            mConstraintSet.constrainPercentWidth(R.id.localGlSurfaceView, .35f)

            mConstraintSet.constrainPercentHeight(R.id.remoteGlSurfaceView, 1f)
            mConstraintSet.constrainPercentWidth(R.id.remoteGlSurfaceView, 1f)
        }
        mConstraintSet.applyTo(constraintLayout)
    }

    /**
     * STATE_CALL (still contacting) cancels the request. STATE_RING sends a busy reply and runs
     * the local busy flow. Every other state sends a hang-up.
     */
    private fun actionHangUp() {
        stopSound()
        when (callState) {
            STATE_CALL -> {
                onRemoteHangUp(STATE_CANCEL)
            }
            STATE_RING -> {
                presenter.sendUserBusyNow()
                onUserBusy()
            }
            else -> onRemoteHangUp(STATE_HANG_UP)
        }
    }

    /**
     * Starts on, matching initData turning the speakerphone on. The icon is swapped, then
     * AudioManager is updated.
     */
    private fun onActionSpeaker() {
        isSpeakerOn = !isSpeakerOn
        if (isSpeakerOn) {
            findViewById<CustomTouchableView>(R.id.btnCallSpeaker).changeChildIcon(
                TypeCustomTouchableView.IcVolumeOn.type
            )
        } else {
            findViewById<CustomTouchableView>(R.id.btnCallSpeaker).changeChildIcon(
                TypeCustomTouchableView.IcVolumeOff.type
            )
        }
        audioManager.isSpeakerphoneOn = isSpeakerOn
    }

    /**
     * Mute is applied through AudioManager rather than the audio track, between a switch to normal
     * mode and a return to in-call mode.
     */
    private fun onActionMic() {
        isMicOn = !isMicOn
        if (isMicOn) {
            findViewById<CustomTouchableView>(R.id.btnCallMisc).changeChildIcon(TypeCustomTouchableView.IcMicOn.type)
        } else {
            findViewById<CustomTouchableView>(R.id.btnCallMisc).changeChildIcon(TypeCustomTouchableView.IcMicOff.type)
        }
        audioManager.mode = AudioManager.MODE_NORMAL
        audioManager.isMicrophoneMute = !isMicOn
        audioManager.mode = AudioManager.MODE_IN_CALL
    }

    /**
     * The flag flips on every tap, but views, the track and the camera signal are updated only
     * while callState is STATE_PEER_CONNECT. Turning the camera off removes the track from the
     * stream; capture itself is not stopped.
     */
    private fun onActionVideo() {
        isCameraOn = !isCameraOn
        if (callState == STATE_PEER_CONNECT) {
            runOnUiThread {
                if (isCameraOn) {
                    localVideoView.toVisible()
                    findViewById<CustomTouchableView>(R.id.btnCallExpand).toVisible()
                    findViewById<CustomTouchableView>(R.id.btnCallSwitch).toVisible()
                    findViewById<CustomTouchableView>(R.id.btnCallVideo).changeChildIcon(
                        TypeCustomTouchableView.IcVideoCamOn.type
                    )
                    if (localPeer != null) {
                        localStream?.addTrack(localVideoTrack)
                    }
                    presenter.sendEnableCamera()
                } else {
                    localVideoView.toInvisible()
                    findViewById<CustomTouchableView>(R.id.btnCallExpand).toInvisible()
                    findViewById<CustomTouchableView>(R.id.btnCallSwitch).toInvisible()
                    findViewById<CustomTouchableView>(R.id.btnCallVideo).changeChildIcon(
                        TypeCustomTouchableView.IcVideoCamOff.type
                    )
                    presenter.sendDisableCamera()
                    if (localPeer != null) {
                        localStream?.removeTrack(localVideoTrack)
                    }
                }
            }
        }
    }

    /**
     * Callee side: the peer is created before the accept is sent, so onOfferReceived finds
     * localPeer set.
     */
    private fun actionAcceptCall() {
        stopSound()
        createPeerConnection()
        findViewById<View>(R.id.viewCallReceive).toGone()
        findViewById<LinearLayoutCompat>(R.id.lnCallUserView).toGone()
        presenter.sendAcceptCall()
    }

    /**
     * Sends a busy reply to the caller and leaves immediately.
     */
    private fun onRejectCall() {
        stopSound()
        presenter.sendUserBusyNow()
        finish()
    }

    /**
     * Plays the busy tone, closes the peer on the UI thread and finishes 2000 ms later.
     */
    private fun closeLocalPeer() {
        playBusyTone()
        runOnUiThread {
            localPeer?.close()
            localPeer = null
            Handler(Looper.getMainLooper()).postDelayed({
                stopTone()
                finish()
            }, 2000)
        }
    }

    /**
     * The player is created once and reused while ringtone is non-null, and it loops until
     * stopSound.
     */
    private fun playSound() {
        val notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
        if (ringtone == null) {
            ringtone = MediaPlayer.create(this, notification)
        }
        ringtone?.isLooping = true
        ringtone?.start()
    }

    private fun stopSound() {
        ringtone?.stop()
    }

    private fun stopTone() {
        tone?.stopTone()
    }

    /**
     * Ringback and busy share one ToneGenerator at maximum volume on the ring stream. Starting a
     * tone replaces whichever tone is playing.
     */
    private fun playCallTone() {
        if (tone == null)
            tone = ToneGenerator(AudioManager.STREAM_RING, ToneGenerator.MAX_VOLUME)
        tone?.startTone(ToneGenerator.TONE_SUP_RINGTONE)
    }

    private fun playBusyTone() {
        if (tone == null)
            tone = ToneGenerator(AudioManager.STREAM_RING, ToneGenerator.MAX_VOLUME)
        tone?.startTone(ToneGenerator.TONE_SUP_BUSY)
    }

    /**
     * Phone-call and push actions hang up through actionHangUp. The TAG action carries a
     * SocketResponse under KEY_PASS_SOCKET: type "i" from another sender gets a busy reply, and
     * type "x" runs the busy flow.
     */
    private val phoneAndPushReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Log.e(TAG, "phoneAndPushReceiver intent=${intent?.extras} action=${intent?.action}")
            when (intent?.action ?: "") {
                "phone.receiver.call" -> {
                    actionHangUp()
                }
                "MainActivity.handleLogicActionPush" -> {
                    actionHangUp()
                }
                TAG -> {
                    val socketResponse: SocketResponse? =
                        intent?.getParcelableExtra("KEY_PASS_SOCKET")
                    if (socketResponse?.type == "i") {
                        // A different caller while this call is active gets a busy reply
                        if (socketResponse?.from?.trim()?.toString() != AppConstants.currentCallerId.trim().toString()) {
                            presenter.sendUserBusyNow(socketResponse?.from ?: "")
                        }
                    } else if (socketResponse?.type == "x") {
                        onUserBusy()
                    }
                }
            }
        }
    }

    /**
     * callState takes these values. STATE_HANG_UP and STATE_CANCEL are used only as onRemoteHangUp
     * arguments.
     */
    companion object {
        const val TAG = "MainCallChatActivity"
        var instance: MainCallChatActivity? = null
        const val STATE_CALL = 0
        const val STATE_RING = 1
        const val STATE_HANG_UP = 2
        const val STATE_CANCEL = 3
        const val STATE_BUSY = 4
        const val STATE_PEER_CONNECT = 5
        const val STATE_PEER_DISCONNECT = 6
        const val STATE_PEER_FAIL_CONNECT = 7
        const val STATE_PEER_CLOSE_CONNECT = 8
    }
}
