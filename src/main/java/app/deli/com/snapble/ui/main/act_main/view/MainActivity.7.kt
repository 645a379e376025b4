package app.deli.com.snapble.ui.main.act_main.view

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.util.DisplayMetrics
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.deli.com.snapble.BuildConfig
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.ChatRequest
import app.deli.com.snapble.data.network.param.ThreadRequest
import app.deli.com.snapble.data.network.response.ShareLocationData
import app.deli.com.snapble.fcm.MyFirebaseMessagingService
import app.deli.com.snapble.services.socket.response.PushSocketMessage
import app.deli.com.snapble.ui.call_chat.view.MainCallChatActivity
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.sub.navigation.data.SharingConnectModel
import app.deli.com.snapble.ui.custom.data.ShowOption
import app.deli.com.snapble.ui.custom.data.SlideData
import app.deli.com.snapble.ui.custom.fab_process.FabProcessBar
import app.deli.com.snapble.ui.custom.slide_show.CustomSlideShowView
import app.deli.com.snapble.ui.main.act_main.main_extensions.handleCurrentFragment
import app.deli.com.snapble.ui.main.act_main.main_extensions.handleSwitchTab
import app.deli.com.snapble.ui.main.share_location.view.ShareLocationMapFragment
import app.deli.com.snapble.ui.main_chat.activity_chat.view.MainRoomChatActivity
import app.deli.com.snapble.util.CommonUtils
import app.deli.com.snapble.util.UtilK
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue
import app.deli.com.snapble.util.extension.replaceFragment
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import com.github.dhl.linkablelog.Log
import com.github.florent37.runtimepermission.kotlin.askPermission
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.gson.Gson
import com.hold1.keyboardheightprovider.KeyboardHeightProvider
import com.ncapdevi.fragnav.FragNavController
import dagger.android.support.HasSupportFragmentInjector
import java.io.File

