package app.deli.com.snapble.ui.main.act_main.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.UserRequest
import app.deli.com.snapble.data.network.response.EventData
import app.deli.com.snapble.services.xmpp.ResumingServiceManager
import app.deli.com.snapble.services.xmpp.SnapleXmppConnectService
import app.deli.com.snapble.services.xmpp.SnapleXmppConnection
import app.deli.com.snapble.ui.core.sub.navigation.CoreNavigationActivity
import app.deli.com.snapble.ui.core.view.ICoreView
import app.deli.com.snapble.ui.custom.fab_process.FabProcessBar
import app.deli.com.snapble.ui.custom.slide_show.CustomSlideShowView
import app.deli.com.snapble.ui.filter_camera.view.FilterCameraActivity
import app.deli.com.snapble.ui.main.act_main.main_extensions.generateFirebaseDynamicLink
import app.deli.com.snapble.ui.main.act_main.main_extensions.handleActionsActivityResults
import app.deli.com.snapble.ui.main.act_main.main_extensions.handleCurrentFragment
import app.deli.com.snapble.ui.main.act_main.main_extensions.handleListeners
import app.deli.com.snapble.ui.main.act_main.main_extensions.handleStatusChatTab
import app.deli.com.snapble.ui.main.act_main.main_extensions.handleStatusExploreTab
import app.deli.com.snapble.ui.main.act_main.main_extensions.handleStatusNewfeedsTab
import app.deli.com.snapble.ui.main.act_main.main_extensions.handleStatusProfileTab
import app.deli.com.snapble.ui.main.act_main.main_extensions.handleLogicActionPush
import app.deli.com.snapble.ui.main_chat.activity_chat.view.MainRoomChatActivity
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines
import app.deli.com.snapble.ui.main_chat.chat_manager.view.ChatManagerFragment
import app.deli.com.snapble.util.DrawPermissionHelper.OverlayHelper
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue
import app.deli.com.snapble.util.constants.LocalConstant
import com.github.dhl.linkablelog.Log
import com.github.florent37.runtimepermission.kotlin.askPermission
import com.hold1.keyboardheightprovider.KeyboardHeightProvider
import com.ncapdevi.fragnav.FragNavController
import dagger.android.support.HasSupportFragmentInjector
import io.reactivex.Observable

