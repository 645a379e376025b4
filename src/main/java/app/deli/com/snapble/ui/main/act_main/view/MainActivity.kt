package app.deli.com.snapble.ui.main.act_main.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.chat.GroupRequest
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.data.network.response.LastMessageData
import app.deli.com.snapble.data.network.response.TargetData
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.services.db.MsgRealmDb
import app.deli.com.snapble.services.xmpp.ResumingServiceManager
import app.deli.com.snapble.ui.core.view.ICoreView
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.login.view.LoginActivity
import app.deli.com.snapble.ui.main.act_main.interactor.IMainInteractor
import app.deli.com.snapble.ui.main.act_main.main_extensions.handleCurrentFragment
import app.deli.com.snapble.ui.main.act_main.main_extensions.handleSwitchTab
import app.deli.com.snapble.ui.main.act_main.main_extensions.handleLogicBroadcastReceiver
import app.deli.com.snapble.ui.main.act_main.presenter.MainPresenter
import app.deli.com.snapble.ui.main.act_main.view.showcase.GuideView
import app.deli.com.snapble.ui.main.data.LocalMediaData
import app.deli.com.snapble.ui.main.my_profile_notification.custom.TypeNotificationView
import app.deli.com.snapble.ui.main.single_chat_setting.data.request.SingleChatRequest
import app.deli.com.snapble.ui.main_chat.activity_chat.view.MainRoomChatActivity
import app.deli.com.snapble.ui.main_chat.chat_manager.view.ChatManagerFragment
import app.deli.com.snapble.util.DrawPermissionHelper.OverlayHelper
import app.deli.com.snapble.util.constants.AppConstants
import com.github.dhl.linkablelog.Log
import com.github.satoshun.coroutine.autodispose.lifecycle.autoDisposeScope
import com.google.firebase.messaging.FirebaseMessaging
import com.hold1.keyboardheightprovider.KeyboardHeightProvider
import com.ncapdevi.fragnav.FragNavController
import com.skydoves.only.Only
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Main screen hosting the tab fragments in R.id.fl_main, and relaying chat, message-state and
 * network events to whichever fragment is current.
 */
