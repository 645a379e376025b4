package app.deli.com.snapble.ui.main.act_main.view

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.text.Html
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.PagerSnapHelper
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.LoginData
import app.deli.com.snapble.ui.custom.CustomItemMenuProfile
import app.deli.com.snapble.ui.main.data.LocalMediaData
import app.deli.com.snapble.ui.main.explore.view.ExploreFragment
import app.deli.com.snapble.ui.main.frg_my_profile.view.FrgMyProfile
import app.deli.com.snapble.ui.main.my_profile_notification.custom.TypeNotificationView
import app.deli.com.snapble.ui.main.personal_home.view.PersonalHomeFragment
import app.deli.com.snapble.ui.main_chat.activity_chat.view.MainRoomChatActivity
import app.deli.com.snapble.ui.main_chat.home_chat.view.HomeChatFragment
import app.deli.com.snapble.util.CommonUtils
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.AppConstants.CodeActionActivityResult
import com.brilemex.easysharedpreferences.EasySharedPreference
import com.androidnetworking.AndroidNetworking
import com.github.dhl.linkablelog.Log
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hold1.keyboardheightprovider.KeyboardHeightProvider
import com.ncapdevi.fragnav.FragNavController
import com.ncapdevi.fragnav.FragNavLogger
import com.ncapdevi.fragnav.FragNavSwitchController
import com.ncapdevi.fragnav.FragNavTransactionOptions
import com.ncapdevi.fragnav.tabhistory.UniqueTabHistoryStrategy
import com.skydoves.only.Only
import com.skydoves.transformationlayout.TransformationLayout
import dagger.android.support.HasSupportFragmentInjector
import io.reactivex.Observable

class MainActivity : MainRoomChatActivity(), IMainView, HasSupportFragmentInjector, FragNavController.TransactionListener, FragNavController.RootFragmentListener{


    private var keyboardHeightProvider: KeyboardHeightProvider? = null
    private var managerConnection: ConnectivityManager? = null
    private val fragNavController: FragNavController = FragNavController(supportFragmentManager, R.id.container)
    /** ---------------------------------------------------------------------------------------------
     * START Initial Binder
     *------------------------------------------------------------------------------------------- **/


