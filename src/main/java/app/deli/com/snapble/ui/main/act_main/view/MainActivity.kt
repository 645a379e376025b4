/*
 * Hosts the app's four bottom tabs as FragNavController root stacks and acts as the view for
 * MainPresenter, passing most server, database and XMPP results to whichever fragment is current
 * through handleCurrentFragment. onCreate configures the controller, the connectivity callback and
 * the keyboard listener. onResume handles a pending call push, restores the selected tab's status,
 * picks up content shared from other apps and, for a logged-in user, starts the XMPP service and
 * registers the receiver that turns incoming XMPP messages into chat updates and in-app banners.
 * Overlays such as the notification banner, bottom toast, slide show, cart detail and order
 * success are added to mainContainer and found again by their tags. Album uploads are tracked in
 * the companion's currentUploadLocalData and flushed to the album in batches by addMediaToAlbum,
 * and onStop stops the XMPP service unless isKeepLive was set just before leaving.
 */
package app.deli.com.snapble.ui.main.act_main.view

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.deli.com.snapble.BuildConfig
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.ChatRequest
import app.deli.com.snapble.data.network.param.SharingRequest
import app.deli.com.snapble.data.network.param.ThreadRequest
import app.deli.com.snapble.data.network.param.UserRequest
import app.deli.com.snapble.data.network.param.chat.GroupRequest
import app.deli.com.snapble.data.network.param.chat.xmpp.CreateXmppRoom
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppMessageRequest
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.data.network.response.ChatResponse
import app.deli.com.snapble.data.network.response.CoreData
import app.deli.com.snapble.data.network.response.EventData
import app.deli.com.snapble.data.network.response.LastMessageData
import app.deli.com.snapble.data.network.response.LoginData
import app.deli.com.snapble.data.network.response.ShareLocationData
import app.deli.com.snapble.data.network.response.TargetData
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.fcm.MyFirebaseMessagingService
import app.deli.com.snapble.services.db.ConvRealmDb
import app.deli.com.snapble.services.db.MsgRealmDb
import app.deli.com.snapble.services.socket.response.PushSocketMessage
import app.deli.com.snapble.services.xmpp.ResumingServiceManager
import app.deli.com.snapble.services.xmpp.SnapleXmppConnectService
import app.deli.com.snapble.services.xmpp.SnapleXmppConnection
import app.deli.com.snapble.services.xmpp.extension.SnapbleXmppExtension
import app.deli.com.snapble.services.xmpp.model.DataMessage
import app.deli.com.snapble.services.xmpp.ultil.SnapXmppUtilExt
import app.deli.com.snapble.services.xmpp.ultil.SnapbleXmppUtil
import app.deli.com.snapble.ui.call_chat.view.MainCallChatActivity
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.sub.navigation.CoreNavigationActivity
import app.deli.com.snapble.ui.core.sub.navigation.data.SharingConnectModel
import app.deli.com.snapble.ui.core.sub.navigation.ICoreNavigationView
import app.deli.com.snapble.ui.core.view.ICoreView
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.custom.CustomItemMenuProfile
import app.deli.com.snapble.ui.custom.CustomTouchableView
import app.deli.com.snapble.ui.custom.data.ShowOption
import app.deli.com.snapble.ui.custom.data.SlideData
import app.deli.com.snapble.ui.custom.fab_process.FabProcessBar
import app.deli.com.snapble.ui.custom.slide_show.CustomSlideShowView
import app.deli.com.snapble.ui.filter_camera.view.FilterCameraActivity
import app.deli.com.snapble.ui.login.view.LoginActivity
import app.deli.com.snapble.ui.main.act_main.interactor.IMainInteractor
import app.deli.com.snapble.ui.main.act_main.main_extensions.generateFirebaseDynamicLink
import app.deli.com.snapble.ui.main.act_main.main_extensions.handleActionsActivityResults
import app.deli.com.snapble.ui.main.act_main.main_extensions.handleChooseOptionUploadImageGroup
import app.deli.com.snapble.ui.main.act_main.main_extensions.handleChooseOptionUploadImageUser
import app.deli.com.snapble.ui.main.act_main.main_extensions.handleCurrentFragment
import app.deli.com.snapble.ui.main.act_main.main_extensions.handleListeners
import app.deli.com.snapble.ui.main.act_main.main_extensions.handleLogicActionPush
import app.deli.com.snapble.ui.main.act_main.main_extensions.handleShowChooseGenderOption
import app.deli.com.snapble.ui.main.act_main.main_extensions.handleShowModifiedPostLayout
import app.deli.com.snapble.ui.main.act_main.main_extensions.handleStatusChatTab
import app.deli.com.snapble.ui.main.act_main.main_extensions.handleStatusExploreTab
import app.deli.com.snapble.ui.main.act_main.main_extensions.handleStatusNewfeedsTab
import app.deli.com.snapble.ui.main.act_main.main_extensions.handleStatusProfileTab
import app.deli.com.snapble.ui.main.act_main.main_extensions.handleSwitchTab
import app.deli.com.snapble.ui.main.act_main.main_extensions.handleLogicBroadcastReceiver
import app.deli.com.snapble.ui.main.act_main.presenter.MainPresenter
import app.deli.com.snapble.ui.main.act_main.view.showcase.GuideView
import app.deli.com.snapble.ui.main.act_main.view.showcase.config.DismissType
import app.deli.com.snapble.ui.main.act_main.view.showcase.config.Gravity
import app.deli.com.snapble.ui.main.act_main.view.showcase.config.PointerType
import app.deli.com.snapble.ui.main.app_info.view.AppInfoFragment
import app.deli.com.snapble.ui.main.cart_detail.adapter.CartSubPosition
import app.deli.com.snapble.ui.main.cart_detail.custom.BottomCartDetail
import app.deli.com.snapble.ui.main.cart_detail.view.CartDetailFragment
import app.deli.com.snapble.ui.main.chat_setting.group.view.SettingGroupChatFragment
import app.deli.com.snapble.ui.main.chat_setting.single.view.SettingSingleChatFragment
import app.deli.com.snapble.ui.main.data.LocalMediaData
import app.deli.com.snapble.ui.main.data.TypeListGeneralOptionChild
import app.deli.com.snapble.ui.main.data.param.ShareDataRequest
import app.deli.com.snapble.ui.main.ecom_info.view.EcomInfoFragment
import app.deli.com.snapble.ui.main.ecom_my_order.custom.CustomOrderSuccess
import app.deli.com.snapble.ui.main.ecom_my_order.view.EcomMyOrderFragment
import app.deli.com.snapble.ui.main.ecom_order.view.EcomOrderFragment
import app.deli.com.snapble.ui.main.explore.view.ExploreFragment
import app.deli.com.snapble.ui.main.explore_all_list.view.ExploreAllListFragment
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomMyCartData
import app.deli.com.snapble.ui.main.explore_ecommerce.view.EcommerceFragment
import app.deli.com.snapble.ui.main.explore_event_detail.view.ExploreEventFragment
import app.deli.com.snapble.ui.main.explore_merchant_detail.view.ExploreMerchantFragment
import app.deli.com.snapble.ui.main.forward_attachment_chat.view.ForwardAttachmentChatFragment
import app.deli.com.snapble.ui.main.fr_album_detail.view.FrgAlbumDetail
import app.deli.com.snapble.ui.main.fr_camera.view.CameraFragment
import app.deli.com.snapble.ui.main.fr_create_post.view.CreatePostNewDesignFragment
import app.deli.com.snapble.ui.main.fr_preview_image.view.PreviewImageFragment
import app.deli.com.snapble.ui.main.fr_preview_video.view.PreviewVideoFragment
import app.deli.com.snapble.ui.main.fr_register_info.view.RegisterUpdateInfoFragment
import app.deli.com.snapble.ui.main.fr_register_select_avatar.view.RegisterSelectAvatarFragment
import app.deli.com.snapble.ui.main.fr_register_select_profile_background.view.RegisterSelectBackgroundFragment
import app.deli.com.snapble.ui.main.frg_challenge_detail.view.FrgChallengeDetail
import app.deli.com.snapble.ui.main.frg_deal_detail.view.FrgDealDetail
import app.deli.com.snapble.ui.main.frg_edit_post.view.FrgEditPost
import app.deli.com.snapble.ui.main.frg_golden_ball_result.view.FrgGoldenBallResult
import app.deli.com.snapble.ui.main.frg_my_profile.view.FrgMyProfile
import app.deli.com.snapble.ui.main.frg_other_profile.view.FrgOtherProfile
import app.deli.com.snapble.ui.main.frg_register_change_image.view.FrgRegisterSelectImage
import app.deli.com.snapble.ui.main.frg_share.view.FrgShare
import app.deli.com.snapble.ui.main.group_chat_setting.view.DetailGroupChatFragment
import app.deli.com.snapble.ui.main.group_member.view.GroupMemberFragment
import app.deli.com.snapble.ui.main.my_profile.view.MyProfileFragment
import app.deli.com.snapble.ui.main.my_profile_edit_info.custom.CustomToastBottomView
import app.deli.com.snapble.ui.main.my_profile_edit_info.custom.TypeToastBottomView
import app.deli.com.snapble.ui.main.my_profile_edit_info.view.EditInfoFragment
import app.deli.com.snapble.ui.main.my_profile_notification.custom.CustomNotificationView
import app.deli.com.snapble.ui.main.my_profile_notification.custom.TypeNotificationView
import app.deli.com.snapble.ui.main.my_profile_notification.view.ProfileNotificationFragment
import app.deli.com.snapble.ui.main.my_profile_search.view.ProfileSearchFragment
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.view.ProfileAccountSettingFragment
import app.deli.com.snapble.ui.main.my_profile_setting.app_setting.view.ProfileAppSettingFragment
import app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list.view.LovedListFragment
import app.deli.com.snapble.ui.main.my_profile_setting.request_following.view.RequestFollowingFragment
import app.deli.com.snapble.ui.main.my_profile_setting.setting.view.ProfileSettingFragment
import app.deli.com.snapble.ui.main.personal_home.view.PersonalHomeFragment
import app.deli.com.snapble.ui.main.search_user.view.SearchUserFragment
import app.deli.com.snapble.ui.main.share_challenge.view.ShareChallengeFragment
import app.deli.com.snapble.ui.main.share_event.view.ShareEventFragment
import app.deli.com.snapble.ui.main.share_location.view.ShareLocationMapFragment
import app.deli.com.snapble.ui.main.share_outside.view.ShareOutsideFragment
import app.deli.com.snapble.ui.main.share_partner.view.SharePartnerFragment
import app.deli.com.snapble.ui.main.share_post.view.SharePostFragment
import app.deli.com.snapble.ui.main.share_promotion.view.SharePromotionFragment
import app.deli.com.snapble.ui.main.shopping_category.view.ShoppingCategoryFragment
import app.deli.com.snapble.ui.main.single_chat_setting.data.request.SingleChatRequest
import app.deli.com.snapble.ui.main.single_chat_setting.view.SingleChatFragment
import app.deli.com.snapble.ui.main.verify_phone_number.view.VerifyPhoneFragment
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.ChildReactionData
import app.deli.com.snapble.ui.main_chat.activity_chat.view.MainRoomChatActivity
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines
import app.deli.com.snapble.ui.main_chat.chat_manager.view.ChatManagerFragment
import app.deli.com.snapble.ui.main_chat.choose_people_chat.view.ChoosePeopleFragment
import app.deli.com.snapble.ui.main_chat.exts.ChatUtils
import app.deli.com.snapble.ui.main_chat.home_chat.view.HomeChatFragment
import app.deli.com.snapble.ui.main_chat.main_room_chat.view.MainRoomChatFragment
import app.deli.com.snapble.ui.main_chat.thread.view.ThreadFragment
import app.deli.com.snapble.ui.verify_code.view.VerifyCodeActivity
import app.deli.com.snapble.util.CommonLogUtils
import app.deli.com.snapble.util.CommonStringUtils
import app.deli.com.snapble.util.CommonUtils
import app.deli.com.snapble.util.DateKUtils
import app.deli.com.snapble.util.DialogKUtil
import app.deli.com.snapble.util.DrawPermissionHelper.OverlayHelper
import app.deli.com.snapble.util.TypeUploadFileChatAttachment
import app.deli.com.snapble.util.UtilK
import app.deli.com.snapble.util.VideoUtil
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.AppConstants.CodeActionActivityResult
import app.deli.com.snapble.util.constants.ConstantsValue
import app.deli.com.snapble.util.constants.LocalConstant
import app.deli.com.snapble.util.extension.replaceFragment
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import com.androidnetworking.AndroidNetworking
import com.brilemex.easysharedpreferences.EasySharedPreference
import com.g00fy2.versioncompare.Version
import com.github.dhl.linkablelog.Log
import com.github.florent37.runtimepermission.kotlin.askPermission
import com.github.satoshun.coroutine.autodispose.lifecycle.autoDisposeScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.hold1.keyboardheightprovider.KeyboardHeightProvider
import com.ncapdevi.fragnav.FragNavController
import com.ncapdevi.fragnav.FragNavLogger
import com.ncapdevi.fragnav.FragNavSwitchController
import com.ncapdevi.fragnav.FragNavTransactionOptions
import com.ncapdevi.fragnav.tabhistory.UniqueTabHistoryStrategy
import com.skydoves.only.Only
import com.skydoves.transformationlayout.TransformationLayout
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jxmpp.util.XmppStringUtils

/**
 * The activity is its own FragNavController listener, so getRootFragment and
 * getNumberOfRootFragments supply the tab roots, and onFragmentTransaction and onTabTransaction
 * run after every push, pop, replace or tab switch to sync the bottom menu, message polling and
 * video playback.
 */