class MainActivity : MainRoomChatActivity(), IMainView, HasSupportFragmentInjector,
    FragNavController.TransactionListener, FragNavController.RootFragmentListener {
    // get Intent from other app
    private fun handleSendImage(intent: Intent?) {
        val imageUri = intent?.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
        Log.v("MainActivity", "MainActivity initData EXTRA_STREAM=" + imageUri)
        if (imageUri != null) { // Update UI to reflect image being shared

            val bundle = Bundle()
            bundle.putString(AppConstants.KeyPassData.KEY_URI_IMAGE.name, imageUri.toString())
            this.vOpenShareOutsideScreen(bundle)
            // Dropping the extra after handling keeps a later call with the same intent from
            // opening the share screen again for the same image.
            intent?.removeExtra(Intent.EXTRA_STREAM)
        }
    }

    private var keyboardHeightProvider: KeyboardHeightProvider? = null
    private var overlayHelper: OverlayHelper? = null
    override fun <T : Any> vRunApi(method: String, disposable: Observable<T>) {
        presenter.runApi(method, disposable)
    }

    private var resumingService: ResumingServiceManager? = null
    override fun onNewIntent(intent: Intent?) {
        // setIntent must run first, so that checkPushStatus and the other steps in onResume read
        // this new intent's extras instead of those the activity was first launched with.
        setIntent(intent)
        super.onNewIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        NotificationManagerCompat.from(applicationContext).cancelAll()

        checkPushStatus()

        handleTabView()
        updateCurrentData("ENDPOINT_SERVER_LOGIN", presenter.prCheckUserLogined())
        checkShareOutside()
        presenter.pGetCacheFirebaseToken()
        getFirebaseTokenListener()
        checkAuthentication()
        keyboardHeightProvider?.onResume()

        if (presenter.prCheckUserLogined()) {
            overlayHelper = OverlayHelper(this@MainActivity, OverlayHelper.OverlayPermissionChangedListener { })
            overlayHelper?.startWatching()
            handleReceiveMessage()

        }

        initFirebaseDynamicLink()
    }

    private fun initFirebaseDynamicLink() {
        generateFirebaseDynamicLink(this)
    }

    private fun handleTabView() {
        // Values outside 0..3 leave the tab state untouched.
        when (cSelectedTab) {
            0 -> handleStatusNewfeedsTab(this, true, {})
            1 -> handleStatusExploreTab(this, true, {})
            2 -> handleStatusChatTab(this, true, {})
            3 -> handleStatusProfileTab(this, true, {})
        }
    }

    private fun connectXmpp() {
        // The service is started only when there is no connection or the check fails, so a resume
        // with a live connection starts nothing.
        if (SnapleXmppConnection.getConnection() == null || !SnapleXmppConnectService.checkConnection()) {
            val intent = Intent(this, SnapleXmppConnectService::class.java)
            intent.putExtra("KEY_GET_CURRENT_JID", AppConstants.getCurrentJid())
            intent.putExtra("KEY_GET_CREDENTIALS", AppConstants.getCurrentCredentials())

            // The manager is created once, bound to this activity's lifecycle, and reused on later
            // resumes.
            if (resumingService == null) resumingService = ResumingServiceManager(lifecycle)
            resumingService?.startService(this, intent)
        }
    }

    private fun checkAuthentication() {
        Log.v("checkAuthentication", "AppConstants.typeUploadPhoto= " + AppConstants.getCurrentTypeUpload())
        when (AppConstants.getCurrentTypeUpload()) {
            AppConstants.TypeUploadApi.REQUEST_OPEN_LOGIN_SCREEN -> {
                // The type is reset to NONE before acting on it, so the next resume does not open
                // the same flow again.
                AppConstants.updateCurrentTypeUpload(AppConstants.TypeUploadApi.NONE)
                Log.d("TEST", "MainActivity REQUEST_OPEN_LOGIN_SCREEN RESULT_OK")
                LocalConstant.clearLogout()

                // A logged-in user keeps the current tab; otherwise the tab falls back to 0.
                if (presenter.prCheckUserLogined()) switchTabMain(cSelectedTab) else switchTabMain(0)
            }
            AppConstants.TypeUploadApi.REQUEST_OPEN_REGISTER_SCREEN -> {
                AppConstants.updateCurrentTypeUpload(AppConstants.TypeUploadApi.NONE)
                Log.d("TEST", "MainActivity REQUEST_OPEN_REGISTER_SCREEN RESULT_OK")

                if (presenter.pGetUserPhone()) {
                    val receiveEType = getCurrentLocalData("ENDPOINT_SERVER_REGISTER")
                    // A missing or non-Boolean value counts as false, which leads to the
                    // verify-code screen.
                    val isNotNow = (receiveEType as? Boolean) ?: false

                    Log.d("MainActivity", "ApiLogic.ENDPOINT_SERVER_REGISTER not now = $isNotNow")
                    if (isNotNow) {
                        // do not verify phone
                        vOpenRegisterUpdateAvatar()
                    } else {
                        vOpenVerifyCodeScreen(true)
                    }
                } else {
                    displaySendCodeDialog()
                }
            }
            else -> {}
        }
        // update
        updateCurrentData("ENDPOINT_SERVER_LOGIN", presenter.prCheckUserLogined())
        // check login
        if (presenter.prCheckUserLogined()) {
            presenter.pPerformServerPutUserActivity(UserRequest.RequestUserActivity(ConstantsValue.UserStatus.ACTIVE.status))
            // With no stored JID the credentials are fetched first; otherwise the existing ones
            // are used to connect.
            if (AppConstants.getCurrentJid().isEmpty()) {
                presenter.pPerformServerGetXmppCredentials()
            } else {
                connectXmpp()
            }
        }
    }

    private fun checkPushStatus() {
        handleLogicActionPush(this, intent.extras)
    }

    override fun initLayout() {
        Log.v("MainActivity", "initLayout")
        handleListeners(this)

        // Update Force
        val btnForceUpdate: Button? = findViewById(R.id.btnForceUpdate)
        if (btnForceUpdate != null) {
            btnForceUpdate.setOnClickListener {
                hideViewForceUpdateScreen()
                openStorePlayNew()
            }
        }
        val fabMainUpload = findViewById<FabProcessBar>(R.id.fabMainUpload)
        if (fabMainUpload != null) {
            fabMainUpload.setOnClickListener {
                val lastTag = lastTag
                // A null album id is passed on as an empty string.
                vOpenAlbumDetail(lastTag, currentUploadAlbumId ?: "")
            }
        }
    }

    override fun vIsDisplayKeyboard(isDisplay: Boolean, heightKeyboard: Int) {
        handleCurrentFragment(this, { if (it is ICoreView) it.vIsDisplayKeyboard(isDisplay, heightKeyboard) })
    }

    private val isKeyboardDisplay: Boolean
        get() {
            val imm = this.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // isAcceptingText reports whether an editor is connected to the input method, which is
            // not the same as the keyboard being visible.
            return imm.isAcceptingText
        }

    private fun hideFullScreen() {
        resumeAllVideos()
    }

    override fun shareInternalPost() {
        handleCurrentFragment(this, { if (it is ICoreView) it.shareInternalPost() })
    }

    override fun vOpenCameraOption() {
        Log.d("TEST", "vOpenCameraOption: " + AppConstants.getCurrentTypeUpload())
        this.askPermission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE) {
            // The request code comes from the current upload type; the result is handled by
            // handleActionsActivityResults in onActivityResult. A plain decline does nothing.
            keepLive = true
            val intent = Intent(this@MainActivity, FilterCameraActivity::class.java)
            startActivityForResult(intent, AppConstants.getCurrentTypeUpload().requestCode)
        }
                .onDeclined { }
                .runtimePermission.onForeverDenied { result ->
                    Log.v("TEST", "vOpenSearchContactScreen onForeverDenied ${result}")
                    // Only a permanent denial sends the user to the settings dialog.
                    vOnOpenSettingDialog(result)
                }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val input = CoreNavigationActivity.InputMainParam(requestCode, resultCode, data = data)
        handleActionsActivityResults(this, input)
    }

    override fun vResumeFetchData() {
        Log.d("TEST", "fetchData vResumeFetchData")
        // The current fetch is cancelled before the loop restarts, so two fetches do not run side
        // by side.
        cancelFetchingMessage()
        manageLoopFetchLastestChanged()
    }

    override fun refreshConversation(bundle: Bundle?, isReplace: Boolean) {
        cancelFetchingMessage()
        val conversationId = bundle?.getString(ChatDefines.KeyChatDefinition.KEY_CHAT_UUID.name, null)
        // A missing or blank id shows an error and stops before super, but the fetch cancelled
        // above stays cancelled.
        if (conversationId == null || conversationId.isBlank()) {
            Toast.makeText(this, getString(R.string.lb_error_conversation), Toast.LENGTH_SHORT).show()
            return
        }
        super.refreshConversation(bundle, isReplace)
        handleCurrentFragment(this, {
            // The open chat is popped first so the new conversation replaces it instead of
            // stacking a second chat screen on top.
            if (it is ChatManagerFragment) {
                // detach
                getFragNavController().popFragment()
                openFragmentByTag(lastTag, "ChatManagerFragment", bundle)
            } else {
                Log.d("LOCAL_DB", "refreshConversation 2")
                openFragmentByTag(lastTag, "ChatManagerFragment", bundle)
            }
        })
    }

    override fun onBackPressed() {
        // super is never called, so back never finishes the activity directly; it always goes
        // through vOnClickedBack. The lambda ignores the fragment it receives and calls the
        // activity's own vOnClickedBack.
        defaultDelayAction {
            handleCurrentFragment(this, { vOnClickedBack() })
        }
    }

    override fun vOnClickedBack() {
        hideFullScreen()
        hideKeyboard(this)
        val contentView = findViewById<ConstraintLayout>(R.id.mainContainer)
        val mSlideShowView = contentView?.findViewWithTag<CustomSlideShowView>("CustomSlideShowView")
        // An open slideshow takes the back press by itself: it is closed and nothing is popped.
        if (mSlideShowView != null) {
            vCloseSlideRotatedFullMedia()
            return
        }
        val navController = fragNavController
        val currentFrag = navController.currentFrag
        Log.d("NavController", "vOnClickedBack currentFrag?.tag= " + currentFrag?.tag)
        Log.d("NavController", "vOnClickedBack isRootFragment= " + navController.isRootFragment)
        Log.d("NavController", "vOnClickedBack currentStack= " + navController.currentStack)
        Log.d("NavController", "vOnClickedBack rootFragments= " + navController.rootFragments)
        // Only a root fragment hands back to the fragment; any deeper fragment is simply popped.
        if (!navController.isRootFragment) {
            Log.d("NavController", "vOnClickedBack 3")
            navController.popFragment()
        } else {
            handleCurrentFragment(this, { if (it is ICoreView) it.vOnClickedBack() })
        }
    }

    fun hideKeyboard(activity: Activity) {
        // Without a content view there is no window token, and hiding is skipped.
        val view = activity.findViewById<View>(android.R.id.content)
        if (view != null) {
            val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.RESULT_UNCHANGED_SHOWN)
        }
    }

    override fun vOnClickJoinEvent(data: EventData) {
        // These globals are set before the camera opens so the flow that follows reads the event
        // post type and its data.
        AppConstants.updateSelectedEvent(null)
        AppConstants.updateCurrentTypeUpload(AppConstants.TypeUploadApi.NEW_POST_HAS_PHOTO)
        AppConstants.updateCurrentPosting(data)
        openCameraForNewPost()
    }

    companion object {
        /**
         * Being in the companion, the selected tab outlives a recreated activity for as long as
         * the process runs, and is shared by every instance.
         */
        private var cSelectedTab = 0
        var currentUploadAlbumId: String? = null
    }
}