    companion object {
        private var cSelectedTab = 0
    }
    /**
     * Throws ClassCastException if target is not a LocalMediaData.
     */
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
        // Logout failures are swallowed with no message, since the user is leaving the session
        // anyway.
        if(method == "ENDPOINT_SERVER_POST_LOGOUT"){
            return
        }
        // Every error for this endpoint ends in this block and returns, so codes it does not match
        // (406 and plain API errors) get no handling for this method.
        if(method == "ENDPOINT_SERVER_GET_LASTEST_THREAD_MESSAGES"){
            // Forced logout. Badge counts reset to 0, then the session and XMPP service stop, then
            // the first tab (index 0) is reset before the login screen opens.
            if(errorCode == CodeActionActivityResult.ERROR_10000.code){
                vUpdateNumbNotification(0, 0)
                presenter.pForceUserLogout()
                stopXmppService()
                switchTabMain(0, true)
                vOpenLoginScreen(false, "")
            } else if(errorCode == CodeActionActivityResult.ERROR_100022.code){
                AppConstants.actionWithConversationType(invoSeaSub =  {
                    cancelFetchingMessage()
                    addFirstConversationMessage()
                }, invoneSea = {
                    _, _ ->
                    Toast.makeText(this, messageFromApi, Toast.LENGTH_SHORT)
                        .show()
                    vOnClickedBack()
                }, invoSea =   {
                    cancelFetchingMessage()
                    addFirstConversationMessage()
                })
            } else if(errorCode == CodeActionActivityResult.ERROR_3005.code || errorCode == CodeActionActivityResult.ERROR_3006.code){
                // Pending requests are cancelled first so none of them can fail again with the old
                // device id before the new one is generated and the subscribe request is sent.
                AndroidNetworking.forceCancelAll()
                // Only runs onDo at most the given count (1) for this key. Both 3005/3006 paths
                // share the key, so whichever fires first uses it up and later calls do nothing
                // until the key is cleared.
                Only.Builder("KEY_LOCK_SUBCRIBE_API", 1)
                    .onDo{
                        Log.d("SUBCRIBE_LOGIC", "pServerPerformGetSubscribe")
                        presenter.pGenerateNewDeviceId()
                        presenter.pServerPerformGetSubscribe()
                    }.run()
            }
            return
        }
        // Same recovery as the thread-messages branch. The shared key keeps the two paths from
        // subscribing twice.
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
        if(errorCode == CodeActionActivityResult.ERROR_406.code){
            statusForceUpdateVersion()
            return
        }
        // A null or empty message skips every code-specific branch below, including forced logout
        // for ERROR_10000, and goes straight to the default handler.
        if(!messageFromApi.isNullOrEmpty()) {
            when {
                errorCode == CodeActionActivityResult.API_ERROR.code -> {
                    // The generic network error message is not shown again here
                    if(messageFromApi == getString(R.string.lb_error_network_error)){
                        return
                    }
                    super.showErrorRequest(errorCode, messageFromApi, method, disposable)
                }
                errorCode == CodeActionActivityResult.ERROR_3001.code -> {
                    if(presenter.pGetUserPhone()){
                        val s = resources?.getString(R.string.lb_error)!!
                        this.showCustomDialog(s, messageFromApi, {
                            result ->
                            if(result == 0){
                                val curUserPhone = AppConstants.currentUserPhone
                                val str = resources.getString(R.string.lb_confirm_in_forgot_password)
                                // The "xxx" placeholder becomes the bold phone number, e.g. "Send
                                // code to xxx?" becomes "Send code to <b>phone</b>?", which
                                // Html.fromHtml then renders.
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
                errorCode == CodeActionActivityResult.ERROR_10000.code -> {
                    presenter.pForceUserLogout()
                    vUpdateNumbNotification(0, 0)
                    stopXmppService()
                    switchTabMain(0, true)
                    vOpenLoginScreen(false, "")
                }
                errorCode == CodeActionActivityResult.API_ERROR_MISSING_DEVICE_ID.code -> {
                    vOpenRegister(false, "")
                }
                errorCode == CodeActionActivityResult.API_ERROR_SOCKET_TIMEOUT.code -> {
                    showNotificationView(this, TypeNotificationView.TypeNoWifi, function = { })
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





    /**
     * Only logs network changes. No state changes here.
     */
    val networkCallback = object: ConnectivityManager.NetworkCallback(){
        override fun onAvailable(network: Network) {
            Log.d("MAIN_NETWORK", "vDisableWiFi onAvailable $network")
        }

        override fun onLost(network: Network) {
            Log.d("MAIN_NETWORK", "vDisableWiFi onLost $network")

        }

        override fun onLosing(network: Network, maxMsToLive: Int) {
            Log.d("MAIN_NETWORK", "vDisableWiFi onLosing $network")
        }

        override fun onUnavailable() {
            Log.d("MAIN_NETWORK", "vDisableWiFi onUnavailable")
        }
    }
    /** ---------------------------------------------------------------------------------------------
     *      Override method application
     * -------------------------------------------------------------------------------------------- **/
    override fun onPause() {
        super.onPause()
        // Videos are paused so playback stops while the activity is not in the foreground.
        pauseAllVideo()
        keyboardHeightProvider?.onPause()
    }
    override fun displaySendCodeDialog() {
        presenter.pGetUserPhone()
        Log.d("TEST", "displaySendCodeDialog " + AppConstants.currentUserPhone)
    }

    fun clearAllStack(){
        fragNavController.clearStack()
    }

    override fun vPushFragment(fragment: Fragment, transformView: TransformationLayout?) {
        Log.d("NavController", "vPushFragment")
        fragNavController.pushFragment(fragment)
    }


    /**
     * Stack is cleared on the UI thread because this callback may arrive from another thread. If
     * hasEvent is true but eventId is null, the stack is cleared and nothing is opened.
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
                // Index 3 is FrgMyProfile, as mapped in getRootFragment.
                switchTabMain(3, true)
            }
        }

    }


    /** ---------------------------------------------------------------------------------------------
     * START Event binder and implement from some interface
     * -------------------------------------------------------------------------------------------- **/
    override fun vProcessVerifyCodeSuccess(fromForgotPwd: Boolean) {
        runOnUiThread {
            Log.d("MAIN","vProcessVerifyCodeSuccess")
            if(presenter.prCheckUserLogined()){
                presenter.pGetUserInfo()
            }
                // Runs whether or not the user is logged in, so the profile tab and avatar screen
                // open in both cases.
                clearAllStack()
                switchTabMain(3)
                vOpenRegisterUpdateAvatar()
        }
    }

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
     * Goes back to the tab stored in cSelectedTab. That value lives in the companion object, so
     * all instances of this activity share it.
     */
    override fun vResetRootMenuTab(tab: Int) {
        runOnUiThread {
            clearAllStack()
            switchTabMain(cSelectedTab, true)
        }
    }

    override fun vRefreshUI(data: LoginData) {
        Log.d("MAIN","vProcessVerifyCodeSuccess vRefreshUI MainActivity " + data._id)
        AppConstants.updateInfoUser(data)
        EasySharedPreference.putString("KEY_GET_CURRENT_USERID", data._id)
    }


    /**
     * Indexes must match the tab numbers passed to switchTabMain. Any index outside 0..3 throws.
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
        // A failed cast leaves managerConnection null, and then no network callback is registered.
        managerConnection = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        managerConnection?.registerDefaultNetworkCallback(networkCallback)
        Log.d("MAIN_NETWORK", "initDetectWifiConnection activeNetwork " + managerConnection?.getActiveNetwork())
        Log.d("MAIN_NETWORK", "initDetectWifiConnection allNetworks " + managerConnection?.allNetworks)

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The init-view lock is cleared on every creation so code guarded by that key can run
        // again for this instance.
        Only.clearOnly("KEY_LOCK_INIT_VIEW")
        updateCurrentLocal("ENDPOINT_SERVER_GET_LIST_COMMON_REACT", CommonUtils.getReactionList(this.applicationContext))
        // Listeners and options must be set before initialize, which builds the root fragments.
        // createEager builds all four at once instead of on first switch.
        fragNavController.transactionListener = this
        fragNavController.rootFragmentListener = this
        fragNavController.createEager = true
        fragNavController.fragNavLogger = object : FragNavLogger {
            override fun error(message: String, throwable: Throwable) {
                Log.d("NavController", message)
            }
        }
        // allowStateLoss lets transactions from async callbacks commit after onSaveInstanceState
        // without throwing.
        fragNavController.defaultTransactionOptions = FragNavTransactionOptions.newBuilder()
            .customAnimations(
                R.anim.slide_in_bottom, R.anim.slide_out_bottom,
                R.anim.slide_in_top, R.anim.slide_out_top
            ).allowStateLoss(true)
            .allowReordering(true)
            .transition(FragmentTransaction.TRANSIT_NONE)
            .build()
        fragNavController.fragmentHideStrategy = 1
        // Back presses return to previously visited tabs, each kept once in history. Routing
        // through switchTabMain with false keeps the tab UI in step with the controller.
        fragNavController.navigationStrategy = UniqueTabHistoryStrategy(object : FragNavSwitchController {
            override fun switchTab(index: Int, transactionOptions: FragNavTransactionOptions?) {
                switchTabMain(index, false)
            }
        })
        snapHelper = PagerSnapHelper()
        // Starts on tab 0 (PersonalHomeFragment). A non-null savedInstanceState restores the
        // earlier stacks instead.
        fragNavController.initialize(0, savedInstanceState)
        initDetectKeyboardHeight()
        initDetectWifiConnection()
    }
}