class MainActivity : MainRoomChatActivity(),
    IMainView,
    HasSupportFragmentInjector,
    FragNavController.TransactionListener,
    FragNavController.RootFragmentListener {

    /**
     * Injected helper; in this class it is only read and written by showHintCamera, so the camera
     * hint is shown once per stored flag.
     */
    @Inject
    lateinit var preferenceHelper: PreferenceHelper

    /**
     * Receives every server and database request made here; results come back through the
     * IMainView overrides such as vOnCallApiSuccess, vRefreshApiResponse, vRefreshGeneralData and
     * showErrorRequest. It is attached in initPresenter and detached in removePresenter.
     */
    @Inject
    lateinit var presenter: MainPresenter<IMainView,IMainInteractor>

    /**
     * Assigned in onCreate; as a lateinit, reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var snapHelper : PagerSnapHelper

    /**
     * Injected so fragments hosted here can be injected through supportFragmentInjector.
     */
    @Inject
    internal lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    override fun supportFragmentInjector(): DispatchingAndroidInjector<Fragment> {
        return fragmentDispatchingAndroidInjector
    }

    /**
     * Static state shared across instances and readable from other screens, so it survives this
     * activity being re-created.
     */
    companion object {
        private const val MAX_MEDIA_UPLOAD = 5
        /**
         * Set to true right before launching the camera for a result, so the onStop that follows
         * does not stop the XMPP service. stopXmppService resets it to false on every call, so one
         * set covers exactly one stop.
         */
        var isKeepLive = false

        /**
         * True between onStart and onStop.
         */
        var isRunning = false
        /**
         * Set to 1 by forceOpenListMission before it switches to the explore tab.
         */
        var selectedTabMission = 0
        const val TAG = "MainActivity"
        /**
         * Index of the last tab passed to switchTabMain, 0 to 3 as in getRootFragment. onResume
         * re-applies that tab's status through handleTabView, and checkAuthentication and
         * vResetRootMenuTab switch back to it.
         */
        var cSelectedTab = 0

        /**
         * Keys below are view tags for overlays inside mainContainer, except
         * KEY_LOCK_SUBCRIBE_API, the Only key that limits the resubscribe in showErrorRequest and
         * is cleared by vForceResetProcessApi.
         */
        const val KEY_PASS_ACTION_MAIN = "KEY_PASS_ACTION_MAIN"
        const val KEY_CUSTOM_SHOW_TOAST = "KEY_CUSTOM_SHOW_TOAST"
        const val KEY_CUSTOM_SHOW_NOTIFICATION = "KEY_CUSTOM_SHOW_NOTIFICATION"
        const val KEY_LOCK_SUBCRIBE_API = "KEY_LOCK_SUBCRIBE_API"
        const val KEY_CUSTOM_BOTTOM_CART_DETAIL = "KEY_CUSTOM_BOTTOM_CART_DETAIL"
        const val KEY_CUSTOM_ORDER_SUCCESS = "KEY_CUSTOM_ORDER_SUCCESS"

        /**
         * Album that the pending upload targets; startUploadAlbum does nothing while it is null or
         * empty, and the upload fab opens its detail screen.
         */
        var currentUploadAlbumId: String? = null
        val mapUserInfo: MutableMap<String, TargetData> = mutableMapOf()
        /**
         * Items of the current album upload still pending. Items leave it when their upload fails,
         * when they are added to the album, when they have LIMIT_SIZE status at start, or when the
         * user removes them; the upload fab is hidden once it becomes empty.
         */
        var currentUploadLocalData : MutableList<LocalMediaData>? = null

        /**
         * Reads the reaction list that onCreate stores under the same key, so it is filled only
         * after the first onCreate.
         */
        val listReactFromServer
            get() = LocalConstant.getCurrentLocalList<ChildReactionData>("ENDPOINT_SERVER_GET_LIST_COMMON_REACT")

        /**
         * A missing or non-Boolean stored value counts as not logged in; only a stored Boolean
         * true returns true.
         */
        fun isValidLoginUser() =
            (LocalConstant.getCurrentLocalData(
                "ENDPOINT_SERVER_LOGIN"
            ) as? Boolean) == true
    }

    var countClickOnTab = 0
    /**
     * Last keyboard height from the keyboard listener; 0 means the keyboard is hidden.
     */
    var heightKeyboard = 0

    /**
     * Domain prefix and host used by generateFirebaseLink to build dynamic links.
     */
    private val URL_PREFIX = "https://links.example"
    private val URL_HOST = "https://site.example"
    val delayOpeningPush: Handler = Handler(Looper.getMainLooper())

    private var mapSaveLocalTask: MutableSet<String> = mutableSetOf()
    /**
     * Items whose media upload succeeded and that still wait to be added to the album;
     * addMediaToAlbum sends them in one request and then replaces the list.
     */
    private var localMedia: MutableList<LocalMediaData> = mutableListOf()
    /**
     * Results of video thumbnail uploads; addMediaToAlbum copies each thumbnail URL into the
     * localMedia item with the same _id and drops it from here.
     */
    private var localMediaThumb: MutableList<LocalMediaData> = mutableListOf()
    var notiLocalId = 999

    /**
     * Built in initGuideView once the layout exists, and shown by hintCamera.
     */
    private var guideView: GuideView? = null
    /**
     * Receiver for the XMPP actions. handleReceiveMessage replaces it on each logged-in onResume,
     * and stopXmppService unregisters it and sets it to null.
     */
    private var mainReceiver: BroadcastReceiver? = null
    /**
     * Re-created on every onResume for a logged-in user after stopping the previous one, and
     * stopped in removePresenter.
     */
    private var overlayHelper: OverlayHelper? = null
    /**
     * Created on demand in connectXmpp and bound to this activity's lifecycle; stopXmppService
     * sets it to null, so the next connectXmpp creates a new one.
     */
    private var resumingService: ResumingServiceManager? = null
    private var keyboardHeightProvider : KeyboardHeightProvider? = null
    /**
     * Set in initDetectWifiConnection; onDestroy unregisters networkCallback through it.
     */
    private var managerConnection: ConnectivityManager? = null
    /**
     * Registered in initData for the "MyFirebaseMessagingService" local broadcast and unregistered
     * in resetData.
     */
    private var messageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Log.d("MainCallChatActivity", "MainActivty :: messageReceiver :: action = ${intent?.action}")
            intent?.let {
                // A call push carries CALL_DATA; any other push shows its banner.
                if (it.hasExtra("CALL_DATA")) handleReceiveCall(it.getStringExtra("CALL_DATA")) else handleLogicBroadcastReceiver(it)
            }
        }
    }

    /**
     * Registered as the default network callback in initDetectWifiConnection. Its methods run on a
     * connectivity thread, so every UI change is posted through runOnUiThread.
     */
    private val networkCallback =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                // Metered is logged as LTE and unmetered as WIFI; the label is used only in this
                // log line.
                Log.d(
                    "MAIN_NETWORK",
                    "connected to ${if (managerConnection?.isActiveNetworkMetered == true) "LTE" else "WIFI"}"
                )
                runOnUiThread {
                    // Removes the no-wifi banner that onLost shows.
                    hideNotificationToast()

                    val fragment = (currentFragment as? CoreFragment) ?: return@runOnUiThread
                    // Once the network is back, the current CoreFragment's processChatTask is
                    // called; any other current fragment is skipped by the return above.
                    fragment.processChatTask()

                }
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                Log.d("MAIN_NETWORK", "losing active connection")
                runOnUiThread {
                    // The no-wifi banner has no auto-hide timer, so it stays until onAvailable or
                    // a tap removes it.
                    showNotificationView(
                        TypeNotificationView.TypeNoWifi,
                        callback = {}
                    )
                }
            }
        }

    /**
     * Created during construction with the fl_main container; onCreate must finish configuring it
     * before calling initialize.
     */
    private val fragNavController: FragNavController =
        FragNavController(supportFragmentManager, R.id.fl_main)

    /**
     * Returned to FragNavController through getNumberOfRootFragments.
     */
    private val numberOfRootFragments = 4

    /**
     * Only handler for the banner auto-hide timer; defaultDelayShowNoti clears it before posting,
     * so only the latest banner's timer runs.
     */
    private var handlerNoti: Handler = Handler(Looper.getMainLooper())

    override fun onStart() {
        super.onStart()
        isRunning = true
    }

    override fun onStop() {
        super.onStop()
        // The XMPP service and its receiver are stopped here unless isKeepLive was set, and
        // isKeepLive is then reset.
        stopXmppService()
        isKeepLive = false
        isRunning = false
    }

    /**
     * The listener is scoped to this activity, so the Task API removes it when the activity stops;
     * the token itself is only logged.
     */
    private fun getFirebaseTokenListener() {
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener(this) { Log.d("TEST", "newTokenFirebase received") }
    }

    /**
     * Clears the current tab's stack and forces the tab at position to be rebuilt.
     */
    fun refreshRootBottomTab(position: Int) {
        fragNavController.clearStack()
        switchTabMain(position, true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The saved navigation state is restored by fragNavController.initialize in onCreate.
        fragNavController.onSaveInstanceState(outState)
    }

    /**
     * Switching tabs while no XMPP JID is known stops the XMPP service, subject to isKeepLive.
     * cSelectedTab is written after handleSwitchTab, so code run inside the switch still sees the
     * previous tab.
     */
    override fun switchTabMain(index: Int, forceRefresh: Boolean) {
        if (AppConstants.currentJid.isBlank()) stopXmppService()
        handleSwitchTab(index, forceRefresh)
        cSelectedTab = index
    }

    /**
     * Requests one page of a group's members; the result reaches the view through the presenter.
     */
    override fun callApiGetMemberInGroup(groupId: String, page: Int) {
        presenter.pPerformServerGetMembersGroup(
            GroupRequest.BehaviorGroupParam(
                group_id = groupId,
                page = page
            )
        )
    }

    /**
     * Requests the chat settings of a single member.
     */
    override fun callApiGetDetailMember(userId: String) {
        presenter.pServerGetSingleChatSetting(
            SingleChatRequest.SingleChatParam(
                memberId = userId
            )
        )
    }

    /**
     * The result is passed only to an open ChatManagerFragment; with any other fragment current,
     * it is dropped.
     */
    override fun vActionAfterCreateMessageSuccess(item: LastMessageData) {
        handleCurrentFragment {
            if (it is ChatManagerFragment) {
                it.vActionAfterCreateMessageSuccess(item)
            }
        }
    }

    /**
     * Runs only while a ChatManagerFragment is current. The state update on the static dataSet
     * runs on the IO dispatcher in autoDisposeScope, which is tied to this activity's lifecycle,
     * and matches entries by chat_id.
     */
    override fun processAfterSaveDbSuccess(item: ChatData, id: String) {
        handleCurrentFragment {
            if (it is ChatManagerFragment) {
                autoDisposeScope.launch(Dispatchers.IO) {
                    ChatManagerFragment.dataSet.firstOrNull { data -> data.chat_id == item.chat_id }?.state = item.state
                }
            }
        }
    }

    /**
     * Updates the state in three places: the in-memory dataSet whatever fragment is shown, the
     * Realm row, and the open chat view. Matching is by local id, so it stops matching once
     * vSynchronizeLocalMessageDataFromServer has replaced chat_id with the server id.
     */
    override fun vCreateMessageState(localId: String?, state: Int) {
        Log.d("MainActivity", "vCreateMessageState localId= $localId state= $state")
        ChatManagerFragment.dataSet.firstOrNull { it -> localId == it.chat_id }?.apply {
            this.state = state
        }
        MsgRealmDb.updateMessageState( msgId = localId, state = state)
        handleCurrentFragment {
            if (it is ChatManagerFragment) {
                it.vCreateMessageState(localId, state)
            }
        }
    }

    override fun vCreateMessage(message: LastMessageData) {
        handleCurrentFragment {
            if (it is ChatManagerFragment) {
                it.vCreateMessage(message)
            }
        }
    }

    /**
     * Leaves the chat through the normal back path, but only when the chat screen is current.
     */
    override fun kickCurrentUserOutGroup() {
        handleCurrentFragment {
            if (it is ChatManagerFragment) {
                vOnClickedBack()
            }
        }
    }

    /**
     * Clearing the Only lock lets the next 3005 or 3006 error in showErrorRequest run the
     * resubscribe again. Fragments are told only when the login screen is not open.
     */
    override fun vForceResetProcessApi() {
        Log.d("SUBCRIBE_LOGIC", "vForceResetProcessApi")
        Only.clearOnly(KEY_LOCK_SUBCRIBE_API)
        if (!LoginActivity.isScreenOpenLogin) {
            handleCurrentFragment {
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
        overlayHelper?.stopWatching()
        presenter.onDetach()
    }

    /**
     * The push receiver is registered on the application context, so it must be unregistered in
     * resetData. initGuideView runs here because it needs the camera button from the layout.
     */
    override fun initData() {
        super.initData()
        LocalBroadcastManager.getInstance(applicationContext)
            .registerReceiver(messageReceiver, IntentFilter("MyFirebaseMessagingService"))
        initAutocompleteSearchPlace()
        AppConstants.urlErrorNetwork = resources.getString(R.string.lb_error_network_error)

        initGuideView()
    }



    /**
     * Runs on every onResume. The handlers remove the consumed extra, so the same share is not
     * opened again on the next resume even though the intent action stays unchanged.
     */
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

    /**
     * Only the first line of the shared text is kept, so "Hello\nmore text" becomes "Hello". The
     * extra is removed whether or not text was present.
     */
    private fun handleSendText(intent: Intent?) {
        (intent?.getStringExtra(Intent.EXTRA_TEXT))?.let {

            val bundle = bundleOf(
                AppConstants.KeyPassData.KEY_TEXT_SHARE.name to it.split("\n")[0]
            )
            vOpenShareOutsideScreen(bundle)
        }
        intent?.removeExtra(Intent.EXTRA_TEXT)
    }

    // get Intent from other app
    private fun handleSendImage(intent: Intent?) {
        // The stream URI is passed on as a string; with no URI nothing opens and the extra is left
        // in the intent.
        val imageUri = intent?.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
        Log.v("MainActivity", "MainActivity initData EXTRA_STREAM=" + imageUri)
        if (imageUri != null) { // Update UI to reflect image being shared

            val bundle = Bundle()
            bundle.putString(AppConstants.KeyPassData.KEY_URI_IMAGE.name, imageUri.toString())
            this.vOpenShareOutsideScreen(bundle)
            intent?.removeExtra(Intent.EXTRA_STREAM)
        }
    }

    /**
     * Hands an observable to the presenter, which runs it under the given method name.
     */
    override fun <T : Any> vRunApi(method: String, disposable: Observable<T>?) {
        presenter.runApi(method, disposable)
    }

    override fun onNewIntent(intent: Intent?) {
        // setIntent runs before onResume, so checkPushStatus and checkShareOutside read the new
        // intent rather than the one that first started the activity.
        setIntent(intent)
        super.onNewIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Dismisses all of the app's system notifications whenever this screen comes to the front.
        NotificationManagerCompat.from(applicationContext).cancelAll()

        checkPushStatus()

        handleTabView()
        // Stores the current login flag that isValidLoginUser and other readers use, before the
        // share and authentication checks run.
        updateCurrentData("ENDPOINT_SERVER_LOGIN", presenter.prCheckUserLogined())
        checkShareOutside()
        presenter.pGetCacheFirebaseToken()
        getFirebaseTokenListener()
        checkAuthentication()
        keyboardHeightProvider?.onResume()

        // Only logged-in users get the overlay permission watcher and the XMPP message receiver;
        // handleReceiveMessage replaces any earlier receiver, so repeated resumes do not register
        // it twice.
        if (presenter.prCheckUserLogined()) {
            overlayHelper?.stopWatching()
            overlayHelper = OverlayHelper(this@MainActivity, OverlayHelper.OverlayPermissionChangedListener { })
            overlayHelper?.startWatching()
            handleReceiveMessage()

        }

        initFirebaseDynamicLink()
    }

    private fun initFirebaseDynamicLink() {
        generateFirebaseDynamicLink()
    }

    /**
     * Re-applies the status of the last selected tab; values outside 0 to 3 do nothing.
     */
    private fun handleTabView() {
        when (cSelectedTab) {
            0 -> handleStatusNewfeedsTab(true, {})
            1 -> handleStatusExploreTab(true, {})
            2 -> handleStatusChatTab(true, {})
            3 -> handleStatusProfileTab(true, {})
        }
    }

    /**
     * Starts the XMPP service only when there is no connection object or the service reports no
     * live connection, passing the current JID and credentials as extras.
     */
    private fun connectXmpp() {
        if (SnapleXmppConnection.connection == null || !SnapleXmppConnectService.checkConnection()) {
            val intent = Intent(this, SnapleXmppConnectService::class.java)
            intent.putExtra("KEY_GET_CURRENT_JID", AppConstants.currentJid)
            intent.putExtra("KEY_GET_CREDENTIALS", AppConstants.currentCredentials)

            // The manager is tied to this activity's lifecycle and is kept until stopXmppService
            // sets it to null.
            if (resumingService == null) resumingService = ResumingServiceManager(lifecycle)
            resumingService?.startService(this, intent)
        }
    }

    private fun checkAuthentication() {
        Log.v("checkAuthentication", "AppConstants.typeUploadPhoto= " + AppConstants.currentTypeUpload)
        // currentTypeUpload acts as a one-shot flag set before the login or register screens were
        // opened. Each branch resets it to NONE first, so a later resume does not handle it again.
        when (AppConstants.currentTypeUpload) {
            AppConstants.TypeUploadApi.REQUEST_OPEN_LOGIN_SCREEN -> {
                AppConstants.updateCurrentTypeUpload(AppConstants.TypeUploadApi.NONE)
                Log.d("TEST", "MainActivity REQUEST_OPEN_LOGIN_SCREEN RESULT_OK")
                LocalConstant.clearLogout()

                // After login the user stays on the selected tab; if the login did not complete,
                // the feed tab 0 is shown.
                if (presenter.prCheckUserLogined()) switchTabMain(cSelectedTab) else switchTabMain(0)
            }
            AppConstants.TypeUploadApi.REQUEST_OPEN_REGISTER_SCREEN -> {
                AppConstants.updateCurrentTypeUpload(AppConstants.TypeUploadApi.NONE)
                Log.d("TEST", "MainActivity REQUEST_OPEN_REGISTER_SCREEN RESULT_OK")

                // With a phone number on record, the "not now" flag stored under
                // ENDPOINT_SERVER_REGISTER picks between skipping to the avatar step and verifying
                // the code; a missing or non-Boolean value means verify.
                if (presenter.pGetUserPhone()) {
                    val receiveEType = getCurrentLocalData("ENDPOINT_SERVER_REGISTER")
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
            // A logged-in user is reported active. Without a JID the XMPP credentials are fetched
            // first, and their success in vOnCallApiSuccess calls connectXmpp; with a JID the
            // connection starts at once.
            presenter.pPerformServerPutUserActivity(UserRequest.RequestUserActivity(ConstantsValue.UserStatus.ACTIVE.status))
            if (AppConstants.currentJid.isEmpty()) {
                presenter.pPerformServerGetXmppCredentials()
            } else {
                connectXmpp()
            }
        }
    }

    private fun checkPushStatus() {
        // A call push that opened this screen is handled once, then dropped from the intent.
        handleReceiveCall(intent.getStringExtra("CALL_DATA"))
        intent.removeExtra("CALL_DATA")
        // Any remaining push extras, such as a notification tap, are handled after the call extra
        // has been removed.
        handleLogicActionPush(intent.extras)
    }

    /**
     * Wires the bottom menu listeners, the force-update button, which hides the overlay and opens
     * the store listing, and the upload fab, which opens the album being uploaded to, or an empty
     * id when none is set.
     */
    override fun initLayout() {
        Log.v("MainActivity", "initLayout")
        handleListeners()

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
                vOpenAlbumDetail(lastTag, currentUploadAlbumId ?: "")
            }
        }
    }

    /**
     * Forwards keyboard visibility and height to the current fragment through
     * MainActivityIsDisplayKeyboardLambda.
     */
    override fun vIsDisplayKeyboard(isDisplay: Boolean, heightKeyboard: Int) {
        handleCurrentFragment(MainActivityIsDisplayKeyboardLambda(isDisplay, heightKeyboard))
    }

    private val isKeyboardDisplay: Boolean
        get() {
            val imm = this.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            return imm.isAcceptingText
        }

    /**
     * Leaving a full-screen view resumes the videos that were paused for it.
     */
    private fun hideFullScreen() {
        resumeAllVideos()
    }

    override fun shareInternalPost() {
        handleCurrentFragment({ if (it is ICoreView) it.shareInternalPost() })
    }

    /**
     * The request code comes from currentTypeUpload, so handleActionsActivityResults can tell
     * which flow the camera result belongs to. isKeepLive is set inside the grant callback, so the
     * XMPP service survives the onStop caused by the camera screen.
     */
    override fun vOpenCameraOption() {
        Log.d("TEST", "vOpenCameraOption: " + AppConstants.currentTypeUpload)
        this.askPermission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE) {
            isKeepLive = true
            val intent = Intent(this@MainActivity, FilterCameraActivity::class.java)
            startActivityForResult(intent, AppConstants.currentTypeUpload.requestCode)
        }
                .onDeclined { }
                .runtimePermission.onForeverDenied { result ->
                    Log.v("TEST", "vOpenSearchContactScreen onForeverDenied ${result}")
                    // When a permission is denied forever, a dialog sends the user to the
                    // settings.
                    vOnOpenSettingDialog(result)
                }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result, from any of the camera launches, is routed to
        // handleActionsActivityResults.
        val input = CoreNavigationActivity.InputMainParam(requestCode, resultCode, dataIntent = data)
        handleActionsActivityResults(input)
    }

    override fun vResumeFetchData() {
        Log.d("TEST", "fetchData vResumeFetchData")
        // Cancelling first leaves only one polling loop running after the restart.
        cancelFetchingMessage()
        manageLoopFetchLastestChanged()
    }

    override fun refreshConversation(bundle: Bundle?, isReplace: Boolean) {
        cancelFetchingMessage()
        val conversationId = bundle?.getString(ChatDefines.KeyChatDefinition.KEY_CHAT_UUID.name, null)
        // A missing or blank conversation id shows an error toast and returns before the base
        // class refreshes anything.
        if (conversationId == null || conversationId.isBlank()) {
            Toast.makeText(this, getString(R.string.lb_error_conversation), Toast.LENGTH_SHORT).show()
            return
        }
        super.refreshConversation(bundle, isReplace)
        handleCurrentFragment({
            // An open chat fragment is popped first, so the stack never holds two
            // ChatManagerFragments for the same tab.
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
        // Back goes through defaultDelayAction and then through vOnClickedBack, so every back
        // press follows the same path.
        defaultDelayAction {
            handleCurrentFragment({ vOnClickedBack() })
        }
    }

    override fun vOnClickedBack() {
        // Videos resume and the keyboard is hidden before any layer is closed.
        hideFullScreen()
        hideKeyboard(this)
        val contentView = findViewById<ConstraintLayout>(R.id.mainContainer)
        val mSlideShowView = contentView?.findViewWithTag<CustomSlideShowView>("CustomSlideShowView")
        // The full-screen slide show lies over everything, so it closes first and consumes the
        // back press.
        if (mSlideShowView != null) {
            vCloseSlideRotatedFullMedia()
            return
        }
        // So does an open share-location map: it is closed over the screen it was opened from.
        if (findFragmentByTag(ShareLocationMapFragment.TAG) != null) return removeFragmentByTag(ShareLocationMapFragment.TAG)
        val navController = fragNavController
        val currentFrag = navController.currentFrag
        Log.d("NavController", "vOnClickedBack currentFrag?.tag= " + currentFrag?.tag)
        Log.d("NavController", "vOnClickedBack isRootFragment= " + navController.isRootFragment)
        Log.d("NavController", "vOnClickedBack currentStack= " + navController.currentStack)
        Log.d("NavController", "vOnClickedBack rootFragments= " + navController.rootFragments)
        // At a root fragment, back closes its post detail view (OnClickedBackDispatcher); any deeper
        // fragment is simply popped.
        if (!navController.isRootFragment) {
            Log.d("NavController", "vOnClickedBack 3")
            navController.popFragment()
        } else {
            handleCurrentFragment(OnClickedBackDispatcher)
        }
    }

    /**
     * Hides the soft keyboard using the window token of the activity's content view; nothing
     * happens when that view is missing.
     */
    fun hideKeyboard(activity: Activity) {
        val view = activity.findViewById<View>(android.R.id.content)
        if (view != null) {
            val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.RESULT_UNCHANGED_SHOWN)
        }
    }

    override fun vOnClickJoinEvent(data: EventData) {
        // The event is stored as the current posting and the upload type is set before the camera
        // opens, because the camera's request code and the result handling depend on them.
        AppConstants.updateSelectedEvent(null)
        AppConstants.updateCurrentTypeUpload(AppConstants.TypeUploadApi.NEW_POST_HAS_PHOTO)
        AppConstants.updateCurrentPosting(data)
        openCameraForNewPost()
    }

    override fun vOpenCameraForUploadImageUser(tag: String) {
        askPermission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE) {
            isKeepLive = true

            val intent = Intent(this, FilterCameraActivity::class.java)
            // The tag tells the camera screen which image is being replaced and comes back with
            // the result.
            intent.putExtra("KEY_PASS_ACTION_MAIN", tag)
            startActivityForResult(intent, AppConstants.currentTypeUpload.requestCode)

        }.onDeclined {
            Log.v("TEST", "vOpenCameraForUploadImageUser onDeclined $it")
        }.runtimePermission.onForeverDenied {
            Log.v("TEST", "vOpenSearchContactScreen onForeverDenied $it")
            vOnOpenSettingDialog(it)
        }
    }

    override fun vReplaceFragment(fragment: Fragment, transformView: TransformationLayout?) {
        Log.d("NavController", "vReplaceFragment")
        // Replaces the current fragment through FragNavController; the transform view argument is
        // not passed on.
        fragNavController.replaceFragment(fragment)
    }

    /**
     * Guests are sent to registration instead of the camera; logged-in users go through the same
     * permission flow as vOpenCameraOption.
     */
    fun openCameraForNewPost() {
        if (presenter.prCheckUserLogined()) {
            askPermission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE) {
                isKeepLive = true

                startActivityForResult(Intent(this, FilterCameraActivity::class.java), AppConstants.currentTypeUpload.requestCode)

            }.onDeclined {
                Log.v("TEST", "openCameraForNewPost onDeclined $it")
            }.runtimePermission.onForeverDenied {
                Log.v("TEST", "vOpenSearchContactScreen onForeverDenied $it")
                vOnOpenSettingDialog(it)
            }
        } else {
            vOpenRegister(false, "")
        }
    }

    override fun resetData() {
        super.resetData()
        // Unregisters the push receiver that initData registered.
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(messageReceiver)
    }

    /**
     * Used when a conversation has no server history yet or a contact was edited; it asks the open
     * chat screen to add its first nearby message.
     */
    private fun addFirstConversationMessage(){
        handleCurrentFragment {
            if( it is ChatManagerFragment){
                it.addNearMessage()
            }
        }
    }

    /**
     * Replaces the local id with the server id, reference and creation time in the in-memory
     * dataSet; later look-ups by the old local id no longer find this entry.
     */
    override fun vSynchronizeLocalMessageDataFromServer(localId: String?, chatId: String, refId: String?, dateCreate: Long?) {
        val data = ChatManagerFragment.dataSet.firstOrNull { localId == it.chat_id }
        data?.apply {
            chat_id = chatId
            ref = refId
            date_created = dateCreate
        }
    }

    /**
     * message carries the compressed response body, which branches that need it decompress with
     * CommonStringUtils.decompress.
     */
    override fun vOnCallApiSuccess(method: String, message: ByteArray?) {
        Log.d("Main", "vOnCallApiSuccess $method")
        when (method) {
            "ENDPOINT_SERVER_XMPP_GET_CREDENTIALS" -> {
                connectXmpp()
            }
            "ENDPOINT_SERVER_PUT_EDIT_CONTACT" -> {
                val data = CommonStringUtils.decompress(message)
                Log.d("Main", "vOnCallApiSuccess ENDPOINT_SERVER_PUT_EDIT_CONTACT data= $data")
                AppConstants.getMainConversationObj {
                    Log.d("Main", "getMainConversationObj ${it.name} data= $data")
                }
                addFirstConversationMessage()
            }
            "ENDPOINT_SERVER_UPDATE_FIREBASE" -> {
                val serverVersion = CommonStringUtils.decompress(message)
                Log.d("CHECK_VERSION", "ENDPOINT_SERVER_UPDATE_FIREBASE serverVersion= $serverVersion")
                serverVersion?.let {
                    // The recommendation is shown once for each server version above the fixed
                    // threshold: the version string itself is the preference key. For example, a
                    // new server version stored as false shows the overlay and stores true, and
                    // the same version never shows it again.
                    val isHigherThan=Version(it).isHigherThan("1.0.27")
                    val isExisted = EasySharedPreference.getBoolean(it, false)
                    Log.d("CHECK_VERSION", "ENDPOINT_SERVER_UPDATE_FIREBASE result= $isHigherThan existedVersion= $isExisted")
                    // recommend the update only once per server version
                    if (!isExisted && isHigherThan){
                        EasySharedPreference.putBoolean(it, true)
                        statusRecommendUpdateVersion()
                    }


                }
            }
            "ENDPOINT_SERVER_POST_SET_SECRET_CHAT"->{
                // no follow-up action for this response
            }
            "ENDPOINT_SERVER_POST_CTA_EMPTY_EXPLORE" -> showNotificationViewWithAutoHide(TypeNotificationView.TypeNoti,
                    AppConstants.currentUserAvatar,
                    AppConstants.currentUserName,
                    getString(R.string.lb_send_notify_success),
                    { }
                )
            "ENDPOINT_SERVER_POST_CREATE_NEW_MESSAGE" -> {
                // The success toast appears only when the share screen is still current.
                handleCurrentFragment {
                    run {
                        if (it is ShareOutsideFragment) {
                            Toast.makeText(this, resources.getString(R.string.lb_share_outside_media_success), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            "ENDPOINT_SERVER_CHAT_DETAIL_MEMBER" -> {
                // no follow-up action for this response
            }
        }
    }

    private fun updateFirebaseMediaDisplay(param: SharingConnectModel){
        handleCurrentFragment(MainActivityUpdateFirebaseMediaDisplayLambda(param))
        handleCurrentFragment {
            run {
                if (it is MyProfileFragment) {
                    it.updateViewTrackingAfterShareFirebase(param)
                }
            }
        }
    }

    /**
     * Handles results that carry data or need options from the request; options is the object
     * passed when the request started.
     */
    override fun vRefreshApiResponse(method: String, result: Any?, options: Any?) {
        Log.d("MainActivity", "vRefreshApiResponse :: $method ${Gson().toJson(options)}")
        when (method) {
            "ENDPOINT_SERVER_POST_CREATE_NEW_MESSAGE" -> {
                val errorCode = (result as? Int)
                // Error 170000 shows the current conversation's name inside the message, replacing
                // the "xxx" placeholder.
                if (errorCode == AppConstants.CodeActionActivityResult.ERROR_170000.code) {
                    AppConstants.getMainConversationObj {
                        val msg = resources.getString(R.string.lb_error_170000).replace("xxx", it.name)
                        showNotificationViewWithAutoHide(TypeNotificationView.TypeChat,
                            it.getRawStringImage(it.avatar ?: ""),
                            it.name,
                            msg,
                            { }
                        )
                    }
                }

            }
            "ENDPOINT_SERVER_POST_CREATE_MESSAGE_FOR_SHARING" -> {
                handleCurrentFragment {
                    run {
                        if (it is ShareOutsideFragment) {
                            it.vHandleCreateChatSharing(method, result, options)
                        }
                    }
                }
            }
            "ENDPOINT_SERVER_UPLOAD_MEDIA" -> {
                Log.d("MainActivity", "Upload File to Album ${Gson().toJson(options)}")
                options?.apply {
                    // result is the uploaded file's URL; an empty or missing URL means that upload
                    // failed.
                    if (options is LocalMediaData) {
                        // upload failed
                        if ((result as? String).isNullOrEmpty() && options.type != ConstantsValue.FileType.VIDEO_THUMB.value) {
                            options.uploadStatus = ConstantsValue.UploadStatus.FAIL.value
                            currentUploadLocalData?.removeIf { it._id == options._id }
                            if (currentUploadLocalData.isNullOrEmpty()) {
                                showUploadFab(false)
                            }
                        } else {
                            if (options.type == ConstantsValue.FileType.VIDEO_THUMB.value) {
                                options.uploadThumbImage = result as? String
                                localMediaThumb.add(options)

                            } else {
                                // A successful media upload keeps the server path and waits in
                                // localMedia with SAVING status until its batch is added to the
                                // album.
                                options.serverPath = result as? String ?: ""
                                options.uploadStatus = ConstantsValue.UploadStatus.SAVING.value
                                localMedia.add(options)
                            }
                        }

                        Log.d("MainActivity", "Upload data current size ${currentUploadLocalData?.size}")
                        Log.d("MainActivity", "Upload size ${localMedia.size}")
                        Log.d("MainActivity", "Upload size ${localMediaThumb.size}")

                        // May flush a batch now that localMedia has grown or the pending list has
                        // shrunk.
                        addMediaToAlbum()

                        // Replaces the pending entry with the updated object, so the list shows
                        // the new status; a failed item was already removed and is skipped.
                        val index = currentUploadLocalData?.withIndex()?.firstOrNull { it.value._id == options._id }?.index
                        if (index != null) {
                            currentUploadLocalData?.set(index, options)
                        }
                        handleCurrentFragment {
                            run {
                                if (it is MyProfileFragment) {
                                    it.vHandleUpdateProgressUpload(method, result, options)
                                }
                            }
                        }
                    }
                }

            }
            "ENDPOINT_SERVER_POST_UPDATE_FIREBASE_LINK" -> (options as ThreadRequest.PostUpdateFirebaseLinkParam).run {
                // The id and the returned link are stored on the share parameters before either
                // branch below uses them.
                shareParam.id = id
                shareParam.fireBaseLink = result as String
                // The first link of the user's own profile received while no profile deeplink is
                // stored becomes the profile deeplink. Other links update the shared media display
                // after a 1000 ms delay on the main looper.
                if (AppConstants.deeplinkCurrentProfile.isBlank() && id == AppConstants.currentUserUUID) {
                    AppConstants.updateDeeplinkCurrentProfile(result)
                }else{   android.os.Handler(Looper.getMainLooper()).postDelayed({
                    updateFirebaseMediaDisplay(shareParam)
                }, 1000)}
            }
            "ENDPOINT_SERVER_POST_ADD_LIST_MEDIA_TO_MY_ALBUM" -> {
                // remove data on list view
                ((options) as? MutableList<LocalMediaData>)?.forEach { data ->
                    currentUploadLocalData?.removeIf { it._id == data._id }
                    handleCurrentFragment {
                        run {
                            if (it is MyProfileFragment) {
                                it.vHandleUpdateProgressUploadComplete(result, data)
                            }
                        }
                    }
                }
                // With nothing pending, the fab is hidden and the profile screen cleans up its
                // temporary files; otherwise the next batch may be ready to flush.
                if (currentUploadLocalData.isNullOrEmpty()) {
                    showUploadFab(false)
                    handleCurrentFragment {
                        run {
                            if (it is MyProfileFragment) {
                                it.hideAndDeleteFileDirectory()
                            }
                        }
                    }
                } else {
                    addMediaToAlbum()
                }
            }
        }
    }

    private fun isSameMedia(target: Any, item: LocalMediaData): Boolean {
        return item._id == (target as LocalMediaData)._id
    }

    private fun isSameMediaById(data: LocalMediaData, item: LocalMediaData): Boolean {
        return item._id == data._id
    }

    override fun showErrorRequest(
        errorCode: Int,
        messageFromApi: String?,
        method: String,
        disposable: Observable<Any>?
    ) {
        // Errors from the logout call are ignored.
        if(method == "ENDPOINT_SERVER_POST_LOGOUT"){
            return
        }
        if(method == "ENDPOINT_SERVER_GET_LASTEST_THREAD_MESSAGES"){
            // Error 10000 on the message poll ends the session: badges cleared, user logged out,
            // XMPP stopped, feed tab shown and the login screen opened.
            if(errorCode == CodeActionActivityResult.ERROR_10000.code){
                vUpdateNumbNotification(0, 0)
                presenter.pForceUserLogout()
                stopXmppService()
                switchTabMain(0, true)
                vOpenLoginScreen(false, "")
            } else if(errorCode == CodeActionActivityResult.ERROR_100022.code){
                // Error 100022 depends on the conversation type: single and partner chats stop
                // polling and add their first message, while a thread shows the server message and
                // goes back.
                AppConstants.actionWithConversationType(single = {
                    cancelFetchingMessage()
                    addFirstConversationMessage()
                }, thread = {
                    _, _ ->
                    Toast.makeText(this, messageFromApi, Toast.LENGTH_SHORT)
                        .show()
                    vOnClickedBack()
                }, partner = {
                    cancelFetchingMessage()
                    addFirstConversationMessage()
                })
            } else if(errorCode == CodeActionActivityResult.ERROR_3005.code || errorCode == CodeActionActivityResult.ERROR_3006.code){
                // All in-flight requests are cancelled, then a new device id is generated and the
                // subscription is fetched again. The Only key limits that to one run until
                // vForceResetProcessApi clears it.
                AndroidNetworking.forceCancelAll()
                Only.Builder("KEY_LOCK_SUBCRIBE_API", 1)
                    .onDo{
                        Log.d("SUBCRIBE_LOGIC", "pServerPerformGetSubscribe")
                        presenter.pGenerateNewDeviceId()
                        presenter.pServerPerformGetSubscribe()
                    }.run()
            }
            // Other error codes on the message poll return here without a dialog.
            return
        }
        // Codes 3005 and 3006 from any other request resubscribe under the same Only key as above.
        if(errorCode == CodeActionActivityResult.ERROR_3005.code || errorCode == CodeActionActivityResult.ERROR_3006.code){
            AndroidNetworking.forceCancelAll()
            Only.Builder("KEY_LOCK_SUBCRIBE_API", 1)
                .onDo {
                    Log.d("SUBCRIBE_LOGIC", "pServerPerformGetSubscribe")
                    presenter.pGenerateNewDeviceId()
                    presenter.pServerPerformGetSubscribe()
                }.run()
            return
        }
        // Code 406 shows the force-update overlay without its close button.
        if(errorCode == CodeActionActivityResult.ERROR_406.code){
            statusForceUpdateVersion()
            return
        }
        if(!messageFromApi.isNullOrEmpty()) {
            when {
                // The checks below run only when the server sent a non-empty message; otherwise
                // the base class handles every code.
                errorCode == CodeActionActivityResult.API_ERROR.code -> {
                    // The generic network error message is not shown again here
                    if(messageFromApi == getString(R.string.lb_error_network_error)){
                        return
                    }
                    super.showErrorRequest(errorCode, messageFromApi, method, disposable)
                }
                errorCode == CodeActionActivityResult.ERROR_3001.code -> {
                    // Users with a phone number get a dialog; choosing result 0 opens a bottom
                    // sheet offering to send a code, and users without a phone get an OK-only
                    // dialog.
                    if(presenter.pGetUserPhone()){
                        val s = resources?.getString(R.string.lb_error)!!
                        this.showCustomDialog(s, messageFromApi, {
                            result ->
                            if(result == 0){
                                val curUserPhone = AppConstants.currentUserPhone
                                val str = resources.getString(R.string.lb_confirm_in_forgot_password)
                                // The phone number replaces the "xxx" placeholder wrapped in bold
                                // tags, which Html.fromHtml renders in bold below.
                                val finalString = str.replace("xxx","<b>"+curUserPhone+"</b>")
                                val dialog = BottomSheetDialog(this)
                                val view = this.layoutInflater.inflate(R.layout.layout_bottom_sheet_confirm_send_otp, null)
                                view?.let {
                                    dialog.setContentView(view)
                                    dialog.show()
                                    dialog.setDismissWithAnimation(true)
                                    val content = view.findViewById<AppCompatTextView>(R.id.apcvMessage)
                                    val cipSendOtp = view.findViewById<CustomItemMenuProfile>(R.id.cipAction1)
                                    val cipCancel = view.findViewById<CustomItemMenuProfile>(R.id.cipCancel)
                                    content?.text = Html.fromHtml(finalString, 0)
                                    cipSendOtp?.defineActionClickItemMenuProfile {
                                        dialog.dismiss()
                                        displaySendCodeDialog()
                                    }
                                    cipCancel?.defineActionClickItemMenuProfile {
                                        dialog.dismiss()
                                    }
                                }
                            }
                        })
                    } else {
                        val s = getString(R.string.lb_error)
                        this.showCustomDialogNoCancel(s, messageFromApi,  getString(R.string.lb_ok), { })
                    }

                }
                // Same session reset as error 10000 on the message poll, but the logout runs
                // before the badges are cleared.
                errorCode == CodeActionActivityResult.ERROR_10000.code -> {
                    presenter.pForceUserLogout()
                    vUpdateNumbNotification(0, 0)
                    stopXmppService()
                    switchTabMain(0, true)
                    vOpenLoginScreen(false, "")
                }
                // A missing device id sends the user to registration.
                errorCode == CodeActionActivityResult.API_ERROR_MISSING_DEVICE_ID.code -> {
                    vOpenRegister(false, "")
                }
                // A socket timeout shows the no-wifi banner, which stays until the network
                // callback or a tap removes it.
                errorCode == CodeActionActivityResult.API_ERROR_SOCKET_TIMEOUT.code -> {
                    showNotificationView(TypeNotificationView.TypeNoWifi, callback = { })
                }
                errorCode == CodeActionActivityResult.ERROR_120003.code -> {
                    super.showErrorRequest(errorCode, messageFromApi, method, disposable)
                }
                else -> {
                    super.showErrorRequest(errorCode, messageFromApi, method, disposable)
                }
            }
        } else{
            super.showErrorRequest(errorCode, messageFromApi, method, disposable)
        }

    }

    /** ---------------------------------------------------------------------------------------------
     *      Override method application
     * -------------------------------------------------------------------------------------------- **/
    override fun onPause() {
        super.onPause()
        // Videos are paused and the keyboard provider stops while the screen is not in front;
        // onResume restarts the provider.
        pauseAllVideo()
        keyboardHeightProvider?.onPause()
    }

    override fun displaySendCodeDialog() {
        presenter.pGetUserPhone()
        Log.d("TEST", "displaySendCodeDialog " + AppConstants.currentUserPhone)
    }

    /**
     * Pops the current tab's stack back to its root fragment.
     */
    fun clearAllStack(){
        fragNavController.clearStack()
    }

    override fun vPushFragment(fragment: Fragment, transformView: TransformationLayout?) {
        Log.d("NavController", "vPushFragment")
        // Pushes onto the current tab's stack; onFragmentTransaction then updates the bottom menu
        // for the new fragment.
        fragNavController.pushFragment(fragment)
    }

    /**
     * Posted to the UI thread because upload results can arrive from a background thread. A post
     * for an event opens that event with a toast; an event post without an id only clears the
     * stack; other posts show the profile tab 3.
     */
    override fun vUploadNewPostSuccess(hasEvent: Boolean, eventId: String?) {
        runOnUiThread {
            clearAllStack()
            if(hasEvent){
                if(eventId != null){
                    vOpenExploreEventFragment(eventId)
                    Toast.makeText(this, resources.getString(R.string.lb_upload_new_post_success), Toast.LENGTH_LONG)
                        .show()
                }
            } else{
                switchTabMain(3, true)
            }
        }

    }

    /** ---------------------------------------------------------------------------------------------
     * START Event binder and implement from some interface
     * -------------------------------------------------------------------------------------------- **/
    override fun vProcessVerifyCodeSuccess(fromForgotPwd: Boolean) {
        // After a successful code check, user info is refreshed for a logged-in user, the profile
        // tab is shown and the avatar step of registration opens.
        runOnUiThread {
            Log.d("MAIN","vProcessVerifyCodeSuccess")
            if(presenter.prCheckUserLogined()){
                presenter.pGetUserInfo()
            }
                clearAllStack()
                switchTabMain(3)
                vOpenRegisterUpdateAvatar()
        }
    }

    /**
     * Registration is finished, so the user info is refreshed and the profile tab is shown from
     * its root.
     */
    override fun vOnDoneUpdateUserFromRegister() {
        runOnUiThread {
            Log.d("MAIN","vOnDoneUpdateUserFromRegister")
            if(presenter.prCheckUserLogined()) {
                presenter.pGetUserInfo()
            }
            clearAllStack()
            switchTabMain(3)
        }
    }

    /**
     * Rebuilds the currently selected tab, from cSelectedTab, with a forced refresh.
     */
    override fun vResetRootMenuTab(tab: Int) {
        runOnUiThread {
            clearAllStack()
            switchTabMain(cSelectedTab, true)
        }
    }

    /**
     * The user id is also saved under KEY_GET_CURRENT_USERID in shared preferences.
     */
    override fun vRefreshUI(data: LoginData) {
        Log.d("MAIN","vProcessVerifyCodeSuccess vRefreshUI MainActivity " + data._id)
        AppConstants.updateInfoUser(data)
        EasySharedPreference.putString("KEY_GET_CURRENT_USERID", data._id)
    }

    /**
     * Called by FragNavController for each index below getNumberOfRootFragments: 0 feed, 1
     * explore, 2 chat home, 3 profile. Any other index throws, so numberOfRootFragments must stay
     * at 4.
     */
    override fun getRootFragment(index: Int): Fragment {
        return when (index) {
            0 -> PersonalHomeFragment.newInstance()
            1 -> ExploreFragment.newInstance()
            2 -> HomeChatFragment.newInstance()
            3 -> FrgMyProfile.newInstance()
            else -> throw IllegalStateException("Need to send an index that we know")
        }
    }

    private fun initDetectWifiConnection(){
        // registerDefaultNetworkCallback follows the system's default network, so onAvailable and
        // onLost fire as that network changes.
        managerConnection = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        managerConnection?.registerDefaultNetworkCallback(networkCallback)
        Log.d("MAIN_NETWORK", "initDetectWifiConnection activeNetwork " + managerConnection?.getActiveNetwork())
        Log.d("MAIN_NETWORK", "initDetectWifiConnection allNetworks " + managerConnection?.allNetworks)

    }

    /**
     * Everything on fragNavController must be set before initialize. The reaction list is cached
     * before any root fragment, built at once because createEager is true, can read
     * listReactFromServer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resets the KEY_LOCK_INIT_VIEW gate so views guarded by it can set up again in this new
        // activity.
        Only.clearOnly("KEY_LOCK_INIT_VIEW")
        updateCurrentLocal("ENDPOINT_SERVER_GET_LIST_COMMON_REACT", CommonUtils.getReactionList(this.applicationContext))
        fragNavController.transactionListener = this
        fragNavController.rootFragmentListener = this
        fragNavController.createEager = true
        fragNavController.fragNavLogger = object : FragNavLogger {
            override fun error(message: String, throwable: Throwable) {
                Log.d("NavController", message)
            }
        }
        // Every transaction uses these animations; allowStateLoss lets a transaction commit even
        // after onSaveInstanceState has run.
        fragNavController.defaultTransactionOptions = FragNavTransactionOptions.newBuilder()
            .customAnimations(
                R.anim.slide_in_bottom, R.anim.slide_out_bottom,
                R.anim.slide_in_top, R.anim.slide_out_top
            ).allowStateLoss(true)
            .allowReordering(true)
            .transition(FragmentTransaction.TRANSIT_NONE)
            .build()
        fragNavController.fragmentHideStrategy = 1
        // With unique tab history, back across tabs goes through switchTabMain without a forced
        // refresh, so the bottom menu and cSelectedTab follow.
        fragNavController.navigationStrategy = UniqueTabHistoryStrategy(object : FragNavSwitchController {
            override fun switchTab(index: Int, transactionOptions: FragNavTransactionOptions?) {
                switchTabMain(index, false)
            }
        })
        snapHelper = PagerSnapHelper()
        // Starts on tab 0, or on the saved tab and stacks when savedInstanceState holds FragNav
        // state.
        fragNavController.initialize(0, savedInstanceState)
        initDetectKeyboardHeight()
        initDetectWifiConnection()
    }

    override fun onDestroy() {
        Log.d("MainActivity", "onDestroy")
        // Unregisters the callback registered in onCreate, before the activity is torn down.
        managerConnection?.unregisterNetworkCallback(networkCallback)
        super.onDestroy()
    }

    private fun initDetectKeyboardHeight() {
        // The provider reports height changes to getKeyboardListener's listener and is resumed and
        // paused with the activity.
        keyboardHeightProvider = KeyboardHeightProvider(this)
        keyboardHeightProvider?.addKeyboardListener(getKeyboardListener())

    }

    fun getFragNavController(): FragNavController {
        return fragNavController
    }

    override fun getNumberOfRootFragments(): Int {
        return numberOfRootFragments
    }

    /**
     * Runs after every push, pop or replace: bottom menu visibility, message polling and explore
     * video playback all follow the new fragment.
     */
    override fun onFragmentTransaction(fragment: Fragment?, transactionType: FragNavController.TransactionType) {
        Log.v("TEST", "FragNavController----> onFragmentTransaction")
        handleBottomFragment(fragment)
        handleLoopPush(fragment)
        handleMenuTopChat(fragment)
        handlePauseVideo(fragment)
    }

    /**
     * When an explore screen comes back to the front, its videos resume; other fragments are left
     * alone.
     */
    private fun handlePauseVideo(fragment: Fragment?) {
        if (fragment != null) {
            when (fragment) {
                is ExploreFragment -> {
                    fragment.resumeAllVideos()
                }
                is ExploreEventFragment -> {
                    fragment.resumeAllVideos()
                }

            }
        }
    }

    /**
     * Any fragment in this list hides the bottom menu and every other fragment shows it; a null
     * fragment leaves it unchanged.
     */
    private fun handleBottomFragment(fragment: Fragment?) {
        if (fragment != null) {
            if ((fragment is CreatePostNewDesignFragment ||
                    fragment is CameraFragment ||
                    fragment is ChatManagerFragment ||
                    fragment is VerifyCodeActivity ||
                    fragment is RegisterSelectAvatarFragment ||
                    fragment is RegisterSelectBackgroundFragment ||
                    fragment is RegisterUpdateInfoFragment ||
                    fragment is ExploreAllListFragment ||
                    fragment is ExploreEventFragment ||
                    fragment is ExploreMerchantFragment ||
                    fragment is ShareOutsideFragment ||
                    fragment is PreviewVideoFragment ||
                    fragment is PreviewImageFragment ||
                    fragment is SharePromotionFragment ||
                    fragment is ShareChallengeFragment ||
                    fragment is SharePartnerFragment ||
                    fragment is ShareEventFragment ||
                    fragment is SharePostFragment ||
                    fragment is FrgDealDetail ||
                    fragment is FrgOtherProfile ||
                    fragment is FrgAlbumDetail ||
                    fragment is FrgGoldenBallResult ||
                    fragment is EditInfoFragment ||
                    fragment is ProfileNotificationFragment ||
                    fragment is ProfileSettingFragment ||
                    fragment is ProfileAccountSettingFragment ||
                    fragment is ProfileAppSettingFragment ||
                    fragment is RequestFollowingFragment ||
                    fragment is LovedListFragment ||
                    fragment is ProfileSearchFragment ||
                    fragment is FrgShare ||
                    fragment is FrgRegisterSelectImage ||
                    fragment is FrgChallengeDetail ||
                    fragment is ChoosePeopleFragment ||
                    fragment is FrgEditPost ||
                    fragment is SearchUserFragment ||
                    fragment is SingleChatFragment ||
                    fragment is SettingSingleChatFragment ||
                    fragment is SettingGroupChatFragment ||
                    fragment is GroupMemberFragment ||
                    fragment is DetailGroupChatFragment ||
                    fragment is ForwardAttachmentChatFragment ||
                    fragment is VerifyPhoneFragment ||
                    fragment is AppInfoFragment ||
                    fragment is EcommerceFragment ||
                    fragment is ShoppingCategoryFragment ||
                    fragment is CartDetailFragment ||
                    fragment is EcomInfoFragment ||
                    fragment is EcomOrderFragment) && fragment !is EcomMyOrderFragment) {
                findViewById<Group>(R.id.groupMenuBottom)?.toGone()
            } else {
                findViewById<Group>(R.id.groupMenuBottom)?.toVisible()
            }
        }
    }

    override fun showBottom() {
        statusBottomMenu(true)
    }

    override fun showHintCamera() {
        // Shown once: the flag is stored right after the first display.
        if (!preferenceHelper.getHintCamera()) {
            hintCamera()
            preferenceHelper.setHintCamera(true)
        }
    }

    override fun hideBottom() {
        statusBottomMenu(false)
    }

    /**
     * Shared by showBottom and hideBottom to toggle the bottom menu group.
     */
    private fun statusBottomMenu(isDisplay: Boolean) {
        if (isDisplay)
            findViewById<Group>(R.id.groupMenuBottom)?.toVisible()
        else findViewById<Group>(R.id.groupMenuBottom)?.toGone()
    }

    /**
     * Same updates as onFragmentTransaction except video playback.
     */
    override fun onTabTransaction(fragment: Fragment?, index: Int) {
        Log.v("TEST", "FragNavController----> onTabTransaction")
        handleBottomFragment(fragment)
        handleMenuTopChat(fragment)
        handleLoopPush(fragment)
    }

    /**
     * Message polling runs only while a chat fragment is in front; any other fragment cancels it.
     */
    private fun handleLoopPush(fragment: Fragment?) {
        fragment?.let {
            if (it is ChatManagerFragment) {
                Log.v("TEST", "handleLoopPush----> ChatManagerFragment ${it.tag}")
            } else {
                Log.v("TEST", "handleLoopPush----> cancelFetchingMessage ${it.tag}")
                cancelFetchingMessage()
            }
        }

    }

    /**
     * Searches only the current tab's stack and returns the first chat fragment found, or null.
     */
    fun getChatManagerFragment(): ChatManagerFragment? {
        fragNavController.currentStack?.let {
            for (fragment: Fragment in it) {
                when (fragment) {
                    is ChatManagerFragment -> {
                        return fragment
                    }

                }
            }
        }
        return null
    }

    /**
     * Casts the controller's current fragment to a non-null Fragment, so reading it before the
     * controller holds a fragment throws.
     */
    val currentFragment: Fragment get() {
        return fragNavController.currentFrag as Fragment
    }

    fun getCurrentStack(): Int {
        return fragNavController.currentStackIndex
    }

    fun showModifiedPostLayout() {
        handleShowModifiedPostLayout()
    }

    fun showOptionUploadUserImage() {
        this.handleChooseOptionUploadImageUser()
    }

    fun showOptionUploadGroupImage() {
        this.handleChooseOptionUploadImageGroup()
    }

    fun showChoosenGenderOption() {
        this.handleShowChooseGenderOption()
    }

    override fun callApiDetailGroup(groupId: String?) {
        // A null group id sends no request.
        groupId?.let {
            presenter.pServerGetGroupChatSetting(SingleChatRequest.SingleChatParam(groupId = groupId))
        }

    }

    override fun callApiCreateNewThead(groupId: String?, threadName: String) {
        presenter.pPerformServerPostCreatingThread(ThreadRequest.CreateNewThreadParam(groupId, threadName))
    }

    override fun callApiEditContact(uuid: String, newName: String) {
        presenter.pServerPutEditContact(GroupRequest.EditContactRequest(uuid, newName))
    }

    override fun callApiDeleteMessage(messageId: String) {
        presenter.pServerDeleteMessage(ChatRequest.DeleteMessageParam(messageId))
    }

    override fun callApiEditMessage(messagetId: String, content: String) {
        presenter.pServerPutEditingMessage(ChatRequest.EditMessageParam(content, messagetId))
    }

    /**
     * Read receipts are applied only when a room or thread chat is the current fragment.
     */
    override fun updateListMarkAsRead(list: MutableList<ChatData>) {
        handleCurrentFragment { fragment -> with(fragment) {
            when (this) {
                is MainRoomChatFragment -> {
                    updateListReadMessage(list)
                }
                is ThreadFragment -> {
                    updateListReadMessage(list)
                }
            }
        } }
    }

    /**
     * tmpDataChat is the JSON of the placeholder message shown while uploading. It is found by its
     * creation time; when found, it gets the URL and SUCCESSFULLY status and is then sent as a
     * message, while an index of -1 sends nothing.
     */
    override fun vUploadFileChatAttachmentSuccess(method: String, url: String?, tmpDataChat: String?) {
        super.vUploadFileChatAttachmentSuccess(method, url, tmpDataChat)
        handleCurrentFragment { fragment -> with(fragment) {
            when (this) {
                is MainRoomChatFragment -> {
                    var chat = Gson().fromJson(tmpDataChat, ChatData::class.java)
                    var index = findIndexOfTmpData(chat.createdAt, chat)
                    if (index >= 0) {
                        chat.url = url
                        chat.status = TypeUploadFileChatAttachment.SUCCESSFULLY.ordinal
                        updateTmpMessageSending(index, chat)
                        // A room chat sends to its own group id, a thread below to its thread's
                        // group id; a missing read-only flag counts as 0.
                        callApiShareMessage(chat.toCreateNewMessageParams(isReadonly ?: 0, groupId ?: "", false))

                    }
                }
                is ThreadFragment -> {
                    var chat = Gson().fromJson(tmpDataChat, ChatData::class.java)
                    var index = findIndexOfTmpData(chat.createdAt, chat)
                    if (index >= 0) {
                        chat.url = url
                        chat.status = TypeUploadFileChatAttachment.SUCCESSFULLY.ordinal
                        updateTmpMessageSending(index, chat)
                        callApiShareMessage(chat.toCreateNewMessageParams(isReadonly ?: 0, dataThread?.groupId
                                ?: "", false))
                    }
                }
            }
        } }
    }

    override fun callApiModifiedTheadName(threadId: String, threadName: String) {
        presenter.pPerformServerPutModifiedThreadName(ThreadRequest.ModifiedThreadName(threadId, threadName))
    }

    override fun callApiUploadFileChatAttachmentAudio(file: File, data: String?) {
        presenter.pServerUploadFileChatAttachmentAudio(applicationContext, file, data)
    }

    override fun callApiUploadFileChatAttachmentVideo(file: File, data: String?) {
        presenter.pServerUploadFileVideoPost(applicationContext, file, data)
    }

    override fun callApiUploadFileChatAttachmentPhoto(file: File, data: String?) {
        presenter.pServerUploadFileChatAttachmentPhoto(applicationContext, file, data)
    }

    override fun callApiUploadFileChatAttachmentFile(file: File, data: Any?) {
        presenter.pServerUploadCommonFiles(applicationContext, file, data)
    }

    override fun callApiMakeMessageAsRead(list: MutableList<String>, listChat: MutableList<ChatData>, targetType: Int, targetId: String) {
        presenter.pPerformServerMakeMessageAsRead(ChatRequest.MakeAsReadParam(targetType, targetId, list), listChat)
    }

    override fun callApiGetLastestMessage(request: ThreadRequest.GetLastestMessagesThreadParam) {
        presenter.pPerformServerGetLastestMessagesThread(request)
    }

    override fun callDbGetListMessageThread(threadId: String, time: Long, page: Int) {
        presenter.pLoadListDbChatDataViaID(threadId, time, page)
    }

    override fun callDbGetListMessageSingle(uuid: String, time: Long, page: Int) {
        presenter.pLoadListDbChatData(uuid, time, page)
    }

    /**
     * Non-normal messages go to the server's sharing endpoint, and normal ones are sent over XMPP.
     */
    override fun callApiShareMessage(request: ChatRequest.CreateNewMessageParam) {
        if (!request.isNormal) {
            presenter.pPerformServerCreateMessageForSharing(request)
        } else {
            sendXmppShareMessage(request)
        }

    }

    /**
     * Picks the fetch by conversation type: single chats use target type 0, partner chats type 2
     * and threads their group and thread ids, always with an empty key.
     */
    override fun vRefreshListMessage(response: ChatResponse, currentId: String, time: Long, page: Int) {
        Log.d("LOCAL_DB", "vRefreshListMessage 1 currentId= $currentId time= $time page= $page")
        AppConstants.actionWithConversationType({ userId ->
            callApiFetchingLastestChangedSingleMessage(
                userId = userId,
                target_type = 0,
                time = time,
                page = page,
                key = ""
            )
        }, { groupId, threadId ->
            callApiFetchingLastestChangedThread(
                groupId = groupId,
                threadId = threadId,
                time = time,
                page = page,
                key = ""
            )
        }, { userId ->
            callApiFetchingLastestChangedSingleMessage(
                userId = userId,
                target_type = 2,
                time = time,
                page = page,
                key = ""
            )
        })
    }

    override fun callApiFetchingLastestChangedThread(groupId: String?, threadId: String?, time: Long, page: Int, key: String?) {
        CommonLogUtils.printLogTimingRefreshListMessage("callApiFetchingLastestChangedThread groupId= $groupId threadId= $threadId time= $time page= $page key= $key", "TAG_LOG_CALL_LASTEST_CHANGE_FLOW")
        // Threads use target type "1". After the request, the open view is redrawn from data
        // already held for that group, so it updates before the server answers.
        callApiGetLastestMessage(request = ThreadRequest.GetLastestMessagesThreadParam("1", groupId, time, threadId, page, key))
        let {
            groupId?.let { requestUpdateViewData(it) }
            return@let
        }
    }

    override fun callApiFetchingLastestChangedSingleMessage(userId: String?, target_type: Int, time: Long, page: Int, key: String?) {
        CommonLogUtils.printLogTimingRefreshListMessage("callApiFetchingLastestChangedSingleMessage userId= $userId time= $time page= $page key= $key", "TAG_LOG_CALL_LASTEST_CHANGE_FLOW")
        // Single and partner chats send their target type as a string and no thread id.
        callApiGetLastestMessage(request = ThreadRequest.GetLastestMessagesThreadParam(target_type.toString(), userId, time, null, page, key))
        let {
            userId?.let { requestUpdateViewData(it) }
            return@let
        }
    }

    override fun requestUpdateViewData(id: String) {
        Log.d("LOAD_DB_TASK", "LoadDbListMessageTask requestUpdateViewData")
        // The open chat view redraws its list for the given id through UpdateListChatOnRamAction.
        handleCurrentFragment(UpdateListChatOnRamAction(id))
    }

    override fun vUpdateNumbNotification(numbUnreadMessage: Int, numbUnreadNoti: Int) {
        // The chat dot shows for any positive unread message count. The notification dot and the
        // profile fragment read AppConstants.currentUserUnreadNoti.
        if (numbUnreadMessage > 0) findViewById<AppCompatImageView>(R.id.ivUnreadMessageBottom)?.toVisible() else findViewById<AppCompatImageView>(R.id.ivUnreadMessageBottom)?.toGone()
        val currentUserUnreadNoti = AppConstants.currentUserUnreadNoti
        if (currentUserUnreadNoti > 0) findViewById<AppCompatImageView>(R.id.ivUnreadNotiBottom)?.toVisible() else findViewById<AppCompatImageView>(R.id.ivUnreadNotiBottom)?.toGone()
        val currentFragment = currentFragment
        if (currentFragment is FrgMyProfile) {
            currentFragment.vUpdateNumbNotification(0, currentUserUnreadNoti)
        }
    }

    /**
     * Sharing group and member lists are only logged here.
     */
    override fun <T> vRefreshGeneralData(method: String, list: List<T>, vararg options: Any?) {
        when(method){
            "ENDPOINT_SERVER_GET_LASTEST_THREAD_MESSAGES" -> {

            }
            "ENDPOINT_SERVER_GET_SHARING_GROUP" -> {
                if(list is MutableList<*>){
                    Log.v("SLIDE_UP_SHARING", "ENDPOINT_SERVER_GET_SHARING_GROUP ${list.size}")
                }
            }
            "ENDPOINT_SERVER_GET_SHARING_MEMBER" -> {
                if(list is MutableList<*>){
                    Log.v("SLIDE_UP_SHARING", "ENDPOINT_SERVER_GET_SHARING_MEMBER ${list.size}")
                }
            }
        }
    }

    private fun openStorePlayNew() {
        // Opens the store listing with ACTION_VIEW; startActivity throws ActivityNotFoundException
        // when no app can handle it.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://play.google.com/store/apps/details?id=app.deli.com.snapble")
        startActivity(intent)
    }

    private fun showViewForceUpdateScreen() {
        findViewById<View>(R.id.viewForceUpdateApp)?.toVisible()
    }

    private fun hideViewForceUpdateScreen() {
        findViewById<View>(R.id.viewForceUpdateApp)?.toGone()
    }

    /**
     * Without the close button, the overlay only goes away through the force-update button, which
     * also opens the store.
     */
    override fun statusForceUpdateVersion() {
        showViewForceUpdateScreen()
        findViewById<CustomTouchableView>(R.id.ibCloseForceUpdate)?.toGone()
    }

    /**
     * The recommended update keeps the close button, so the user can dismiss the overlay.
     */
    private fun statusRecommendUpdateVersion() {
        showViewForceUpdateScreen()
        findViewById<CustomTouchableView>(R.id.ibCloseForceUpdate)?.toVisible()
        findViewById<CustomTouchableView>(R.id.ibCloseForceUpdate)?.setOnClickListener {
            hideViewForceUpdateScreen()
        }
    }

    private fun getListSharingMember(keyword: String, page: Int) {
        presenter.pPerformServerGetListSharingMember(SharingRequest.SharingConnectParam(keyword, page))
    }

    private fun getListSharingGroup(keyword: String, page: Int) {
        presenter.pPerformServerGetListSharingGroup(SharingRequest.SharingConnectParam(keyword, page))
    }

    /**
     * Content for share links is limited to 100 characters: a 150-character text keeps its first
     * 100, a 100-character text stays whole, and null or blank gives "".
     */
    fun getGeneratedContent(content: String?): String {
        if(content.isNullOrBlank()) return ""
        if(content.length >= 100)
            return content.substring(0, 100)
        return content
    }

    override fun isUserLoggedIn(): Boolean {
        return presenter.prCheckUserLogined()
    }

    /**
     * The message type picks the share type and which attachment id goes into the link. User
     * shares put the phone number in the content slot; the rest send shortened content. A type not
     * listed creates no link.
     */
    fun processDisplayNewSharingConnect(param: SharingConnectModel, typeOption: TypeListGeneralOptionChild? = null) {
        Log.d("MainActivity", "processDisplayNewSharingConnect${Gson().toJson(param)}")
        when{
            param.type == ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_MEMBER.type -> {
                generateFirebaseLink(ConstantsValue.ShareType.USER.value, param.attachment?.member ?: "", param.title ?: "", param.background ?: "", param.phone ?: "", param) { }
            }
            param.type == ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_EVENT.type -> {
                generateFirebaseLink(ConstantsValue.ShareType.EVENT.value, param.attachment?.event ?: "", param.title ?: "", param.background ?: "", getGeneratedContent(content = param.content), param) { }
            }
            param.type == ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_POST.type -> {
                generateFirebaseLink(ConstantsValue.ShareType.POST.value, param.attachment?.post ?: "", param.title ?: "", param.background ?: "", getGeneratedContent(content = param.content), param) { }
            }
            param.type == ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_PROMOTION.type -> {
                generateFirebaseLink(ConstantsValue.ShareType.PROMOTION.value, param.attachment?.promotion ?: "", param.title ?: "", param.background ?: "", getGeneratedContent(content = param.content), param) { }
            }
            param.type == ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_PARTNER.type -> {
                generateFirebaseLink(ConstantsValue.ShareType.PARTNER.value, param.attachment?.partner ?: "", param.title ?: "", param.background ?: "", getGeneratedContent(content = param.content), param) { }
            }
            param.type == ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_CHALLENGE.type -> {
                generateFirebaseLink(ConstantsValue.ShareType.CHALLENGE.value, param.attachment?.challenge ?: "", param.title ?: "", param.background ?: "", getGeneratedContent(content = param.content), param) { }
            }
            param.type == ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_GROUP.type -> {
                generateFirebaseLink(ConstantsValue.ShareType.CONVERSATION.value, param.attachment?.group_id ?: "", param.title ?: "", param.background ?: "", getGeneratedContent(content = param.content), param) { }
            }
        }
    }

    /**
     * typeShare must be one of the seven ShareType values handled below; any other value leaves
     * linkData unassigned and reading it throws.
     */
    private fun generateFirebaseLink(typeShare: String,
                                     uuid: String,
                                     title: String,
                                     urlImage: String,
                                     content: String,
                                     shareParam: SharingConnectModel,
                                     callback: (shortLink: String) -> Unit) {
        lateinit var linkData: String
        when (typeShare) {
            // Each type builds a host query, for example EVENT with uuid "e1" gives URL_HOST +
            // "/?eventId=e1&type=event".
            ConstantsValue.ShareType.EVENT.value -> linkData = "$URL_HOST/?eventId=$uuid&type=event"
            ConstantsValue.ShareType.PARTNER.value -> linkData = "$URL_HOST/?partnerId=$uuid&type=partner"
            ConstantsValue.ShareType.POST.value -> linkData = "$URL_HOST/?postId=$uuid&type=post"
            // User links also carry the phone number passed in content.
            ConstantsValue.ShareType.USER.value -> linkData = "$URL_HOST/?userId=$uuid&type=user&phone=$content"
            ConstantsValue.ShareType.PROMOTION.value -> linkData = "$URL_HOST/?promotionId=$uuid&type=promotion"
            ConstantsValue.ShareType.CHALLENGE.value -> linkData = "$URL_HOST/?challengeId=$uuid&type=challenge"
            ConstantsValue.ShareType.CONVERSATION.value -> linkData = "$URL_HOST/?groupId=$uuid&type=conversation"
        }

        // The long dynamic link is built locally, with an empty social meta tag set and default
        // Android and iOS parameters.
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
        // The shared item's display updates before the short link exists.
        updateFirebaseMediaDisplay(shareParam)
        // In debug builds the long link is also sent to the server; its response arrives in
        // vRefreshApiResponse under ENDPOINT_SERVER_POST_UPDATE_FIREBASE_LINK.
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
                    defaultDelayAction(firebaseLinkDelayAction(this,shortLink,typeShare,uuid, shareParam))
                }
                .addOnFailureListener { onGenerateFirebaseLinkFailed(it) }
    }

    fun loadMap() {
        Log.d("TAG", "onMapReady loadMap")
        // The map goes into fl_main_option, outside FragNavController's stacks, so vOnClickedBack
        // and selectCurrentLocation remove it by tag.
        supportFragmentManager.replaceFragment(R.id.fl_main_option, ShareLocationMapFragment(), ShareLocationMapFragment.TAG)
    }

    fun forceOpenListMission() {
        selectedTabMission = 1
        // Calls handleSwitchTab directly, so cSelectedTab keeps its previous value.
        handleSwitchTab(1)
    }

    // Brings the explore tab (index 1) to the front, as a tap on its bottom button would.
    fun vOpenExploreFragment() = switchTabMain(1, false)

    fun selectCurrentLocation(location: ShareLocationData) {
        // The map closes at once; the location reaches the current fragment 500 ms later.
        removeFragmentByTag(ShareLocationMapFragment.TAG)
        defaultDelayProcessing({ handleCurrentFragment(selectCurrentLocationAction(location)) }, 500)
    }

    /**
     * Order matters: the chat is cleared, polling stops and the shared conversation object is
     * reset before back navigation leaves the screen.
     */
    override fun doingCloseCurrentConversation() {
        handleCurrentFragment(closeConversationClearChatAction())
        cancelFetchingMessage()
        AppConstants.getMainConversationObj(closeConversationResetObjAction())
        vOnClickedBack()
    }

    fun openDownloadFolder() {
        // Opens the system downloads view; startActivity throws when no app handles the action.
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
            /**
             * A height of 0 reports the keyboard as hidden; any positive height, for example 300,
             * reports it as shown with that height.
             */
            override fun onHeightChanged(height: Int) {
                Log.d(MainActivity::class.java.simpleName, "onHeightChanged $height")

                val displayMetrics = DisplayMetrics()
                windowManager?.defaultDisplay?.getMetrics(displayMetrics)

                heightKeyboard = height
                Log.v("Keyboard checker", "Keyboard is open = ${height > 0}")

                vIsDisplayKeyboard(height > 0, heightKeyboard)
            }
        }
    }

    /**
     * Handles a call push carried as a JSON string. Null or empty input returns early, so
     * CALL_DATA is cleared only after a non-empty payload has been handled.
     */
    fun handleReceiveCall(response: String?) {

        Log.e(MainCallChatActivity::class.java.simpleName,response)

        if (response.isNullOrEmpty()) {
            return
        }
        val pushSocketMessage = Gson().fromJson(response, PushSocketMessage::class.java)
        val intent = Intent(MainCallChatActivity::class.java.simpleName)
        when(pushSocketMessage.payload?.data?.type) {
            // Call invite
            "i" -> {
                if(AppConstants.currentCallerId.isEmpty()){
                    // An invite opens the call screen only when no call is active and
                    // CommonUtils.isOverTime reports that 60 has not passed between the push
                    // timestamp and now, both in seconds; otherwise the data is broadcast to the
                    // call screen.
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
                // A cancel is forwarded only while a call is active, and is ignored otherwise.
                if(AppConstants.currentCallerId.isNotEmpty()){
                    intent.putExtra("KEY_PASS_SOCKET", pushSocketMessage.payload.data)
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                }
            }
        }

        updateCurrentData("CALL_DATA", null)
    }

    /**
     * KEY_START_CALL is true only for an outgoing call with a caller id. KEY_RECEIVE_CALL holds
     * the received payload when present, otherwise the caller id.
     */
    override fun vOpenCallActivity(callerId: String?, receive: String?) {
        Log.e(MainCallChatActivity::class.java.simpleName, "vOpenCallActivity :: $receive")
        this.askPermission(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE
        ) {
            val intent = Intent(this, MainCallChatActivity::class.java)
            intent.putExtra(AppConstants.KeyPassData.KEY_START_CALL.name, !callerId.isNullOrEmpty())
            if (!receive.isNullOrEmpty()) {
                intent.putExtra(AppConstants.KeyPassData.KEY_RECEIVE_CALL.name, receive)
            } else {
                intent.putExtra(AppConstants.KeyPassData.KEY_RECEIVE_CALL.name, callerId)
            }
            // These flags bring an existing call screen to the top instead of stacking a second
            // one, and the incoming-call notification is cleared before it opens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            UtilK.clearNotifyById(this, MyFirebaseMessagingService.NOTIFY_ID)
            startActivity(intent)
        }.onDeclined { e ->
            OpenCallActivityPermissionLogger(e)
        }.runtimePermission
                .onForeverDenied { result ->
                    Log.v("TEST", "vOpenSearchContactScreen onForeverDenied $result")
                    vOnOpenSettingDialog(result)
                }
    }

    /**
     * Non-normal messages go through the REST endpoint, and normal ones over XMPP.
     */
    override fun callApiCreateNewMessage(request: ChatRequest.CreateNewMessageParam) {
        if(!request.isNormal)
        presenter.iServerPostCreateNewMessage(request)
        else{
            sendXmppMessage(request)
        }
    }

    /**
     * The slide show is added to mainContainer with a tag, which vOnClickedBack and
     * vCloseSlideRotatedFullMedia use to find it; its elevation lifts it above the other children.
     */
    override fun vOpenSlideRotatedFullMedia(position: Int, list: List<SlideData>, isShowMenu: Boolean?, isShowDownload: Boolean?) {
        val slideShowCustomView = CustomSlideShowView(this)
        val lp = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        slideShowCustomView.tag = "CustomSlideShowView"
        slideShowCustomView.layoutParams = lp
        slideShowCustomView.elevation = resources.getDimension(R.dimen.default_padding)


        val mListFiles: MutableList<SlideData> = mutableListOf()
        list.forEach { slideData -> slideData?.let { mListFiles.add(slideData) } }

        slideShowCustomView.refreshList(ShowOption(position, isShowMenu, isShowDownload), mListFiles) { _, _, actionClick ->
            when (actionClick) {
                // Pulling down or pressing close both remove the slide show.
                ActionClick.REQUEST_PULL_DOWN_SLIDEUP,
                ActionClick.REQUEST_CLOSE_SLIDE_SHOW -> {
                    vCloseSlideRotatedFullMedia()
                }
                else -> {}
            }
        }

        findViewById<ConstraintLayout>(R.id.mainContainer)?.addView(slideShowCustomView)
    }

    override fun vCloseSlideRotatedFullMedia() {
        // Removes the slide show when present and then tells the current fragment.
        findViewById<ConstraintLayout>(R.id.mainContainer)?.findViewWithTag<CustomSlideShowView>("CustomSlideShowView")?.let {
            findViewById<ConstraintLayout>(R.id.mainContainer)?.removeView(it)
        }
        handleCurrentFragment(closeSlideRotatedFullMediaAction())
    }

    /**
     * Shows or hides the upload progress fab.
     */
    fun showUploadFab(isShow: Boolean) {
        if (isShow) {
            findViewById<FabProcessBar>(R.id.fabMainUpload)?.let { it.toVisible() }
        } else {
            findViewById<FabProcessBar>(R.id.fabMainUpload)?.let { it.toGone() }
        }
    }

    /**
     * Needs both an album id and pending items. LIMIT_SIZE items are dropped from the list; each
     * other item starts an upload whose result reaches vRefreshApiResponse under
     * ENDPOINT_SERVER_UPLOAD_MEDIA.
     */
    fun startUploadAlbum(isDisplay: Boolean) {
        Log.d("MainActivity", "startUploadAlbum :: albumId $currentUploadAlbumId :: ${currentUploadLocalData?.size}")
        if(!currentUploadAlbumId.isNullOrEmpty() && !currentUploadLocalData.isNullOrEmpty()) {
            showUploadFab(isDisplay)
            val iter = currentUploadLocalData?.iterator()
            while (iter?.hasNext() == true) {
                val data = iter.next()
                if (data.uploadStatus != ConstantsValue.UploadStatus.LIMIT_SIZE.value) {
                    if (data.type == ConstantsValue.FileType.VIDEO.value) {
                        // Videos first get a thumbnail in a lifecycle coroutine. The thumbnail
                        // copy keeps the video's _id with type VIDEO_THUMB, so addMediaToAlbum can
                        // match it to the video, and it is sent to upload before the video itself.
                        lifecycleScope.launch {
                            val thumbUrl = VideoUtil.getVideoThumbnail(this@MainActivity, data.path) ?: ""
                            Log.d("MainActivity","Thumb url : $thumbUrl")
                            data.copy().apply {
                                type = ConstantsValue.FileType.VIDEO_THUMB.value
                                path = thumbUrl
                                presenter.pServerUploadFileMedia(this@MainActivity, File(path), this)
                            }
                            presenter.pServerUploadFileMedia(this@MainActivity, File(data.path), data)
                        }
                    } else {
                        presenter.pServerUploadFileMedia(this, File(data.path), data)
                    }
                } else {
                    iter.remove()
                }
            }
            // When every item was dropped for its size, the fab is hidden again.
            if (currentUploadLocalData == null || currentUploadLocalData?.isEmpty() == true) {
                showUploadFab(false)
            }
        }
    }

    /**
     * Removing an item shrinks the batch size addMediaToAlbum waits for, so the items already
     * uploaded may now be flushed; with nothing left, the fab is hidden.
     */
    fun handleRemoveUpload(localMedia: LocalMediaData) {
        if (currentUploadLocalData != null && currentUploadLocalData!!.size > 0) {
            currentUploadLocalData?.removeIf { it._id == localMedia._id }
            if (currentUploadLocalData == null || currentUploadLocalData!!.isEmpty()) {
                showUploadFab(false)
            } else {
                addMediaToAlbum()
            }
        }
    }

    /**
     * Sends a batch when 5 items are uploaded or when every pending item is. With 7 items, the
     * first 5 successes send a batch; the last 2 are sent when the pending list drops to 2, either
     * here or after the add response removes the first 5.
     */
    private fun addMediaToAlbum(){
        if(localMedia.isNotEmpty() && (localMedia.size == 5 || localMedia.size == (currentUploadLocalData?.size ?: 0))){
            if(localMediaThumb.size > 0) {
                Log.d("MainActivity","Thumb ${Gson().toJson(localMediaThumb)}")
                val iter = localMediaThumb.iterator()
                while (iter.hasNext()){
                    val data = iter.next()
                    // Thumbnail URLs are copied into the matching media by _id; a thumbnail whose
                    // video is not in this batch stays for a later one.
                    localMedia.withIndex().find { it.value._id == data._id }?.let {
                        localMedia[it.index].uploadThumbImage = data.uploadThumbImage
                        iter.remove()
                    }
                }
            }
            Log.d("MainActivity","localMediaThumb :: ${localMediaThumb.size}")
            // The result returns to vRefreshApiResponse under
            // ENDPOINT_SERVER_POST_ADD_LIST_MEDIA_TO_MY_ALBUM; the list is replaced rather than
            // cleared, so the list just sent is not changed.
            presenter.pServerAddListMediaToAlbum(currentUploadAlbumId ?: "", localMedia)
            localMedia = ArrayList()
        }
    }

    //handle notification
    fun showNotificationViewWithAutoHide(
        type: TypeNotificationView,
        url: String? = null,
        title: String? = null,
        description: String? = null,
        callback: () -> Unit
    ) {
        // The banner hides after 3000 ms; a newer banner restarts the timer.
        showNotificationView(type, url, title, description, callback)
        defaultDelayShowNoti {
            hideNotificationToast()
        }
    }

    fun showNotificationView(
        type: TypeNotificationView,
        url: String? = null,
        title: String? = null,
        description: String? = null,
        callback: () -> Unit
    ) {
        // Only one banner exists at a time: an existing one is removed without its exit animation
        // before the new one is added.
        val currentNotification = findViewById<ConstraintLayout>(R.id.mainContainer)?.findViewWithTag<CustomNotificationView>(
            "KEY_CUSTOM_SHOW_NOTIFICATION"
        )
        if (currentNotification != null) {
            currentNotification.clearAnimation()
            findViewById<ConstraintLayout>(R.id.mainContainer)?.removeView(currentNotification)
        }
        val customView = CustomNotificationView(this)
        customView.tag = "KEY_CUSTOM_SHOW_NOTIFICATION"
        // A click or a touch both hide the banner and then run the caller's callback.
        customView.onClickListener {
            hideNotificationToast()
            callback.invoke()
        }
        customView.onTouchListener {
            hideNotificationToast()
            callback.invoke()
        }
        customView.setTextDescription(
            title,
            description,
            type
        )
        customView.filterNotiByType(type, url)
        val lp = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        lp.setMargins(
            this@MainActivity.resources.getDimension(R.dimen._8sdp).toInt(), 0,
            this@MainActivity.resources.getDimension(R.dimen._8sdp).toInt(), 0
        )
        customView.layoutParams = lp
        findViewById<ConstraintLayout>(R.id.mainContainer)?.addView(customView)
    }

    /**
     * hide notification
     */
    private fun hideNotificationToast() {
        val currentNotification: CustomNotificationView?
        currentNotification = findViewById<ConstraintLayout>(R.id.mainContainer).findViewWithTag("KEY_CUSTOM_SHOW_NOTIFICATION")
        if (currentNotification != null) {
            val animation1: Animation = AnimationUtils.loadAnimation(
                currentNotification.context,
                R.anim.transition_to_top
            )
            currentNotification.startAnimation(animation1)
            animation1.setAnimationListener(
                HideNotificationToastAnimationListener(
                    lCurrentNotification = currentNotification
                )
            )
        }
    }

    /**
     * Shown when a permission was denied forever, with the permission result passed to the dialog.
     */
    override fun vOnOpenSettingDialog(result: Any?) {
        Log.d("PERMISSION", "vOnOpenSettingDialog result= $result")
        DialogKUtil.showPermissionDenyDialog(this, result)
    }

    fun shareProfileExternal(param: ShareDataRequest.ShareProfileParam) {
        // Opens the share screen first and runs the profile share after the default delay, so the
        // screen exists when the action runs.
        vOpenFragmentShare()
        defaultDelayAction(MainActivityShareProfileExternalLambda(param, this))
    }

    fun shareGroupExternal(param: ShareDataRequest.ShareProfileParam) {
        // A group share is turned into a GROUP attachment, so processDisplayNewSharingConnect
        // builds a conversation link from its group_id.
        processDisplayNewSharingConnect(
            SharingConnectModel(
                null,
                param.name,
                param.avatar,
                "",
                ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_GROUP.type,
                ChatRequest.AttachmentParam(group_id = param.id),
            ), TypeListGeneralOptionChild.ITEM_LIST_SHARE_CONNECTS_EXTERNAL_ONLY
        )
    }

    fun showToastViewWithAutoHide(type: TypeToastBottomView, description: String) {
        // The toast is removed after defaultDelayRefreshViews' delay.
        showToastView(type, description)
        defaultDelayRefreshViews {
            hideToastView()
        }
    }

    /**
     * Method show toastView bottom
     */
    private fun showToastView(type: TypeToastBottomView, description: String) {
        val currentToast = findViewById<ConstraintLayout>(R.id.mainContainer).findViewWithTag<CustomToastBottomView>(
            "KEY_CUSTOM_SHOW_TOAST"
        )
        // A previous toast is replaced rather than stacked.
        if (currentToast != null) {
            findViewById<ConstraintLayout>(R.id.mainContainer)?.removeView(currentToast)
        }
        val customView = CustomToastBottomView(this)
        customView.tag = "KEY_CUSTOM_SHOW_TOAST"
        customView.displayToastView(
            description,
            type
        )
        val lp = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        lp.setMargins(
            this@MainActivity.resources.getDimension(R.dimen._8sdp).toInt(), 0,
            this@MainActivity.resources.getDimension(R.dimen._8sdp).toInt(), 0
        )
        // A generated id is needed because ConstraintSet addresses views by id; the toast is
        // pinned 30 pixels above the container's bottom.
        customView.id = View.generateViewId()
        customView.layoutParams = lp
        findViewById<ConstraintLayout>(R.id.mainContainer)?.addView(customView)
        val constraintSet = ConstraintSet()
        constraintSet.clone(findViewById<ConstraintLayout>(R.id.mainContainer))
        constraintSet.connect(
            customView.id, ConstraintSet.BOTTOM,
            findViewById<ConstraintLayout>(R.id.mainContainer).id, ConstraintSet.BOTTOM, 30
        )
        constraintSet.applyTo(findViewById<ConstraintLayout>(R.id.mainContainer))
    }

    /**
     * Method hide toastView bottom
     */
    private fun hideToastView() {
        val currentNotification: CustomToastBottomView?
        currentNotification = findViewById<ConstraintLayout>(R.id.mainContainer).findViewWithTag("KEY_CUSTOM_SHOW_TOAST")
        // Removes the bottom toast by its tag.
        findViewById<ConstraintLayout>(R.id.mainContainer)?.removeView(currentNotification)
    }

    //////////////////////////////Delay Action////////////////////////////

    private fun defaultDelayShowNoti(callback: () -> Unit) {
        // Drops any earlier timer, so only the latest callback runs, 3000 ms after this call.
        handlerNoti.removeCallbacksAndMessages(null)
        handlerNoti.postDelayed(
            {
                callback.invoke()
            }, 3000
        )
    }

    /**
     * Replaces any existing cart detail with a full-screen one bound to data and listener.
     */
    fun showBottomCartDetail(data : EcomMyCartData ,  listener : (view : View, data: CallBackData, event: ActionClick) -> Unit){
        var cartDetail = findViewById<ConstraintLayout>(R.id.mainContainer)
            .findViewWithTag<BottomCartDetail>("KEY_CUSTOM_BOTTOM_CART_DETAIL")

        if (null != cartDetail){
            findViewById<ConstraintLayout>(R.id.mainContainer)?.removeView(cartDetail)
        }

        cartDetail = BottomCartDetail(this@MainActivity)
        cartDetail.tag = "KEY_CUSTOM_BOTTOM_CART_DETAIL"
        cartDetail.initCartDetailData(data,listener)
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        cartDetail.id = (View.generateViewId())
        cartDetail.layoutParams = params
        findViewById<ConstraintLayout>(R.id.mainContainer)?.addView(cartDetail)
    }

    /**
     * Removes the cart detail found by its tag.
     */
    fun hideBottomCartDetail(){
        var cartDetail = findViewById<ConstraintLayout>(R.id.mainContainer)
            .findViewWithTag<BottomCartDetail>("KEY_CUSTOM_BOTTOM_CART_DETAIL")

        findViewById<ConstraintLayout>(R.id.mainContainer)?.removeView(cartDetail)
    }

    /**
     * Updates the shown cart detail; nothing happens when none is shown.
     */
    fun updateBottomCartDetail(pos : CartSubPosition){
        var cartDetail = findViewById<ConstraintLayout>(R.id.mainContainer)
            .findViewWithTag<BottomCartDetail>("KEY_CUSTOM_BOTTOM_CART_DETAIL")

        if (null != cartDetail){
            cartDetail.updateProductData(pos)
        }
    }

    /**
     * The callback runs only through removeProductData, so it is never called when no cart detail
     * is shown.
     */
    fun removeBottomCartDetail(pos : CartSubPosition, callback: () -> Unit){
        var cartDetail = findViewById<ConstraintLayout>(R.id.mainContainer)
            .findViewWithTag<BottomCartDetail>("KEY_CUSTOM_BOTTOM_CART_DETAIL")

        if (null != cartDetail){
            cartDetail.removeProductData(pos,callback)
        }
    }

    /**
     * Replaces any existing order-success view with a full-screen one for the order code.
     */
    fun showOrderSuccess(code : String, listener : (view : View, data: CallBackData, event: ActionClick) -> Unit){
        var orderSuccess = findViewById<ConstraintLayout>(R.id.mainContainer)
            .findViewWithTag<CustomOrderSuccess>("KEY_CUSTOM_ORDER_SUCCESS")

        if (null != orderSuccess){
            findViewById<ConstraintLayout>(R.id.mainContainer)?.removeView(orderSuccess)
        }

        orderSuccess = CustomOrderSuccess(this@MainActivity)
        orderSuccess.tag = "KEY_CUSTOM_ORDER_SUCCESS"
        orderSuccess.initData(code,listener)
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        orderSuccess.id = (View.generateViewId())
        orderSuccess.layoutParams = params
        findViewById<ConstraintLayout>(R.id.mainContainer)?.addView(orderSuccess)
    }

    /**
     * Removes the order-success view found by its tag.
     */
    fun hideOrderSuccess(){
        var orderSuccess = findViewById<ConstraintLayout>(R.id.mainContainer)
            .findViewWithTag<CustomOrderSuccess>("KEY_CUSTOM_ORDER_SUCCESS")

        findViewById<ConstraintLayout>(R.id.mainContainer)?.removeView(orderSuccess)
    }

    /**
     * Opens the profile tab from its root after the base class runs.
     */
    override fun vOpenMyProfile() {
        super.vOpenMyProfile()

        clearAllStack()
        switchTabMain(3)

    }

    /**
     * After switching to the profile tab, the followers panel opens only if the profile fragment
     * is already current.
     */
    override fun vOpenMyFollower() {
        super.vOpenMyFollower()

        clearAllStack()
        switchTabMain(3)

        val splitFrg = currentFragment
        if(splitFrg is FrgMyProfile){
            splitFrg.bottomMyFollower()
        }

    }

    /**
     * Opens the chat tab 2 from its root.
     */
    override fun vOpenTabConversation() {
        clearAllStack()
        switchTabMain(2)
    }

    /**
     * Shows the shopping screen on a cleared stack after the base class runs.
     */
    override fun vGoBackEcomFragment() {
        super.vGoBackEcomFragment()
        clearAllStack()
        vOpenEcommerceFragment()

    }

    /** GUIDE VIEW */
    private fun initGuideView(){

        // The hint points at the bottom camera button and can be dismissed by a tap anywhere.
        guideView = GuideView.Builder(this)
            .setContentText(getString(R.string.lb_hint_camera))
            .setGravity(Gravity.center)
            .setDismissType(DismissType.anywhere)
            .setPointerType(PointerType.arrow)
            .setTargetView(findViewById<AppCompatImageView>(R.id.btn_menu_bottom_camera))
            .build()

    }

    /**
     * Shown through showHintCamera, which limits it to once.
     */
    private fun hintCamera(){
        guideView?.show()
    }

    /**
     * Sends to the current chat's UUID. createListExtensionChat returns the extensions at index 0
     * and the body at index 1.
     */
    private fun sendXmppMessage(request: ChatRequest.CreateNewMessageParam) {

        if (SnapleXmppConnectService.checkConnection()) {
            Log.d("MainActivity", "The client is connected to the server, sending message")
            //Send the message
            val list = SnapbleXmppUtil.createListExtensionChat(request.chatData, applicationContext)
            SnapbleXmppUtil.send(
                this,
                AppConstants.currentUUIDChat,
                list[0] as ArrayList<SnapbleXmppExtension>,
                list[1] as String,
                request.chatData?.chat_id)

        } else {
            // Without a connection, a toast appears and the message's status is reported as 1 for
            // its chat id.
            Toast.makeText(this, getString(R.string.lb_clinet_is_connting), Toast.LENGTH_SHORT).show()
            SnapXmppUtilExt.notifyMessageStatus( applicationContext, request.chatData?.chat_id,1)
        }
    }

    /**
     * Share messages need a connection; offline, only a toast is shown and no status is reported.
     */
    private fun sendXmppShareMessage(request: ChatRequest.CreateNewMessageParam) {

        if (SnapleXmppConnectService.checkConnection()) {
            Log.d("MainActivity", "The client is connected to the server, sending message")
            //Send the message
            val list = SnapbleXmppUtil.createListExtensionChat(request.chatData, applicationContext)

            var jid = request.target_id
            if (jid != null) {
                // A bare id gets the single-chat or conference domain according to the target
                // type; an id that is already a JID is kept as is.
                if (!ChatUtils.isXmppJid(jid)) {
                    if (request.target_type == ConstantsValue.ChatMode.SINGLE.mode) jid = jid + "@chat.example"
                    if (request.target_type == ConstantsValue.ChatMode.GROUP.mode) jid = jid + "@conference.xmpp.example"
                }
                // Each share message gets a fresh stanza id from a UUID and the current nanosecond
                // time.
                SnapbleXmppUtil.send(
                    this,
                    jid,
                    list[0] as ArrayList<SnapbleXmppExtension>,
                    list[1] as String,
                    CommonUtils.getUUID() + System.nanoTime()
                )

                // Single-chat shares also create the conversation on the server from the JID's
                // local part.
                if (request.target_type == ConstantsValue.ChatMode.SINGLE.mode) {
                    presenter.pPerformServerCreateXmppConversation(
                        CreateXmppRoom(
                            XmppStringUtils.parseLocalpart(jid),
                            0
                        )
                    )

                }
            }
        } else {
            Toast.makeText(this, getString(R.string.lb_clinet_is_connting), Toast.LENGTH_SHORT).show()
        }
    }

    private fun handleReceiveMessage() {

        // Unregistering the previous receiver first keeps a single registration across repeated
        // onResume calls.
        if(mainReceiver != null) {
            mainReceiver?.let {
                LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(it)
            }
            mainReceiver = null
        }

        mainReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Broadcasts are handled on the UI thread because each branch touches views or
                // fragments.
                runOnUiThread {
                    Log.d("MainActivity", "Xmpp handleReceiveMessage ${intent.action}")
                    when (intent.action) {
                        "RECEIVED_NEW_MSG" -> {
                            sendLocalNotify(intent.getParcelableExtra("XMPP_ACTION_RECEIVE_DATA"))
                        }
                        "RECEIVED_MULTI_USER_ACTIVITY" -> {
                            handleCurrentFragment{
                                if(it is HomeChatFragment){
                                    val data = intent.getStringArrayListExtra("XMPP_ACTION_RECEIVE_DATA")
                                    // The user-activity broadcast carries two strings, passed in
                                    // order to the chat home screen.
                                    if (data != null) it.handleReceiverChangeUserActivity(data[0], data[1])
                                }
                            }
                        }
                        "XMPP_ACTION_REACT_MESSAGE" -> {
                            sendLocalNotify(intent.getParcelableExtra("XMPP_ACTION_RECEIVE_DATA"))
                        }
                        "XMPP_ACTION_RECEIVE_OFFLINE" -> {
                            // Offline messages arrive as a list and are marked received by
                            // sendOfflineReceive.
                            val dataOfflineList = intent.getParcelableArrayListExtra<DataMessage>("XMPP_ACTION_RECEIVE_DATA")
                            if(dataOfflineList != null) sendOfflineReceive(dataOfflineList)
                        }
                    }
                }
            }
        }

        val intentFilter = IntentFilter()

        intentFilter.addAction("RECEIVED_NEW_MSG")
        intentFilter.addAction("XMPP_ACTION_RECEIVE_OFFLINE")
        intentFilter.addAction("RECEIVED_MULTI_USER_ACTIVITY")
        intentFilter.addAction("XMPP_ACTION_REACT_MESSAGE")

        mainReceiver?.let {
            LocalBroadcastManager.getInstance(applicationContext).registerReceiver(it, intentFilter)
        }
    }

    /**
     * With a chat open, messages for other conversations become banners, except edits, while
     * messages for the open one update it as edit, reaction or new message. Otherwise,
     * non-reaction messages set the unread dot and update the chat home or a chat screen lower in
     * the stack.
     */
    internal fun sendLocalNotify(msg : DataMessage?) {

        if(msg == null) return

        val data : ChatData = SnapbleXmppUtil.toChatData(msg, null, false)

        ChatUtils.handleChangeGroup(data, this@MainActivity)

        val frg = currentFragment

        if (frg is ChatManagerFragment) {

            if (data.conversation != AppConstants.currentUUIDChat) {
                if(msg.replacement != null) return
                showLocalNotify(msg, data)
            } else {
                if(msg.replacement != null) {
                    frg.editXmppMessage(
                        XmppMessageRequest(messageId = msg.replacement?.originalMessageId, content = msg.replacement?.content,
                            mentions = msg.mentions?.realmItem, modifyDate = msg.modifiedDate?.modifiedDate)
                    )
                } else if( msg.react != null ) {
                    frg.updateReactMessage( msg.react!! )
                } else {
                    frg.handleReceiveMessage(data)
                }
            }

        } else {

            if(msg.react == null) {
                vUpdateNumbNotification(1, 0)

                if (frg is HomeChatFragment) {
                    Log.d("ConvRealmDb", "sendLocalNotify")
                    frg.handleNewMessage(msg)
                } else {
                    chatManagerFragment?.let {
                        if(data.conversation == AppConstants.currentUUIDChat) {
                            if(msg.replacement == null) {
                                it.handleReceiveMessage(data)
                            } else {
                                it.editXmppMessage(
                                    XmppMessageRequest(messageId = msg.replacement?.originalMessageId, content = msg.replacement?.content,
                                        mentions = msg.mentions?.realmItem, modifyDate = msg.modifiedDate?.modifiedDate)
                                )
                            }
                        }
                    }
                }
            }

            val splitter = msg.contentType?.type
            // A type with no slash gives one part, and a missing type gives no parts; both count
            // as untyped below.
            val parts = if (msg.contentType != null && splitter != null) splitter.split("/") else null

            // Headline or untyped messages sent by the current user are not notified
            if ((parts == null || parts.size < 2 || parts[1] == ChatDefines.TypeChatRequestMessageDefinition.STR_HEADLINE.type)
                && data.action_user?.uuid == AppConstants.currentUserUUID){
                return
            }

            // Edits never produce a banner outside the chat.
            if(msg.replacement != null) return

            showLocalNotify(msg, data)
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.view_new_main_room
    }

    /**
     * The global notification preference or a muted conversation hides the banner. Reactions are
     * hidden unless the reacted message came from the current user, by local part or resource, or
     * has no sender, and removals stay hidden.
     */
    private fun showLocalNotify(msg: DataMessage?, data: ChatData) {
        ConvRealmDb.getMuteConversation(data.fromJid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                var isNotShow =
                    EasySharedPreference.getInt("KEY_CACHED_CURRENT_ACCEPT_NOTIFICATION", 0) == ConstantsValue.BooleanValue.TRUE.value
                if (!isNotShow) {
                    isNotShow = it == ConstantsValue.BooleanValue.TRUE.value
                }
                if (msg?.react != null) {
                    isNotShow = true
                    msg.let {
                        MsgRealmDb.getMessage(it.react?.msgId)
                            .subscribeOn(Schedulers.io())
                            ?.observeOn(AndroidSchedulers.mainThread())
                            ?.subscribe({
                                val isCheckRemove = msg.react?.action == "remove"
                                if (isCheckRemove) {
                                    isNotShow = true
                                } else if (it != null) {
                                    if (!it.id.isNullOrBlank()) {
                                        val fromJid = it.from
                                        // A reaction to a message sent by the current user is shown
                                        if (!fromJid.isNullOrBlank()) {
                                            val isCheckUuidService =
                                                AppConstants.currentUserUUID == XmppStringUtils.parseLocalpart(
                                                    it.from ?: ""
                                                )
                                            if (isCheckUuidService) {
                                                isNotShow = false
                                            } else {
                                                val isCheckOtherResource =
                                                    AppConstants.currentUserUUID == XmppStringUtils.parseResource(
                                                        it.from ?: ""
                                                    )
                                                if (isCheckOtherResource) {
                                                    isNotShow = false
                                                } else {
                                                    val isCheckCurrentJid =
                                                        AppConstants.currentJid == XmppStringUtils.parseResource(
                                                            it.from ?: ""
                                                        )
                                                    if (isCheckCurrentJid) {
                                                        isNotShow = false
                                                    }
                                                }
                                            }
                                        } else {
                                            isNotShow = false
                                        }
                                    }
                                }

                                showInAppNotification(isNotShow, msg, data)
                            }, {
                                com.github.dhl.linkablelog.Log.d("DB_Error", it.toString())
                            })
                    }
                } else {
                    showInAppNotification(isNotShow, msg, data)
                }
                // A pinned headline whose message is not stored locally fetches messages to pin,
                // starting from the earliest stored row's time, or from now when the conversation
                // has none.
                if (ChatUtils.isPinHeadLine(msg)) {
                    val pinMessage = ChatUtils.createPinFromHeadline(msg)
                    MsgRealmDb.getMessage(pinMessage?.id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ msgExit ->
                            if (msgExit?.id.isNullOrBlank()) {
                                MsgRealmDb.getEarliestMessage(pinMessage?.conversationId)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe { earliestRow ->
                                        if (earliestRow != null && !earliestRow.id.isNullOrBlank()) {
                                            ChatUtils.fetchMessageToPin(
                                                this,
                                                pinMessage?.conversationId,
                                                earliestRow.actionTime,
                                                pinMessage?.pinedMsgCreateTime
                                            )
                                        } else ChatUtils.fetchMessageToPin(
                                            this,
                                            pinMessage?.conversationId,
                                            DateKUtils.generateDateCreateAt(),
                                            pinMessage?.pinedMsgCreateTime
                                        )
                                    }
                            }
                        }, { throwable ->
                            Log.e("MainActivity", throwable.message)
                        })
                }
            }
    }

    /**
     * The sound plays 100 ms after the banner starts; reactions show the reaction text instead of
     * the message content.
     */
    private fun showInAppNotification(
        isNotShow: Boolean,
        msg: DataMessage?,
        data: ChatData
    ) {
        if (!isNotShow) {
            defaultDelayActionWithDelay(100) {
                ChatUtils.playSound(
                    applicationContext,
                    R.raw.snapble_income_android_sound
                )
            }
            val reactDescription =
                if (msg?.react != null && msg.react?.action != "remove") {
                    getString(R.string.lb_react_message)
                } else {
                    null
                }
            showNotificationViewWithAutoHide(
                TypeNotificationView.TypeChat,
                (data as CoreData).getRawStringImage(data.action_user?.avatar ?: ""),
                ChatUtils.handleTitleNotification(msg, applicationContext),
                reactDescription ?: ChatUtils.handleTextContent(data, applicationContext),
                {}
            )
        }
    }

    /**
     * Marks offline messages as received on the server only for single chats whose sender is not
     * active and whose conversation is known.
     */
    internal fun sendOfflineReceive(it: List<DataMessage>) {
        if (it.isNotEmpty()) {
            MsgRealmDb.getConversationFromMessages(it)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    for (msg in it) {
                        //send mark message receive
                        if (SnapbleXmppUtil.checkSendSingleChat(msg.from)
                            && SnapXmppUtilExt.getUserActivityStatus(
                                SnapleXmppConnection.connection,
                                SnapbleXmppUtil.createSmackJid(msg.from)
                            ) != ConstantsValue.UserStatus.ACTIVE.status
                            && msg.conversationData != null
                        ) presenter.pPerformServerXmppMessageMarkReceived(
                            XmppMessageRequest(
                                conversationId = msg.conversationData?.id,
                                messageId = msg.id
                            )
                        )
                    }
                }, {
                    com.github.dhl.linkablelog.Log.d("DB_Error", it.toString())
                })
        }
    }

    inner class ResponseCachedDbReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {

        }

    }

    /**
     * Unless isKeepLive is set, the XMPP service is stopped and its receiver unregistered;
     * isKeepLive is reset either way, so it spares only one stop.
     */
    private fun stopXmppService() {
        if (!isKeepLive) {
            val serviceStop = Intent(this@MainActivity, SnapleXmppConnectService::class.java)
            resumingService?.stopService(
                this@MainActivity,
                serviceStop
            )
            resumingService = null
            mainReceiver?.apply {
                LocalBroadcastManager.getInstance(applicationContext)
                    .unregisterReceiver(this)
                mainReceiver = null
            }
        }
        isKeepLive = false
    }

    private fun initAutocompleteSearchPlace() {
    }

    override fun vHideAutoCompleteSearchFragment() {

    }

    override fun vOpenMapFragmentWithSearchEvent() {

    }

    override fun vOpenAutoCompleteSearchFragment() {

    }

    override fun vDisplayChangePwd() {

    }

    override fun shareExternalPost() {

    }

    override fun showLoadingInit() {

    }

    override fun hideLoadingInit() {

    }

    private fun handleMenuTopChat(it: Fragment?) {
    }

    override fun onFragmentDetached(tag: String) {
    }
}
