package app.deli.com.snapble.ui.main.act_main.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppMessageRequest
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.data.network.response.CoreData
import app.deli.com.snapble.data.network.response.TargetData
import app.deli.com.snapble.services.db.ConvRealmDb
import app.deli.com.snapble.services.db.MsgRealmDb
import app.deli.com.snapble.services.xmpp.ResumingServiceManager
import app.deli.com.snapble.services.xmpp.SnapleXmppConnectService
import app.deli.com.snapble.services.xmpp.SnapleXmppConnection
import app.deli.com.snapble.services.xmpp.model.DataMessage
import app.deli.com.snapble.services.xmpp.ultil.SnapXmppUtilExt
import app.deli.com.snapble.services.xmpp.ultil.SnapbleXmppUtil
import app.deli.com.snapble.ui.main.act_main.interactor.IMainInteractor
import app.deli.com.snapble.ui.main.act_main.presenter.MainPresenter
import app.deli.com.snapble.ui.main.data.LocalMediaData
import app.deli.com.snapble.ui.main.my_profile_notification.custom.TypeNotificationView
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.ChildReactionData
import app.deli.com.snapble.ui.main_chat.activity_chat.view.MainRoomChatActivity
import app.deli.com.snapble.ui.main_chat.exts.ChatUtils
import app.deli.com.snapble.util.DateKUtils
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue
import app.deli.com.snapble.util.constants.LocalConstant
import com.brilemex.easysharedpreferences.EasySharedPreference
import com.github.dhl.linkablelog.Log
import com.ncapdevi.fragnav.FragNavController
import dagger.android.support.HasSupportFragmentInjector
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.jxmpp.util.XmppStringUtils

class MainActivity : MainRoomChatActivity(), IMainView,
    HasSupportFragmentInjector,
    FragNavController.TransactionListener,
    FragNavController.RootFragmentListener {
    @Inject
    lateinit var presenter: MainPresenter<IMainView, IMainInteractor>

    private var resumingService: ResumingServiceManager? = null

    private var mainReceiver: BroadcastReceiver? = null

    override fun getContentViewId(): Int {
        return R.layout.view_new_main_room
    }

    /**
     * Mute and preference state is read first, then replaced entirely for reactions, so a
     * reaction's visibility depends only on who sent the original message.
     */
    private fun showLocalNotify(msg: DataMessage?, data: ChatData) {
        ConvRealmDb.getMuteConversation(data.fromJid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Hidden from the start when the cached preference equals TRUE; the conversation
                // mute flag is consulted only if the preference allows showing.
                var isNotShow =
                    EasySharedPreference.getInt("KEY_CACHED_CURRENT_ACCEPT_NOTIFICATION", 0) == ConstantsValue.BooleanValue.TRUE.value
                if (!isNotShow) {
                    isNotShow = it == ConstantsValue.BooleanValue.TRUE.value
                }
                // Reactions start hidden and become visible only when the reacted-to message is
                // found locally and belongs to the current user.
                if (msg?.react != null) {
                    isNotShow = true
                    msg.let {
                        MsgRealmDb.getMessage(it.react?.msgId)
                            .subscribeOn(Schedulers.io())
                            ?.observeOn(AndroidSchedulers.mainThread())
                            ?.subscribe({
                                // A removal never notifies, even on the user's own message.
                                val isCheckRemove = msg.react?.action == "remove"
                                if (isCheckRemove) {
                                    isNotShow = true
                                } else if (it != null) {
                                    // A lookup that returns no row or a blank id leaves the
                                    // reaction hidden.
                                    if (!it.id.isNullOrBlank()) {
                                        val fromJid = it.from
                                        // A reaction to a message sent by the current user is shown
                                        if (!fromJid.isNullOrBlank()) {
                                            val isCheckUuidService =
                                                AppConstants.currentUserUUID == XmppStringUtils.parseLocalpart(
                                                    it.from ?: ""
                                                )
                                            // Ownership is matched in order: local part equals the
                                            // user UUID, then resource equals the UUID, then
                                            // resource equals currentJid; any match shows it.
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
                                            // A stored message with a blank sender is treated as
                                            // shown.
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
                // Runs independently of the notification decision, so a pin headline is processed
                // even when muted.
                if (ChatUtils.isPinHeadLine(msg)) {
                    val pinMessage = ChatUtils.createPinFromHeadline(msg)
                    MsgRealmDb.getMessage(pinMessage?.id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ msgExit ->
                            if (msgExit?.id.isNullOrBlank()) {
                                // The fetch range starts at the earliest stored message's
                                // actionTime; with no stored rows it starts at the current create
                                // date instead.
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

    private fun showInAppNotification(
        isNotShow: Boolean,
        msg: DataMessage?,
        data: ChatData
    ) {
        if (!isNotShow) {
            // Sound is delayed 100 ms while the banner is shown straight away.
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
     * An empty list skips the database round trip.
     */
    internal fun sendOfflineReceive(it: List<DataMessage>) {
        if (it.isNotEmpty()) {
            MsgRealmDb.getConversationFromMessages(it)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Iterates the list emitted by getConversationFromMessages, not the argument;
                    // the lambda's it shadows the parameter.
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
                                conversation_id = msg.conversationData?.id,
                                message_id = msg.id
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

    private fun stopXmppService() {
        // isKeepLive skips one stop and is reset to false afterwards, so the next call stops the
        // service.
        if (!isKeepLive) {
            val serviceStop = Intent(this@MainActivity, SnapleXmppConnectService::class.java)
            resumingService?.stopService(
                this@MainActivity,
                serviceStop
            )
            resumingService = null
            // Cleared after unregistering so a later call does not unregister the same receiver
            // twice.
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

    private fun handleMenuTopChat(it: Fragment) {
    }

    override fun onFragmentDetached(tag: String) {
    }

    companion object {
        var cSelectedTab: Int = 0
        var selectedTabMission: Int = 0
        val listReactFromServer
            get() = LocalConstant.getCurrentLocalList<ChildReactionData>("ENDPOINT_SERVER_GET_LIST_COMMON_REACT")
        /**
         * Keys are nullable, so a null id maps to a single shared entry.
         */
        val mapUserInfo = mutableMapOf<String?, TargetData>()

        var isRunning: Boolean = false
        var currentUploadLocalData: List<LocalMediaData>? = null
        var currentUploadAlbumId: String? = null
        var isKeepLive = false

        /**
         * True only when the stored value is the Boolean true; missing or non-Boolean data counts
         * as logged out.
         */
        fun isValidLoginUser() =
            (LocalConstant.getCurrentLocalData(
                "ENDPOINT_SERVER_LOGIN"
            ) as? Boolean) == true
    }

}