class MainActivity : MainRoomChatActivity(),
    IMainView,
    HasSupportFragmentInjector,
    FragNavController.TransactionListener,
    FragNavController.RootFragmentListener {

    @Inject
    lateinit var preferenceHelper: PreferenceHelper

    @Inject
    lateinit var presenter: MainPresenter<IMainView,IMainInteractor>

    lateinit var snapHelper : PagerSnapHelper

    @Inject
    internal lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    override fun supportFragmentInjector(): DispatchingAndroidInjector<Fragment> {
        return fragmentDispatchingAndroidInjector
    }

    companion object {
        private const val MAX_MEDIA_UPLOAD = 5
        /**
         * Companion state is shared by every MainActivity instance and outlives any single one;
         * onStart/onStop keep these flags in step with visibility.
         */
        private var isKeepLive = false

        private var isRunning = false
        private var selectedTabMission = 0
        const val TAG = "MainActivity"
        var cSelectedTab = 0

        const val KEY_PASS_ACTION_MAIN = "KEY_PASS_ACTION_MAIN"
        const val KEY_CUSTOM_SHOW_TOAST = "KEY_CUSTOM_SHOW_TOAST"
        const val KEY_CUSTOM_SHOW_NOTIFICATION = "KEY_CUSTOM_SHOW_NOTIFICATION"
        const val KEY_LOCK_SUBCRIBE_API = "KEY_LOCK_SUBCRIBE_API"
        const val KEY_CUSTOM_BOTTOM_CART_DETAIL = "KEY_CUSTOM_BOTTOM_CART_DETAIL"
        const val KEY_CUSTOM_ORDER_SUCCESS = "KEY_CUSTOM_ORDER_SUCCESS"

        private var currentUploadAlbumId: String? = null
        private val mapUserInfo: MutableMap<String, TargetData> = mutableMapOf()
        private var currentUploadLocalData : List<LocalMediaData>? = null

    }

    var countClickOnTab = 0
    var heightKeyboard = 0

    private val URL_PREFIX = "https://links.example"
    private val URL_HOST = "https://site.example"
    val delayOpeningPush: Handler = Handler(Looper.getMainLooper())

    private var mapSaveLocalTask: MutableSet<String> = mutableSetOf()
    private var localMedia: MutableList<LocalMediaData> = mutableListOf()
    private var localMediaThumb: MutableList<LocalMediaData> = mutableListOf()
    var notiLocalId = 999

    private var guideView: GuideView? = null
    private var mainReceiver: BroadcastReceiver? = null
    private var overlayHelper: OverlayHelper? = null
    private var resumingService: ResumingServiceManager? = null
    private var keyboardHeightProvider : KeyboardHeightProvider? = null
    private var managerConnection: ConnectivityManager? = null
    private var messageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Log.d("MainCallChatActivity", "MainActivty :: messageReceiver :: action = ${intent?.action}")
            intent?.let {
                handleLogicBroadcastReceiver(this@MainActivity,it)
            }
        }
    }

    private val networkCallback =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                Log.d(
                    "MAIN_NETWORK",
                    "connected to ${if (managerConnection?.isActiveNetworkMetered == true) "LTE" else "WIFI"}"
                )
                // Network callbacks do not arrive on the main thread, so all view work is posted
                // with runOnUiThread.
                runOnUiThread {
                    hideNotificationToast()

                    // Pending chat tasks resume only when the current fragment is a CoreFragment;
                    // any other fragment leaves them untouched.
                    val fragment = (getCurrentFragment() as? CoreFragment) ?: return@runOnUiThread
                    fragment.processChatTask()

                }
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                Log.d("MAIN_NETWORK", "losing active connection")
                runOnUiThread {
                    showNotificationView(
                        TypeNotificationView.TypeNoWifi,
                        onTryAction = {}
                    )
                }
            }
        }

    private val fragNavController: FragNavController =
        FragNavController(supportFragmentManager, R.id.fl_main)

    private val numberOfRootFragments = 4

    private var handlerNoti: Handler = Handler(Looper.getMainLooper())

    override fun onStart() {
        super.onStart()
        isRunning = true
    }

    override fun onStop() {
        super.onStop()
        // Leaving the foreground stops the XMPP service and clears both flags; onStart only sets
        // isRunning back.
        stopXmppService()
        isKeepLive = false
        isRunning = false
    }

    private fun getFirebaseTokenListener() {
        // Activity-scoped listener, so it is dropped once the activity stops and cannot fire into
        // a stopped screen.
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener(this) { Log.d("TEST", "newTokenFirebase received") }
    }

    fun refreshRootBottomTab(position: Int) {
        // The stack is cleared first so the forced switch rebuilds the tab from its root.
        fragNavController.clearStack()
        switchTabMain(position, true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        fragNavController.onSaveInstanceState(outState)
    }

    override fun switchTabMain(index: Int, forceRefresh: Boolean) {
        // With no JID there is nothing to keep the XMPP service running for.
        if (AppConstants.currentJid.isBlank()) stopXmppService()
        handleSwitchTab(this, index, forceRefresh)
        // Set after handleSwitchTab, so while that call runs cSelectedTab still holds the previous
        // tab.
        cSelectedTab = index
    }

    override fun callApiGetMemberInGroup(groupId: String, page: Int) {
        presenter.pPerformServerGetMembersGroup(
            GroupRequest.BehaviorGroupParam(
                conversation_id = groupId,
                page = page
            )
        )
    }

    override fun callApiGetDetailMember(userId: String) {
        presenter.pServerGetSingleChatSetting(
            SingleChatRequest.SingleChatParam(
                targetId = userId
            )
        )
    }

    override fun vActionAfterCreateMessageSuccess(item: LastMessageData) {
        handleCurrentFragment(this) {
            if (it is ChatManagerFragment) {
                it.vActionAfterCreateMessageSuccess(item)
            }
        }
    }

    override fun processAfterSaveDbSuccess(item: ChatData, id: String) {
        handleCurrentFragment(this) {
            if (it is ChatManagerFragment) {
                // Runs only when the chat list is showing; only the first entry with a matching
                // chat_id takes the new state.
                autoDisposeScope.launch(Dispatchers.IO) {
                    ChatManagerFragment.dataSet.firstOrNull { data -> data.chat_id == item.chat_id }?.state = item.state
                }
            }
        }
    }

    override fun vCreateMessageState(localId: String?, state: Int) {
        Log.d("MainActivity", "vCreateMessageState localId= $localId state= $state")
        // The in-memory list, the database and the visible fragment are updated in this order; an
        // unknown localId leaves dataSet unchanged while the database update still runs.
        ChatManagerFragment.dataSet.firstOrNull { it -> localId == it.chat_id }?.apply {
            this.state = state
        }
        MsgRealmDb.updateMessageState( chatId = localId, state = state)
        handleCurrentFragment(this) {
            if (it is ChatManagerFragment) {
                it.vCreateMessageState(localId, state)
            }
        }
    }

    override fun vCreateMessage(message: LastMessageData) {
        handleCurrentFragment(this) {
            if (it is ChatManagerFragment) {
                it.vCreateMessage(message)
            }
        }
    }

    override fun kickCurrentUserOutGroup() {
        handleCurrentFragment(this) {
            if (it is ChatManagerFragment) {
                // Leaving the screen only happens when the chat list is the current fragment.
                vOnClickedBack()
            }
        }
    }

    override fun vForceResetProcessApi() {
        Log.d("SUBCRIBE_LOGIC", "vForceResetProcessApi")
        // Releasing the lock lets the subscribe API run again; fragments are told to reset only
        // when the login screen is not open.
        Only.clearOnly(KEY_LOCK_SUBCRIBE_API)
        if (!LoginActivity.isScreenOpenLogin()) {
            handleCurrentFragment(this) {
                if (it is ICoreView) {
                    it.vForceResetProcessApi()
                }
            }
        }
    }

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    override fun removePresenter() {
        // Overlay watching stops before the presenter is detached.
        overlayHelper?.stopWatching()
        presenter.onDetach()
    }

    override fun initData() {
        super.initData()
        // Registered on the application context for the "MyFirebaseMessagingService" action; each
        // intent is passed to handleLogicBroadcastReceiver.
        LocalBroadcastManager.getInstance(applicationContext)
            .registerReceiver(messageReceiver, IntentFilter("MyFirebaseMessagingService"))
        initAutocompleteSearchPlace()
        AppConstants.urlErrorNetwork = resources.getString(R.string.lb_error_network_error)

        initGuideView()
    }



    private fun checkShareOutside() {
        if (intent?.action == Intent.ACTION_SEND) {
            if ("text/plain" == intent.type ) {
                handleSendText(intent)
            } else if (intent.type?.startsWith("image/") == true
                || intent.type?.startsWith("video/") == true
            ) {
                handleSendImage(intent)
            }
        } else if (intent?.action == Intent.ACTION_SEND_MULTIPLE
            && intent.type?.startsWith("image/") == true
        ) {
            // Sharing several items at once is not handled
        }
    }

    private fun handleSendText(intent: Intent?) {
        (intent?.getStringExtra(Intent.EXTRA_TEXT))?.let {

            val bundle = bundleOf(
                AppConstants.KeyPassData.KEY_TEXT_SHARE.name to it.split("\n")[0]
            )
            vOpenShareOutsideScreen(bundle)
        }
        // The extra is removed so a later pass over the same intent finds no text and opens
        // nothing.
        intent?.removeExtra(Intent.EXTRA_TEXT)
    }
}