class MainActivity : MainRoomChatActivity(), IMainView, HasSupportFragmentInjector,
        FragNavController.TransactionListener,
        FragNavController.RootFragmentListener {

    companion object {
        /**
         * Kept in the companion, so the selected mission tab is shared by all instances and
         * survives activity recreation within the process.
         */
        private var selectedTabMission: Int = 0
    }

    private val URL_PREFIX: String
    private val URL_HOST: String

    private fun generateFirebaseLink(typeShare: String,
                                     uuid: String,
                                     title: String,
                                     urlImage: String,
                                     content: String,
                                     shareParam: SharingConnectModel,
                                     callback: (shortLink: String) -> Unit) {
        lateinit var linkData: String
        // typeShare must match one of these share types, because linkData is read below.
        when (typeShare) {
            ConstantsValue.ShareType.EVENT.value -> linkData = "$URL_HOST/?eventId=$uuid&type=event"
            ConstantsValue.ShareType.PARTNER.value -> linkData = "$URL_HOST/?partnerId=$uuid&type=partner"
            ConstantsValue.ShareType.POST.value -> linkData = "$URL_HOST/?postId=$uuid&type=post"
            // User links also carry content as the phone parameter.
            ConstantsValue.ShareType.USER.value -> linkData = "$URL_HOST/?userId=$uuid&type=user&phone=$content"
            ConstantsValue.ShareType.PROMOTION.value -> linkData = "$URL_HOST/?promotionId=$uuid&type=promotion"
            ConstantsValue.ShareType.CHALLENGE.value -> linkData = "$URL_HOST/?challengeId=$uuid&type=challenge"
            ConstantsValue.ShareType.CONVERSATION.value -> linkData = "$URL_HOST/?groupId=$uuid&type=conversation"
        }

        val socialMetaTag = DynamicLink.SocialMetaTagParameters.Builder()
                .build()
        //@ COMPLETE LINK
        val dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(linkData))
                .setAndroidParameters(DynamicLink.AndroidParameters.Builder().build())
                .setDomainUriPrefix(URL_PREFIX)
                .setIosParameters(DynamicLink.IosParameters.Builder("com.example.iosapp").build())
                .setSocialMetaTagParameters(socialMetaTag) //@Metadata in case of display on social media
                .buildDynamicLink()

        val uriFirebase = dynamicLink.uri
        Log.d("TEST", "onClickShareOther ${uriFirebase.toString()}")
        updateFirebaseMediaDisplay(shareParam)
        // The long link is reported to the server only in the debug build type.
        if (BuildConfig.BUILD_TYPE == "debug") {
            Log.d("TEST", "onClickShareOther BuildConfig.DEBUG")
            updateFirebaseMediaDisplay(shareParam)
            presenter.pPerformServerPostUpdateFirebaseLink(ThreadRequest.PostUpdateFirebaseLinkParam(linkData, typeShare, uuid, shareParam))
        }

        //@1.GENERATE SHORTEN LINK
        FirebaseDynamicLinks.getInstance().createDynamicLink() //@HERE GENERATE DYNAMIC WITH uriFirebase
                .setLongLink(uriFirebase)
                .buildShortDynamicLink()
                .addOnSuccessListener { result ->
                    // Short link created
                    val shortLink = result.shortLink
                    Log.d("TEST", "processDisplayNewSharingConnect shortLink= $shortLink")
                    // The short link is handed on through the default delay, not used at once.
                    defaultDelayAction(firebaseLinkDelayAction(this,shortLink,typeShare,uuid, shareParam))
                }
                .addOnFailureListener { onGenerateFirebaseLinkFailed(it) }
    }

    private fun loadMap() {
        Log.d("TAG", "onMapReady loadMap")
        supportFragmentManager.replaceFragment(R.id.fl_main_option, ShareLocationMapFragment(), "")
    }

    fun forceOpenListMission() {
        selectedTabMission = 1
        handleSwitchTab(1)
    }

    fun selectCurrentLocation(location: ShareLocationData) {
        // Waits 500 ms before passing the location to the current fragment.
        defaultDelayProcessing({ handleCurrentFragment(selectCurrentLocationAction(location)) }, 500)
    }

    override fun doingCloseCurrentConversation() {
        // The current fragment is told first, then fetching stops, then the shared conversation is
        // reset before navigating back.
        handleCurrentFragment(closeConversationAction1())
        cancelFetchingMessage()
        AppConstants.getMainConversationObj(closeConversationAction2())
        vOnClickedBack()
    }

    fun openDownloadFolder() {
        val value = "android.intent.action.VIEW_DOWNLOADS"
        val intent = Intent(value)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(intent)
    }

    override fun vOpenFileByDefaultApp(file:File) {
        UtilK.openOtherApp(this,file)
    }

    private fun getKeyboardListener(): KeyboardHeightProvider.KeyboardListener {
        return object : KeyboardHeightProvider.KeyboardListener {
            override fun onHeightChanged(height: Int) {
                Log.d(MainActivity::class.java.simpleName, "onHeightChanged $height")

                val displayMetrics = DisplayMetrics()
                windowManager?.defaultDisplay?.getMetrics(displayMetrics)
                val heightDisplay = displayMetrics.heightPixels

                // A height above 0 means the keyboard is open; 0 means it closed.
                heightKeyboard = height
                Log.v("Keyboard checker", "Keyboard is open = ${height > 0}")

                vIsDisplayKeyboard(height > 0, heightKeyboard)
            }
        }
    }

    fun handleReceiveCall(response: String?) {

        Log.e(MainCallChatActivity::class.java.simpleName,response)

        // Null or empty input returns before the stored call data is cleared.
        if (response.isNullOrEmpty()) {
            return
        }
        val pushSocketMessage = Gson().fromJson(response, PushSocketMessage::class.java)
        // The broadcast action is the call activity's simple class name, so its receiver must
        // register with that exact string.
        val intent = Intent(MainCallChatActivity::class.java.simpleName)
        when(pushSocketMessage.payload?.data?.type) {
            // Call invite
            "i" -> {
                // The call screen opens for an invite only when no call is active. A stale invite,
                // or one arriving during a call, is broadcast to the call screen instead.
                if(AppConstants.currentCallerId.isEmpty()){
                    // Both sides are in seconds, so the timestamp must be epoch seconds; a missing
                    // timestamp becomes 0. With timestamp 1000 and now 1030 the invite is 30 s
                    // old, inside the 60 s window.
                    val canAnswer = !CommonUtils.isOverTime(pushSocketMessage.timestamp ?: 0,System.currentTimeMillis()/1000,60)
                    if (canAnswer) {
                        vOpenCallActivity(null, Gson().toJson(pushSocketMessage.payload.data))
                    }else{
                        intent.putExtra("KEY_PASS_SOCKET", pushSocketMessage.payload.data)
                        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                    }
                }else{
                    intent.putExtra("KEY_PASS_SOCKET", pushSocketMessage.payload.data)
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                }
            }
            // Call cancel
            "x" -> {
                // A cancel is forwarded only while a call is active; otherwise it is dropped.
                if(AppConstants.currentCallerId.isNotEmpty()){
                    intent.putExtra("KEY_PASS_SOCKET", pushSocketMessage.payload.data)
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                }
            }
        }

        // Runs for every non-empty response, including unknown types, so stored call data is
        // cleared after any handled push.
        updateCurrentData("CALL_DATA", null)
    }

    override fun vOpenCallActivity(callerId: String?, receive: String?) {
        Log.e(MainCallChatActivity::class.java.simpleName, "vOpenCallActivity :: $receive")
        // The call screen starts only after camera, microphone and phone-state permissions are all
        // granted. A permanent denial leads to the settings dialog.
        this.askPermission(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE
        ) {
            val intent = Intent(this, MainCallChatActivity::class.java)
            // KEY_START_CALL is true only when a callerId is given. An incoming invite passes null
            // and sends its payload in receive instead.
            intent.putExtra(AppConstants.KeyPassData.KEY_START_CALL.name, !callerId.isNullOrEmpty())
            // The receive payload wins over callerId when both are present.
            if (!receive.isNullOrEmpty()) {
                intent.putExtra(AppConstants.KeyPassData.KEY_RECEIVE_CALL.name, receive)
            } else {
                intent.putExtra(AppConstants.KeyPassData.KEY_RECEIVE_CALL.name, callerId)
            }
            // SINGLE_TOP with CLEAR_TOP reuses a running call screen instead of stacking a second
            // one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            UtilK.clearNotifyById(this, MyFirebaseMessagingService.NOTIFY_ID)
            startActivity(intent)
        }.onDeclined { e ->
            onCallPermissionDeclined()?.let { it() }
        }.getRuntimePermission()
                .onForeverDenied { result ->
                    Log.v("TEST", "vOpenSearchContactScreen onForeverDenied $result")
                    vOnOpenSettingDialog(result)
                }
    }

    override fun callApiCreateNewMessage(request: ChatRequest.CreateNewMessageParam) {
        // Messages that are not normal go through the server API; normal ones go over XMPP.
        if(!request.isNormal)
        presenter.iServerPostCreateNewMessage(request)
        else{
            sendXmppMessage(request)
        }
    }

    override fun vOpenSlideRotatedFullMedia(position: Int, list: List<SlideData>, isShowMenu: Boolean?, isShowDownload: Boolean?) {
        val slideShowCustomView = CustomSlideShowView(this)
        val lp = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        // This tag is how vCloseSlideRotatedFullMedia finds the view, so both strings must match.
        slideShowCustomView.tag = "CustomSlideShowView"
        slideShowCustomView.layoutParams = lp
        // Raised elevation keeps the overlay drawn above its siblings in the container.
        slideShowCustomView.elevation = resources.getDimension(R.dimen.default_padding)


        val mListFiles: MutableList<SlideData> = mutableListOf()
        // Null entries are dropped so the slide show only gets real items.
        list.forEach { slideData -> slideData?.let { mListFiles.add(slideData) } }

        slideShowCustomView.refreshList(ShowOption(position, isShowMenu, isShowDownload), mListFiles) { _, _, actionClick ->
            when (actionClick) {
                ActionClick.REQUEST_PULL_DOWN_SLIDEUP,
                ActionClick.REQUEST_CLOSE_SLIDE_SHOW -> {
                    vCloseSlideRotatedFullMedia()
                }
            }
        }

        findViewById<ConstraintLayout>(R.id.mainContainer)?.addView(slideShowCustomView)
    }

    override fun vCloseSlideRotatedFullMedia() {
        // If no slide show is attached, nothing is removed, but the current fragment is still
        // notified.
        findViewById<ConstraintLayout>(R.id.mainContainer)?.findViewWithTag<CustomSlideShowView>("CustomSlideShowView")?.let {
            findViewById<ConstraintLayout>(R.id.mainContainer)?.removeView(it)
        }
        handleCurrentFragment(closeSlideRotatedFullMediaAction())
    }

    fun showUploadFab(isShow: Boolean) {
        if (isShow) {
            findViewById<FabProcessBar>(R.id.fabMainUpload)?.let { it.toVisible() }
        } else {
            findViewById<FabProcessBar>(R.id.fabMainUpload)?.let { it.toGone() }
        }
    }
}
