/*
 * Opening the room clears the shared lists, shows the messages kept in the local database, then
 * asks the server about the conversation. A group fetches its detail, while a single chat is
 * checked by the partner's jid; the answers arrive in the vRefresh callbacks. An outgoing message
 * is built by newChat, put at the head of dataSet and backupChatData by addLocalItemChat, then
 * sent by detectActionCreateMessage. Broadcasts from the connection update message status, history
 * and deletions. Edit, quote, upload and recording state sits in fields that persist between
 * calls, and removePresenter releases the receiver, the job and the recorder.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.chat.xmpp.CreateXmppRoom
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppMessageRequest
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomRequest
import app.deli.com.snapble.data.network.response.ChatAttachmentData
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.data.network.response.ContactInfo
import app.deli.com.snapble.data.network.response.EventData
import app.deli.com.snapble.data.network.response.LastMessageData
import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.data.network.response.PostDetail
import app.deli.com.snapble.data.network.response.QuoteData
import app.deli.com.snapble.data.network.response.ShareLocationData
import app.deli.com.snapble.data.network.response.StickerData
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.data.network.response.challenges.ChallengeData
import app.deli.com.snapble.data.network.response.chat.xmpp.Conversation
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppPinMessage
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppPinMessageRequest
import app.deli.com.snapble.services.db.MsgRealmDb
import app.deli.com.snapble.services.xmpp.action.ChatXmppState
import app.deli.com.snapble.services.xmpp.extension.SnapbleXmppExtension
import app.deli.com.snapble.services.xmpp.model.DataMessage
import app.deli.com.snapble.services.xmpp.model.ReactRequest
import app.deli.com.snapble.services.xmpp.ultil.SnapbleXmppUtil
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.data.LocalMediaData
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.ChildReactionData
import app.deli.com.snapble.ui.main_chat.activity_chat.view.MainRoomChatActivity
import app.deli.com.snapble.ui.main_chat.chat_manager.adapter.MentionMemberAdapter
import app.deli.com.snapble.ui.main_chat.chat_manager.contract.IChatManagerContract
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomChatLongClickMenu
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomListContactView
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomPinMessageView
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines
import app.deli.com.snapble.ui.main_chat.chat_manager.data.StatusPending
import app.deli.com.snapble.ui.main_chat.chat_manager.dialog.PinMessageDialog
import app.deli.com.snapble.ui.main_chat.chat_manager.param.AllEventRequest
import app.deli.com.snapble.ui.main_chat.chat_manager.presenter.ChatMangerPresenter
import app.deli.com.snapble.ui.main_chat.core_chat.view.CoreGroupFragment
import app.deli.com.snapble.ui.main_chat.dialog.ActionDeleteEnum
import app.deli.com.snapble.ui.main_chat.dialog.ActionDeleteMessageBottomSheet
import app.deli.com.snapble.ui.main_chat.dialog.DialogReactUserBottomSheet
import app.deli.com.snapble.ui.main_chat.exts.ChatUtils
import app.deli.com.snapble.ui.main_chat.home_chat.custom.CustomBottomChatView
import app.deli.com.snapble.ui.main_chat.home_chat.custom.TypeBottomExploreData
import app.deli.com.snapble.ui.main_chat.home_chat.data.param.ChatConversationRequest
import app.deli.com.snapble.ui.main_chat.service_chat.adapter.ListChatChildAdapter
import app.deli.com.snapble.util.DateKUtils
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

import com.fenchtose.tooltip.Tooltip
import com.github.dhl.linkablelog.Log
import com.github.satoshun.coroutine.autodispose.lifecycle.autoDisposeScope

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList

import javax.inject.Inject

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.jivesoftware.smackx.chatstates.ChatState
import org.jivesoftware.smackx.muc.MultiUserChatManager

/**
 * The chat room. Messages of the open conversation live in the shared dataSet, newest first, and
 * the list is drawn bottom-up. Messages go out over XMPP; the server API keeps conversations,
 * members, pins and reacts. Most steps are the small helpers of this package, each taking the
 * fragment.
 */
class ChatManagerFragment : CoreGroupFragment(), IChatManagerView {

    /**
     * These members belong to the class rather than to an instance, so every fragment instance and
     * any outside reader sees the same message list and current conversation; initData and
     * clearDataChat empty the list.
     */
    companion object {
        const val TAG = "ChatManagerFragment"

        /**
         * Messages of the open conversation, newest first.
         */
        val dataSet: CopyOnWriteArrayList<ChatData> = CopyOnWriteArrayList()

        /**
         * Written only through setCurrentConversation and read through currentConversation.
         */
        private var conversationCurrent: UserPost? = null
        val currentConversation: UserPost?
            get() = conversationCurrent

        /**
         * Passing null clears the current conversation, as sendActionLeveConversation does when
         * leaving.
         */
        fun setCurrentConversation(data: UserPost?) {
            conversationCurrent = data
        }

        /**
         * True while a refresh of the list, started by a saved message, is pending.
         */
        var fetchingRefreshView = false

        /**
         * The last chat action asked of the activity, as a CodeChatDefinition ordinal.
         */
        var lastRequestActionChat = -1

        fun newInstance(): ChatManagerFragment = ChatManagerFragment()
    }

    /**
     * The presenter is attached in initPresenter and detached last in removePresenter.
     */
    @Inject
    lateinit var presenter: ChatMangerPresenter<IChatManagerView, IChatManagerContract>

    /**
     * Created in initAdapter; until then every call made through this nullable field is a no-op.
     */
    var adapterChat: ListChatChildAdapter? = null
    /**
     * Built over the live groupMember list, and rebuilt whenever a page of members arrives.
     */
    var adapterMembers: MentionMemberAdapter? = null

    /**
     * Copy of dataSet kept for filtering by member; filters are applied to dataSet from here.
     */
    val backupChatData: MutableList<ChatData> = CopyOnWriteArrayList()
    /**
     * The messages read from the local database when the room opened, before any server history.
     */
    var firstLocalMsg: List<DataMessage> = listOf()
    /**
     * Cancelled in removePresenter, so its work stops with the screen.
     */
    var jobFetchNew: Job? = null

    /**
     * Tracks whether the input had text at the last change, so the composing and active states go
     * out only when that changes, not on every keystroke.
     */
    var isSendTyping = false
    /**
     * Names of members who are typing. addNameTyping skips duplicates, and convertNameTypingGroup
     * joins the names, so ["x", "y"] becomes "x, y".
     */
    val listNameTyping: MutableList<String> = mutableListOf()

    /**
     * Members gathered from the paged member answers, each uuid once. The is_selected flag of a
     * member drives handleFilterMemberMsg, and the list also feeds the mention adapter and the
     * react-user sheet.
     */
    val groupMember: MutableList<UserPost> = mutableListOf()
    var statusPending: StatusPending = StatusPending.SAY_HI

    /**
     * Dismissed together with the long-click menu.
     */
    var tooltip: Tooltip? = null
    /**
     * The message the long-click menu acts on; showLongClickMenu does nothing while it is null,
     * and sendInput edits it when isEditing is set.
     */
    var modifiedMessage: ChatData? = null
    /**
     * Set by the menu's edit action and cleared after sendInput applies the edit.
     */
    private var isEditing = false
    /**
     * Set by showQuoteMessage and cleared by hideQuoteMessageText; while it is set, sendInput
     * sends the text as a quote.
     */
    private var quoteMessage: ChatData? = null

    /**
     * Text of the input as it is sent.
     */
    var realContent: String = ""

    /**
     * Picked media waiting for upload; each item carries its own chatId.
     */
    val listUpload: MutableList<LocalMediaData> = mutableListOf()
    /**
     * Counts the finished uploads. For example, with three files picked, the third answer makes it
     * 3, which is at least listUpload.size, so the photo message goes out and both fields reset.
     */
    var uploadTimes = 0

    /**
     * Null until the server's pin list arrives; refreshPinView hides the pin bar while it is null
     * or empty.
     */
    var listPinnedMessage: MutableList<DataMessage>? = null
    /**
     * The location last shared in this room.
     */
    var lastCurrent: ShareLocationData = ShareLocationData()
    /**
     * The search term used when loading further pages of events and deals.
     */
    var latestKeyword = ""
    /**
     * Every id sent by sendMarkRead is appended here.
     */
    val listIds: MutableList<String> = mutableListOf()
    /**
     * The unread count shown on the badge; tapping the badge sets it back to 0.
     */
    var isHasUnread = 0

    /**
     * Own messages can be edited or deleted for this many hours after they were sent.
     */
    val DISTANCE_TIME_DELETE_MESSAGE = 24

    /**
     * Search state; clearSearch resets all three fields.
     */
    var keySearchMessage: String? = null
    var listMessageSearch: List<DataMessage>? = null
    var positionMessageSearch = 0

    /**
     * The connection's broadcasts for the open room: a message's status, a page of archived history, a deleted message, and
     * its sign-in, on which the room asks for its history (a history asked before the sign-in gets none, and a group's room
     * asks none on opening).
     */
    private val xmppReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "MESSAGE_STATUS_RECEIVED" -> intent.getStringExtra("RECEIPT_ID")?.let {
                    // The local store is updated before the row; 1 is the status used when the
                    // broadcast carries no RECEIPT_MSG_STATUS.
                    MsgRealmDb.updateMessageState(it, intent.getIntExtra("RECEIPT_MSG_STATUS", 1))
                    notifyStateSentMessageViewViaLocalId(it, intent.getIntExtra("RECEIPT_MSG_STATUS", 1))
                }
                "RECEIVED_HISTORY_MSG" -> showHistory(intent.getParcelableArrayListExtra<DataMessage>("XMPP_ACTION_RECEIVE_DATA") ?: return, 0)
                "XMPP_ACTION_DELETE_MESSAGE" -> deleteXmppMessage(intent.getStringExtra("RECEIPT_ID"), false)
                "XMPP_CONNECTED" -> AppConstants.getMainConversationObj { callApiNormalHistory(null, it) }
            }
        }
    }

    /**
     * Non-null only between a successful start in startRecordingAudio and stopRecorder.
     */
    private var recorder: MediaRecorder? = null
    /**
     * Kept after recording stops, until doneRecordingAudio uploads it or cancelProcessRecordAudio
     * deletes it.
     */
    private var recordFile: File? = null
    /**
     * Set by resetCountRecordingTime; doneRecordingAudio measures the audio duration from it.
     */
    private var recordStartAt = 0L

    override fun getInflateView(): Int = R.layout.layout_chat_manager_fragment

    override fun getTagFragment(): String = TAG

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    /**
     * The receiver is unregistered before the presenter is detached, so no later broadcast reaches
     * the view. Stopping the recorder frees the microphone if the screen closes while recording.
     */
    override fun removePresenter() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(xmppReceiver)
        jobFetchNew?.cancel()
        stopRecorder()
        presenter.onDetach()
    }

    override fun initMenuTop() {
        updateInfoMenuTopChat()
    }

    override fun initShrinkClick() {
    }

    /**
     * The list is laid out from its newest message (reverse layout) with the input below it, so
     * both stay above the keyboard as the window resizes: nothing more to adjust.
     */
    override fun vIsDisplayKeyboard(isDisplay: Boolean, heightKeyboard: Int) = ChatManagerVIsDisplayKeyboard()

    override fun refreshLayout() {
    }

    override fun initAdapter() {
        hideBottom()
        adapterChat = ListChatChildAdapter { _, data, action -> doingActionClick(data, action) }
        requireView().findViewById<RecyclerView>(R.id.rvChat)?.apply {
            // The third argument reverses the layout, so position 0, the newest message in
            // dataSet, sits at the bottom, and scrolling to 0 shows the latest message.
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, true)
            // With no item animator, the many single-row notifyItemChanged calls redraw in place
            // without change animations.
            itemAnimator = null
            adapter = adapterChat
        }
        adapterMembers = MentionMemberAdapter(groupMember) { _, data, action -> doingActionClick(data, action) }
        requireView().findViewById<RecyclerView>(R.id.rvMembers)?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = adapterMembers
        }
    }

    override fun initData() {
        // Both lists are cleared first because dataSet is shared and may still hold the previously
        // opened conversation.
        dataSet.clear()
        backupChatData.clear()
        AppConstants.getMainConversationObj(CurrentConversationSetter)
        val uuid = AppConstants.currentUUIDChat
        // The stored messages are read on the IO scheduler and shown on the main thread; a
        // database error is only logged, and the conversation check then never runs.
        MsgRealmDb.getMessage(uuid, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                firstLocalMsg = it
                showHistory(it, 0)
                // The server is asked about the conversation only after the stored history has
                // been handed to showHistory.
                AppConstants.getMainConversationObj { user -> checkConversation(user) }
            }) { Log.d("DB_Error", it.toString()) }
    }

    /**
     * Single chats look the conversation up by the partner's jid; groups and partner chats fetch
     * their detail.
     */
    private fun checkConversation(user: UserPost) {
        // Groups fetch their detail by conversation id; every other target type is checked by the
        // jid of the current chat uuid.
        if (user.target_type == ConstantsValue.ChatMode.GROUP.mode) {
            presenter.pPerformServerGetXmppConversationDetail(XmppRoomRequest(id = user.conversationId))
        } else {
            presenter.pPerformServerCheckXmppConversation(SnapbleXmppUtil.getJid(AppConstants.currentUUIDChat))
        }
    }

    override fun initListener() {
        // These four actions must match the cases in xmppReceiver.onReceive. The receiver is
        // registered here and released in removePresenter.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(xmppReceiver, IntentFilter().apply {
            addAction("MESSAGE_STATUS_RECEIVED")
            addAction("RECEIVED_HISTORY_MSG")
            addAction("XMPP_ACTION_DELETE_MESSAGE")
            addAction("XMPP_CONNECTED")
        })
        val input = requireView().findViewById<EditText>(R.id.edtInputChat)
        input?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // For example, typing the first letter flips typing to true and sends composing,
                // and clearing the field flips it back; the mention check below runs on every
                // change.
                val typing = !s.isNullOrEmpty()
                if (typing != isSendTyping) {
                    isSendTyping = typing
                    AppConstants.getMainConversationObj(ComposingCallback(this@ChatManagerFragment))
                    AppConstants.getMainConversationObj(ActiveSendCallback(this@ChatManagerFragment))
                }
                AppConstants.getMainConversationObj(MentionTextChangedCallback(s, this@ChatManagerFragment, start, count))
            }

            override fun afterTextChanged(s: Editable?) {
                // Kept in step with the input after every edit.
                realContent = s?.toString() ?: ""
                AppConstants.getMainConversationObj(AfterTextChangedCallback(this@ChatManagerFragment))
            }
        })
        requireView().findViewById<View>(R.id.btnSendChat)?.setOnClickListener { sendInput() }
        requireView().findViewById<View>(R.id.icBackChat)?.setOnClickListener {
            // The leave action goes out before navigating back, while the current chat uuid is
            // still set.
            sendActionLeveConversation()
            vOnClickedBack()
        }
        requireView().findViewById<View>(R.id.icCallChat)?.setOnClickListener { validMainActivity(RefreshMenuTopChatCallAction) }
        requireView().findViewById<View>(R.id.icInfoChat)?.setOnClickListener {
            AppConstants.getMainConversationObj { post -> validMainActivity(DetailConversationSettingsAction(this, post)) }
        }
        requireView().findViewById<View>(R.id.icQuoteClose)?.setOnClickListener { hideQuoteMessageText() }
        requireView().findViewById<View>(R.id.viewUnread)?.setOnClickListener {
            // Position 0 is the newest message, so the badge scrolls to the bottom of the chat.
            isHasUnread = 0
            it.toGone()
            requireView().findViewById<RecyclerView>(R.id.rvChat)?.scrollToPosition(0)
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.swiHome)?.setOnRefreshListener {
            AppConstants.getMainConversationObj(LoadMoreMessageAction(this))
            // The spinner stops at once; the older messages arrive later through the callbacks.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swiHome)?.isRefreshing = false
        }
        requireView().findViewById<View>(R.id.tvRecordSend)?.setOnClickListener {
            doingActionClick(CallBackData(), ActionClick.REQUEST_SEND_RECORD_AUDIO)
        }
        requireView().findViewById<View>(R.id.tvRecordCancel)?.setOnClickListener {
            doingActionClick(CallBackData(), ActionClick.REQUEST_CANCEL_RECORD_AUDIO)
        }
        requireView().findViewById<View>(R.id.btnRecord)?.setOnClickListener {
            RecordAudioAction({ _, data, action -> doingActionClick(data, action) }, this).invoke()
        }
        requireView().findViewById<View>(R.id.icAttachment)?.setOnClickListener {
            requireView().findViewById<View>(R.id.toolAttachment)?.toVisible()
        }
        requireView().findViewById<View>(R.id.icSticker)?.setOnClickListener {
            requireView().findViewById<CustomBottomChatView>(R.id.bottomAttachment)?.apply {
                toVisible()
                initExploreData(TypeBottomExploreData.TypeSticker, false) { _, data, action -> doingActionClick(data, action) }
            }
        }
        requireView().findViewById<View>(R.id.icEventChat)?.setOnClickListener { EventExploreAction(this).invoke() }
        requireView().findViewById<View>(R.id.icDealChat)?.setOnClickListener { DealExploreAction(this).invoke() }
        requireView().findViewById<View>(R.id.icChallengeChat)?.setOnClickListener { ChallengeExploreAction(this).invoke() }
        requireView().findViewById<View>(R.id.icPostChat)?.setOnClickListener { sendActionChat(ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_POST.ordinal, Bundle()) }
        requireView().findViewById<View>(R.id.icContactChat)?.setOnClickListener { displayLimitedContactList() }
        requireView().findViewById<View>(R.id.icFileChat)?.setOnClickListener { validMainActivity(OpenFilePickerAction) }
        requireView().findViewById<View>(R.id.icLocationChat)?.setOnClickListener { validMainActivity { it.loadMap() } }
    }

    /**
     * Clicks from the adapters, dialogs and bottom sheets all end here and are handled by
     * ChatManagerDoingActionClick.
     */
    override fun doingActionClick(callback: CallBackData?, action: ActionClick?) {
        ChatManagerDoingActionClick(action, callback, this).invoke()
    }

    //region server answers
    override fun vRefreshApiResponse(method: String, result: Any?) {
        // Answers without request options go through the same dispatch with null options.
        vRefreshApiResponse(method, result, null)
    }

    /**
     * Pin, unpin, delete, link and upload answers need options, because the result alone does not
     * say which message or file it belongs to.
     */
    override fun vRefreshApiResponse(method: String, result: Any?, options: Any?) {
        when (method) {
            "ENDPOINT_SERVER_XMPP_CHECK_CONVERSATION_DETAIL" ->
                AppConstants.getMainConversationObj(ChatManagerFragmentVRefreshApiResponseCheckConversationDetail(result, this))
            "ENDPOINT_SERVER_XMPP_POST_CONVERSATION" ->
                if (result is Conversation) AppConstants.getMainConversationObj(ChatManagerFragmentVRefreshApiResponsePostConversation(result))
            "ENDPOINT_SERVER_XMPP_GET_CONVERSATION_DETAIL" ->
                if (result is Conversation) AppConstants.getMainConversationObj(ChatManagerFragmentVRefreshApiResponseConversationDetail(result, this))
            "ENDPOINT_SERVER_XMPP_GET_CONVERSATION_MUC_DETAIL" ->
                if (result is Conversation) AppConstants.getMainConversationObj(ChatManagerVRefreshApiResponse(result, this))
            "ENDPOINT_SERVER_XMPP_PIN_MESSAGE" ->
                AppConstants.getMainConversationObj(ChatManagerVRefreshApiResponsePinMessage(options, this))
            "ENDPOINT_SERVER_XMPP_UNPIN_MESSAGE" ->
                AppConstants.getMainConversationObj(ChatManagerFragmentVRefreshApiResponseUnpinMessage(options, this))
            "ENDPOINT_SERVER_XMPP_REJECT_CONVERSATION" ->
                AppConstants.getMainConversationObj(RejectConversationAction)
            "ENDPOINT_SERVER_XMPP_DELETE_MESSAGE" -> {
                val request = options as? XmppMessageRequest ?: return
                // The server's delete of type RemoveForYou is removed only for this user; any
                // other type is treated as removed for everyone.
                deleteXmppMessage(request.messageId, request.type == ActionDeleteEnum.RemoveForYou.value)
            }
            "ENDPOINT_SERVER_GET_FETCHING_URL_METADA" -> {
                val chatId = (options as? app.deli.com.snapble.ui.main_chat.chat_manager.param.FetchLinkRequest.FetchLinkParam)?.chatId
                // The row is found by the chatId of the request, and a message no longer in
                // dataSet is skipped.
                dataSet.indexOfFirst { it.chat_id == chatId }.takeIf { it >= 0 }?.let { index ->
                    dataSet[index].linkData = result as? app.deli.com.snapble.ui.main_chat.chat_manager.data.MetaDataLink
                    // linkData becomes null when the result is not a MetaDataLink, but the flag is
                    // set true in either case.
                    dataSet[index].isFetchingLinkData = true
                    adapterChat?.notifyItemChanged(index)
                }
            }
            "ENDPOINT_SERVER_UPLOAD_MEDIA" -> {
                val media = options as? LocalMediaData ?: return
                // A result that is not a String leaves serverPath empty, and the upload still
                // counts toward uploadTimes.
                media.serverPath = result as? String ?: ""
                uploadTimes += 1
                // The photo message goes out once every picked file has an address on the server.
                if (uploadTimes >= listUpload.size) createTmpPhotosMessage(media.chatId)
            }
        }
    }

    override fun <T> vRefreshGeneralData(method: String, list: List<T>, vararg options: Any?) {
        when (method) {
            "ENDPOINT_SERVER_GET_MESSAGE_HISTORY_CONVERSATION" -> {
                @Suppress("UNCHECKED_CAST")
                val messages = list.filterIsInstance<LastMessageData>()
                // The history page is processed off the main thread, in a scope tied to the view's
                // lifecycle.
                autoDisposeScope.launch(Dispatchers.IO) {
                    ChatManagerFragmentVRefreshGeneralDataMessageHistory(messages, this@ChatManagerFragment).invoke(this)
                }
            }
            "ENDPOINT_SERVER_XMPP_GET_MEMBERS" -> {
                list.filterIsInstance<UserPost>().forEach { member ->
                    if (groupMember.none { it.uuid == member.uuid }) groupMember.add(member)
                }
                adapterMembers = MentionMemberAdapter(groupMember) { _, data, action -> doingActionClick(data, action) }
                requireView().findViewById<RecyclerView>(R.id.rvMembers)?.adapter = adapterMembers
            }
            "ENDPOINT_SERVER_XMPP_LIST_PIN_MESSAGE" -> {
                // Each pin's stored XML is parsed back into a message, pins without XML are
                // dropped, and the list is sorted with DataMessagePinnedAtComparator.
                listPinnedMessage = list.filterIsInstance<XmppPinMessage>().mapNotNull { pin -> pin.xml?.let { SnapbleXmppUtil.toMessageObject(it) } }
                    .sortedWith(DataMessagePinnedAtComparator()).toMutableList()
                refreshPinView()
            }
            "ENDPOINT_SERVER_GET_LIST_OPENING_CHALLENGES" ->
                requireView().findViewById<CustomBottomChatView>(R.id.bottomAttachment)
                    ?.refreshListExploreData(TypeBottomExploreData.TypeChallenge, list)
        }
    }

    override fun vRefreshListData(method: String, list: List<EventData>?) {
        when (method) {
            "ENDPOINT_SERVER_GET_SEARCHING_ALL_EVENT" ->
                requireView().findViewById<CustomBottomChatView>(R.id.bottomAttachment)
                    ?.refreshListExploreData(TypeBottomExploreData.TypeEvent, list)
            "ENDPOINT_SERVER_GET_SEARCHING_PROMOTION" ->
                requireView().findViewById<CustomBottomChatView>(R.id.bottomAttachment)
                    ?.refreshListExploreData(TypeBottomExploreData.TypeDeal, list)
        }
    }

    override fun vRefreshPagination(method: String, pagination: Pagination) {
        // The pagination is stored before it is handled.
        updateLocalPagination(method, pagination)
        when (method) {
            "ENDPOINT_SERVER_XMPP_GET_MEMBERS" -> {
                AppConstants.getMainConversationObj(ChatManagerFragmentVRefreshPaginationMembers(pagination, this))
                // The next page of members follows until the last one is in.
                if (pagination.current_page < pagination.total_page) {
                    AppConstants.getMainConversationObj(ChatManagerFragmentVRefreshPaginationNextMembersPage(this, pagination.current_page + 1))
                }
            }
        }
    }
    //endregion

    //region sending
    private fun sendInput() {
        val input = requireView().findViewById<EditText>(R.id.edtInputChat) ?: return
        val text = input.text?.toString() ?: ""
        val modified = modifiedMessage
        when {
            // The edit branch comes before the blank check, so ModifiedMessageTextCheck decides
            // what to do with empty edited text.
            isEditing && modified != null -> {
                // Starts true; if ModifiedMessageTextCheck sets it false, the method returns and
                // keeps both the input and the edit state.
                val isModify = Ref.BooleanRef().apply { element = true }
                ModifiedMessageTextCheck(text, this, isModify).invoke(modified)
                if (!isModify.element) return
                AppConstants.getMainConversationObj { post ->
                    ModifiedChatDataUpdater(post, this, post, text.trim()).invoke(modified.also { it.text = text.trim() })
                    presenter.pPerformServerEditXmppMessage(
                        XmppMessageRequest(conversationId = post.conversationId, messageId = modified.chat_id, content = text.trim())
                    )
                }
                isEditing = false
                modifiedMessage = null
            }
            // Whitespace-only input returns here and leaves the field as it was.
            text.isBlank() -> return
            quoteMessage != null -> QuotedMessageCreator(UserPost(), this).invoke(quoteMessage!!)
            else -> createTmpTextMessage(text)
        }
        // The input is cleared only for branches that did not return.
        input.setText("")
    }

    private fun newChat(contentType: String, text: String? = null, attachment: ChatAttachmentData? = null): ChatData {
        // The id is the UUID with the current nanoTime appended, so two messages built in a row
        // get different ids.
        val chat = ChatData(
            chat_id = getUUID() + System.nanoTime(),
            text = text,
            content_type = contentType,
            date_created = DateKUtils.generateDateCreateAt(),
            attachment = attachment
        )
        // action_time falls back to the current time when no creation date was generated.
        chat.action_time = chat.date_created ?: System.currentTimeMillis()
        chat.action_user = UserPost(AppConstants.currentUserUUID, AppConstants.currentUserName ?: "", avatar = AppConstants.currentUserAvatar)
        // State 1 is the same value notifyStateResendMessage sets when a message is sent again.
        chat.state = 1
        return chat
    }

    /**
     * Shows the message at once, then hands it to XMPP and to the local store.
     */
    private fun postChat(chat: ChatData) {
        // The message is shown first, then sent, so it appears before the network responds.
        addLocalItemChat(chat, AppConstants.currentUserUUID)
        detectActionCreateMessage(chat)
    }

    fun detectActionCreateMessage(chat: ChatData) {
        AppConstants.getMainConversationObj(CreateMessageAction(chat, chat, this))
        // The helper returns a pair: index 0 holds the extension list and index 1 the string sent
        // with it. The chat_id goes along, and status broadcasts are matched back by chat_id or
        // local_id.
        val extension = SnapbleXmppUtil.createListExtensionChat(chat, activity)
        @Suppress("UNCHECKED_CAST")
        SnapbleXmppUtil.send(
            activity, AppConstants.currentUUIDChat,
            extension[0] as ArrayList<SnapbleXmppExtension>, extension[1] as String, chat.chat_id
        )
    }

    fun createTmpTextMessage(text: String) =
        postChat(newChat(ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_TEXT.type, text.trim()))

    fun createTmpTextMessageQuote(content: String, userCreated: UserPost?, quotedText: String?, quotedId: String?, text: String) {
        // The quote holds the quoted sender, message id and text, and goes out as the attachment
        // of the new text message.
        val quote = QuoteData(
            sender_name = userCreated?.name, user_created = userCreated, messageId = quotedId, content = quotedText
        )
        postChat(newChat(ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_QUOTE.type, text.trim(), ChatAttachmentData(quote = quote)))
    }

    fun createTmpModifiedTextMessage(content: String, currentUser: UserPost, text: String, chatId: String?) {
        // The row is changed in place and marked edited; an id not among the loaded messages is
        // ignored.
        val index = dataSet.indexOfFirst { it.chat_id == chatId }
        if (index >= 0) {
            dataSet[index].text = text
            dataSet[index].isEdited = true
            adapterChat?.notifyItemChanged(index)
        }
    }

    fun createTmpStickerMsg(sticker: StickerData) =
        postChat(newChat(ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_STICKER.type, attachment = ChatAttachmentData(sticker = sticker)))

    fun createTmpShareLocationMessage(location: ShareLocationData) {
        lastCurrent = location
        postChat(newChat(ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_LOCATION.type, attachment = ChatAttachmentData(location = location)))
    }

    fun createTmpPostMessage(post: PostDetail) =
        postChat(newChat(ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_POST.type, attachment = ChatAttachmentData(post = post)))

    fun createTmpContactMessage(contactInfo: ContactInfo) =
        postChat(newChat(ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_CONTACT.type, attachment = ChatAttachmentData(contact = contactInfo)))

    fun createTmpEventMessage(event: EventData, user: UserPost) =
        postChat(newChat(ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_EVENT.type, attachment = ChatAttachmentData(event = event)))

    fun createTmpPromotionMessage(event: EventData, user: UserPost) =
        postChat(newChat(ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_PROMOTION.type, attachment = ChatAttachmentData(promotion = event)))

    fun createTmpChallengeMessage(challenge: ChallengeData, user: UserPost) =
        postChat(newChat(ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_CHALLENGE.type, attachment = ChatAttachmentData(challenge = challenge)))

    private fun createTmpPhotosMessage(chatId: String) {
        // Each uploaded file becomes an image entry with the address the server returned.
        val images = listUpload.map { app.deli.com.snapble.data.network.response.NewImageData(path = it.serverPath) }
        val chat = newChat(ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_PHOTO_XMPP.type, attachment = ChatAttachmentData(images = images))
        // An empty chatId keeps the id that newChat generated.
        if (chatId.isNotEmpty()) chat.chat_id = chatId
        // The list and counter are reset before posting, so the next batch of picks starts fresh.
        listUpload.clear()
        uploadTimes = 0
        postChat(chat)
    }

    /**
     * Writes the "pinned" / "unpinned" line into the conversation as a headline message.
     */
    fun createTmpHeadlineMessage(uuid: String?, headlineMessageId: String?, dateCreateAt: Long?, pinMsgId: String?, isPin: Boolean) {
        val type = if (isPin) ChatDefines.TypeChatRequestMessageDefinition.STR_HEADLINE_PIN_MESSAGE.type
        else ChatDefines.TypeChatRequestMessageDefinition.STR_HEADLINE_UNPIN_MESSAGE.type
        // The server's id and date are used when given, otherwise the generated ones.
        val chat = newChat(type, attachment = ChatAttachmentData(pinMsgId = pinMsgId))
        chat.chat_id = headlineMessageId ?: chat.chat_id
        chat.date_created = dateCreateAt ?: chat.date_created
        chat.action_type = type
        // The headline is only added to the list here; nothing is sent over XMPP.
        addLocalItemChat(chat, AppConstants.currentUserUUID)
    }

    fun shareAttachmentLocation(location: ShareLocationData) = createTmpShareLocationMessage(location)

    fun uploadMedia(media: LocalMediaData) {
        // Each pick gets its own chatId and joins listUpload; the server's answer comes back in
        // vRefreshApiResponse with this media as its options.
        media.chatId = getUUID() + System.nanoTime()
        listUpload.add(media)
        uploadTimes = 0
        presenter.pServerUploadFileMedia(requireContext(), File(media.path), media)
    }

    fun uploadFile(uri: String) {
        // Uses the URI's path, or the raw string when parsing yields no path. A draft file message
        // travels with the upload.
        val path = Uri.parse(uri).path ?: uri
        presenter.pServerUploadCommonFiles(requireContext(), File(path), newChat(ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_FILES_XMPP.type))
    }

    fun notifyUploadDone(method: String, url: String, tmpDataChat: String) {
        // The draft was serialized as JSON before the upload. If parsing yields null, nothing is
        // posted; otherwise the uploaded address becomes its text.
        val chat = com.google.gson.Gson().fromJson(tmpDataChat, ChatData::class.java) ?: return
        chat.text = url
        postChat(chat)
    }

    fun sendActionChat(code: Int, bundle: Bundle) {
        // The code and bundle are handed to the main activity's getResult.
        validMainActivity { it.getResult(code, bundle) }
    }

    fun sendActionLeveConversation() {
        // The room is told before the current conversation is cleared.
        SnapbleXmppUtil.sendXmppAction(activity, AppConstants.currentUUIDChat, "ACTION_LEAVE_CONVERSATION")
        setCurrentConversation(null)
    }
    //endregion

    //region receiving
    fun handleReceiveMessage(data: ChatData) {
        AppConstants.getMainConversationObj(ReceiveMessageCallback(data, this))
    }

    /**
     * A LastMessageData goes through the same receive path as any ChatData.
     */
    fun emitNewMessage(message: LastMessageData) = handleReceiveMessage(message)

    fun addLocalItemChat(item: ChatData, userId: String?) {
        // A message already in the list, matched by chat_id, is ignored, so a repeated delivery
        // does not show twice.
        if (dataSet.any { it.chat_id == item.chat_id }) return
        AppConstants.getMainConversationObj(LocalItemChatUserSetup(item, this))
        AppConstants.getMainConversationObj(NormalChatFlagCopier(item))
        // The message is added to both lists, so a member filter rebuilt from backupChatData still
        // contains it.
        dataSet.add(0, item)
        backupChatData.add(0, item)
        // The adapter receives a copy of dataSet, so later edits to dataSet reach the screen only
        // on the next submit or notify.
        adapterChat?.submitList(dataSet.toMutableList())
        DisplayEmptyMessageAction(this).invoke()
        // Only the user's own messages scroll the list to the newest message, so a message from
        // someone else does not move the view while older messages are being read.
        if (userId == AppConstants.currentUserUUID) requireView().findViewById<RecyclerView>(R.id.rvChat)?.scrollToPosition(0)
    }

    fun addNearMessage() {
        // Reloads every stored message of the current chat and shows them again.
        MsgRealmDb.getMessage(AppConstants.currentUUIDChat, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showHistory(it, 0) }) { Log.d("DB_Error", it.toString()) }
    }

    fun updateListChatOnRam(id: String) {
        ChatManagerUpdateListChatOnRam(id, AppConstants.currentUUIDChat, this).invoke()
    }

    fun updateListMarkAsRead(list: List<ChatData>) = updateListMarkAsRead(list, this)

    fun notifyStateSentMessageViewViaLocalId(localId: String, state: Int) {
        // A status may name either the id the message was sent with or its local id, so both are
        // checked.
        val index = dataSet.indexOfFirst { it.chat_id == localId || it.local_id == localId }
        if (index < 0) return
        ReceiptStatusAction(this, Ref.IntRef().apply { element = index }, state, dataSet[index].chat_id ?: localId).invoke()
        adapterChat?.notifyItemChanged(index)
    }

    override fun vCreateMessageState(localId: String?, state: Int) {
        localId?.let { notifyStateSentMessageViewViaLocalId(it, state) }
    }

    /**
     * Puts the row back to state 1, as when it was first created.
     */
    fun notifyStateResendMessage(chatId: String?) {
        val index = dataSet.indexOfFirst { it.chat_id == chatId }
        if (index < 0) return
        dataSet[index].state = 1
        adapterChat?.notifyItemChanged(index)
    }

    fun editXmppMessage(request: XmppMessageRequest) {
        val index = dataSet.indexOfFirst { it.chat_id == request.messageId }
        if (index < 0) return
        dataSet[index].text = request.content
        dataSet[index].isEdited = true
        adapterChat?.notifyItemChanged(index)
    }

    fun updateReactMessage(react: ReactRequest) {
        // For example, if u1 has reacted with like and u2 adds like, like holds [u1, u2]. If u1
        // then removes it, like holds [u2]; when u2 also removes it, the like entry is dropped.
        val index = dataSet.indexOfFirst { it.chat_id == react.msgId }
        if (index < 0) return
        val chat = dataSet[index]
        val reacts = chat.list_react.toMutableList()
        val current = reacts.firstOrNull { it.uuid == react.reactId }
        val user = UserPost(react.actionUserId, react.actionUserName ?: "")
        if (react.action == "remove") {
            // Remove takes the user out of that react, then drops every react left with no users.
            current?.let { it.usersReact = it.usersReact.filterNot { u -> u.uuid == react.actionUserId } }
            reacts.removeAll { it.usersReact.isEmpty() }
        } else if (current != null) {
            // An add is ignored when the user is already in that react.
            if (current.usersReact.none { it.uuid == react.actionUserId }) current.usersReact = current.usersReact + user
        } else {
            // A react id not yet on the message starts a new entry with just this user; a null id
            // becomes "".
            reacts.add(ChildReactionData(uuid = react.reactId ?: "", usersReact = listOf(user)))
        }
        chat.list_react = reacts
        adapterChat?.notifyItemChanged(index)
    }

    /**
     * The current user's react on a message: the same react again takes it back.
     */
    fun updateModifiedReactMessage(reactData: ChildReactionData, chatId: String, list: MutableList<ChatData>) {
        val index = list.indexOfFirst { it.chat_id == chatId }
        if (index < 0) return
        val chat = list[index]
        val reacts = chat.list_react.toMutableList()
        // The user first leaves whichever react they had, so each user holds at most one react per
        // message.
        val mine = reacts.firstOrNull { r -> r.usersReact.any { it.uuid == AppConstants.currentUserUUID } }
        val me = UserPost(AppConstants.currentUserUUID, AppConstants.currentUserName ?: "")
        mine?.let { it.usersReact = it.usersReact.filterNot { u -> u.uuid == me.uuid } }
        // For example, a user with like who taps love is moved to love and the action is "add";
        // tapping like again when holding like only removes it and the action is "remove".
        val action = if (mine?.uuid == reactData.uuid) "remove" else "add"
        if (action == "add") {
            val same = reacts.firstOrNull { it.uuid == reactData.uuid }
            if (same != null) same.usersReact = same.usersReact + me
            else reacts.add(reactData.copy(usersReact = listOf(me)))
        }
        reacts.removeAll { it.usersReact.isEmpty() }
        chat.list_react = reacts
        // The flag records whether the user ends up with a react, and the server request follows
        // with the same action.
        chat.isSelfReact = action == "add"
        adapterChat?.notifyItemChanged(index)
        AppConstants.getMainConversationObj(NormalReactRequester(action, this, chatId, reactData.uuid))
    }
    //endregion

    //region list
    fun showHistory(messages: List<DataMessage>, scrollPosition: Int = -1) {
        // The default position -1 is passed when no scroll position is given.
        autoDisposeScope.launch(Dispatchers.IO) { showHistoryLoad(messages, this@ChatManagerFragment, scrollPosition) }
    }

    fun refreshStatusMessages(list: MutableList<ChatData>) {
        // The list is sorted in place; lists of zero or one message are left alone.
        if (list.size > 1) list.sortWith(RefreshStatusMessagesComparator<ChatData>())
    }

    fun updateHeadAndEndMsg(list: MutableList<ChatData>) {
        // The list is newest first, so index + 1 is the older neighbour. The || stops before
        // reading past either end. For [B, A, A], index 2 is a header only, index 1 is an end
        // only, and index 0 is both.
        list.forEachIndexed { index, chat ->
            chat.isHeaderThread = index == list.size - 1 || list[index + 1].action_user?.uuid != chat.action_user?.uuid
            chat.isEndThread = index == 0 || list[index - 1].action_user?.uuid != chat.action_user?.uuid
        }
    }

    fun displayDefaultEmptyMessage() {
        requireView().findViewById<View>(R.id.viewEmptyChat)?.apply { if (dataSet.isEmpty()) toVisible() else toGone() }
    }

    fun displayUnreadMessages() {
        requireView().findViewById<ConstraintLayout>(R.id.viewUnread)?.toVisible()
        requireView().findViewById<AppCompatTextView>(R.id.tvUnreadCount)?.text = isHasUnread.toString()
    }

    fun checkLastMessage(index: Int) {
        // Only a call with index 0 marks the newest message read in the local store.
        if (index == 0) dataSet.firstOrNull()?.let { MsgRealmDb.markRead(it.chat_id) }
    }

    fun clearDataChat() {
        dataSet.clear()
        backupChatData.clear()
        adapterChat?.submitList(mutableListOf())
    }

    fun deleteXmppMessage(messageId: String?, isForYou: Boolean) {
        // A null id does nothing. The message leaves the local store first, then the list is
        // updated off the main thread.
        messageId ?: return
        MsgRealmDb.deleteMessage(messageId)
        autoDisposeScope.launch(Dispatchers.IO) {
            deleteXmppMessageAsync(Ref.IntRef(), dataSet, isForYou, this@ChatManagerFragment, messageId)
        }
    }

    /**
     * Returns false when the message is not among the loaded ones.
     */
    fun scrollToMessage(chatId: String?): Boolean {
        val index = dataSet.indexOfFirst { it.chat_id == chatId }
        if (index < 0) return false
        // Smooth-scrolls to the message's index in the newest-first list.
        requireView().findViewById<RecyclerView>(R.id.rvChat)?.smoothScrollToPosition(index)
        return true
    }

    fun handleShowSearch(messageId: String?, message: DataMessage?, keyword: String) {
        keySearchMessage = keyword
        // The given messageId is used first, and the found message's id only when messageId is
        // null.
        scrollToMessage(messageId ?: message?.id)
    }

    fun clearSearch() {
        keySearchMessage = null
        listMessageSearch = null
        positionMessageSearch = 0
    }

    fun handleFilterMemberMsg() {
        // For example, with no member selected every message comes back from backupChatData; with
        // one member selected, only that member's messages remain.
        val selected = groupMember.filter { it.is_selected }.map { it.uuid }
        dataSet.clear()
        dataSet.addAll(if (selected.isEmpty()) backupChatData else backupChatData.filter { it.action_user?.uuid in selected })
        adapterChat?.submitList(dataSet.toMutableList())
        DisplayEmptyMessageAction(this).invoke()
    }

    fun updateChatItemHasDownload(view: View, isDownloaded: Boolean, isDone: Boolean) {
        // The row shows as downloaded once the file is there, and takes taps again once the
        // download has ended.
        view.isSelected = isDownloaded
        view.isEnabled = isDone
    }

    fun notifyFetchAvaThumbDataMessage(itemId: String, chatId: String?, bitmap: Bitmap) {
        val index = dataSet.indexOfFirst { it.chat_id == chatId || it.chat_id == itemId }
        // The bitmap is not stored here; the row matching either id is only redrawn.
        if (index >= 0) adapterChat?.notifyItemChanged(index)
    }
    //endregion

    //region conversation state
    fun updateInfoMenuTopChat() {
        AppConstants.getMainConversationObj { post ->
            requireView().findViewById<AppCompatTextView>(R.id.lbMenuChatTitle)?.text = post.groupName ?: post.name
            requireView().findViewById<AppCompatTextView>(R.id.tvChatActiveStatus)?.text =
                if (post.target_type == ConstantsValue.ChatMode.GROUP.mode)
                    // Groups show a pluralised member count; other chats show an empty status.
                    resources.getQuantityString(R.plurals.lb_group_member, post.member, post.member)
                else ""
        }
    }

    fun callApiNormalHistory(fromTime: Long?, user: UserPost) {
        // Asks for history before the given time, or before now when fromTime is null, from the
        // user's uuid or else the current chat.
        SnapbleXmppUtil.sendXmppAction(
            activity, user.uuid ?: AppConstants.currentUUIDChat, "GET_HISTORY_MESSAGE",
            arrayOf((fromTime ?: DateKUtils.generateDateCreateAt()).toString())
        )
    }

    fun requestHistoryMessage(page: Int) {
        AppConstants.getMainConversationObj { post ->
            presenter.iPerformServerGetMessageHistoryConversation(
                ChatConversationRequest.MessageHistoryConversation(post.conversationId, post.target_type, dataSet.lastOrNull()?.action_time?.toString() ?: "", page)
            )
        }
    }

    fun requestLoadMoreSharingData(type: TypeBottomExploreData, page: Int) {
        // Challenges load opening challenges; every other type loads the event search with
        // latestKeyword.
        when (type) {
            is TypeBottomExploreData.TypeChallenge -> presenter.pPerformServerGetListOpeningChallenges(
                app.deli.com.snapble.data.network.param.challenges.ChallengeRequest.GetOpeningChallenges(page = page)
            )
            else -> presenter.pPerformServerGetSearchingListAllEvent(AllEventRequest.SearchAllEvent(search = latestKeyword, page = page))
        }
    }

    fun getPinMessage(user: UserPost) {
        // Pins are requested only for a conversation that has an id.
        user.conversationId?.let { presenter.pPerformServerXmppListPinMessage(it) }
    }

    fun updatePinMessage(pinMsgId: String?, isPin: Boolean) {
        // A pin for a message not among the loaded ones changes nothing.
        val index = dataSet.indexOfFirst { it.chat_id == pinMsgId }
        if (index < 0) return
        dataSet[index].isPinedMsg = isPin
        adapterChat?.notifyItemChanged(index)
    }

    fun addListPinMessage(pinMsgId: String?) {
        // The pinned message is read from the local store and put at the front of the pin list,
        // which is created if still null.
        MsgRealmDb.getMessage(pinMsgId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val list = listPinnedMessage ?: mutableListOf()
                list.add(0, it)
                listPinnedMessage = list
                refreshPinView()
            }) { Log.d("DB_Error", it.toString()) }
    }

    fun removeListPinMessage(pinMsgId: String?) {
        listPinnedMessage?.removeAll { it.id == pinMsgId }
        refreshPinView()
    }

    private fun refreshPinView() {
        val pinView = requireView().findViewById<CustomPinMessageView>(R.id.viewPinMessage) ?: return
        val list = listPinnedMessage
        if (list.isNullOrEmpty()) {
            pinView.toGone()
            return
        }
        pinView.toVisible()
        // Each pinned message is converted to ChatData for display. Unpin goes through the pin
        // header dialog on the main activity, and every other click goes to doingActionClick.
        pinView.updateList(list.map { SnapbleXmppUtil.toChatData(it, null, false) }.toMutableList()) { _, data, action ->
            if (action == ActionClick.CHAT_UN_PIN_MSG) validMainActivity(SetUIPinHeaderDialogAction(this, data, action))
            else doingActionClick(data, action)
        }
    }

    fun showDiloagPinMessage() {
        activity?.let {
            PinMessageDialog(listPinnedMessage ?: listOf()) { _, data, action -> doingActionClick(data, action) }
                .show(it.supportFragmentManager, PinMessageDialog::class.java.simpleName)
        }
    }

    fun cachesMemberOfGroup(total: Int, conversationId: String?) {
        // The count is set on the conversation and also stored under a key built from the
        // conversation id.
        AppConstants.getMainConversationObj { it.member = total }
        conversationId?.let { updateCurrentData("MEMBER_OF_GROUP_$it", total) }
    }

    fun initListenGroupPresent() {
        AppConstants.getMainConversationObj { post ->
            val jid = SnapbleXmppUtil.createSmackJid(post.uuid) ?: return@getMainConversationObj
            val connection = app.deli.com.snapble.services.xmpp.SnapleXmppConnection.connection ?: return@getMainConversationObj
            val muc = MultiUserChatManager.getInstanceFor(connection).getMultiUserChat(jid)
            muc.addParticipantStatusListener(GroupPresentStatusListener(post, muc, this))
        }
    }

    fun sendXmppActive() {
        SnapbleXmppUtil.send(activity, AppConstants.currentUUIDChat, ChatXmppState(ChatState.active))
    }

    fun sendXmppComposing() {
        SnapbleXmppUtil.send(activity, AppConstants.currentUUIDChat, ChatXmppState(ChatState.composing))
    }

    fun sendSubscribe() = SnapbleXmppUtil.sendSubscribe(activity, AppConstants.currentUUIDChat)

    fun sendApprove() = SnapbleXmppUtil.sendApprove(activity, AppConstants.currentUUIDChat)

    fun sendMarkRead(chatId: String?, targetType: Int) {
        // The read mark goes to the local store, to listIds and to the server, in that order.
        MsgRealmDb.markRead(chatId)
        chatId?.let { listIds.add(it) }
        AppConstants.getMainConversationObj { post ->
            presenter.pPerformServerXmppMessageMarkRead(XmppMessageRequest(conversationId = post.conversationId, messageId = chatId))
        }
    }

    /**
     * Marks the newest message of others as read, once the list shows it.
     */
    fun processSendMarkReadMessage() {
        val user = Ref.ObjectRef<UserPost>()
        AppConstants.getMainConversationObj(ProcessSendMarkReadMessageAction(user))
        // The first match in the newest-first list is the newest unread message from someone else.
        val newest = dataSet.firstOrNull { it.action_user?.uuid != AppConstants.currentUserUUID && it.is_read != 1 } ?: return
        // The message is flagged read before sending, so a second call does not send it again.
        newest.is_read = 1
        // The target type comes from the conversation when one was found, otherwise from the
        // message.
        sendMarkRead(newest.chat_id, user.element?.target_type ?: newest.target_type)
    }

    fun setPaddingTyping(isTyping: Boolean) {
        requireView().findViewById<RecyclerView>(R.id.rvChat)?.apply {
            val extra = if (isTyping) resources.getDimensionPixelSize(R.dimen._24sdp) else 0
            // Only the bottom padding changes, making room for the typing line; the other paddings
            // are kept.
            setPadding(paddingLeft, paddingTop, paddingRight, extra)
        }
    }

    fun addNameTyping(name: String) {
        if (!listNameTyping.contains(name)) listNameTyping.add(name)
    }

    fun convertNameTypingGroup(): String = listNameTyping.joinToString(", ")
    //endregion

    //region menus and tools
    fun closeLongClickMenu() {
        requireView().findViewById<CustomChatLongClickMenu>(R.id.longClickMenu)?.toGone()
        tooltip?.dismiss()
    }

    private fun showLongClickMenu(view: View?, isOtherMessage: Boolean) {
        val message = modifiedMessage ?: return
        val menuView = requireView().findViewById<CustomChatLongClickMenu>(R.id.longClickMenu) ?: return
        val menu = Ref.ObjectRef<CustomChatLongClickMenu>().apply { element = menuView }
        val isShowMenu = Ref.BooleanRef().apply { element = true }
        menuView.toVisible()
        // Messages from others get that menu's own variant.
        if (isOtherMessage) menuView.displayMenuModifiedOtherMessage()
        LongClickMenuHandler(isOtherMessage, menu, isShowMenu, this).invoke(message)
        // The handler may set isShowMenu to false, and then the menu is hidden again.
        if (!isShowMenu.element) menuView.toGone()
        // The react popup is told whether the message is the user's own.
        ShowPopUpReactListener(view, !isOtherMessage, this).invoke(message)
        menuView.setAction(
            reply = { closeLongClickMenu(); showQuoteMessage(message) },
            forward = {
                closeLongClickMenu()
                val bundle = Bundle()
                bundle.putString(ChatDefines.KeyChatDefinition.KEY_CHAT_FORWARD_ATTACHMENT.name, com.google.gson.Gson().toJson(message))
                AppConstants.getMainConversationObj(ForwardBundleCallback(bundle))
                vOpenForwardAttachmentChatFragment(bundle)
            },
            copy = {
                closeLongClickMenu()
                (context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
                    ?.setPrimaryClip(ClipData.newPlainText("chat", message.text))
                validMainActivity(CopiedTextToastCallback(this))
            },
            remove = { closeLongClickMenu(); deleteNormalChat(message) },
            dismiss = { closeLongClickMenu() },
            pin = { closeLongClickMenu(); AppConstants.getMainConversationObj(PinMessageAction(this, message)) },
            edit = {
                closeLongClickMenu()
                isEditing = true
                requireView().findViewById<EditText>(R.id.edtInputChat)?.setText(message.text)
            }
        )
    }

    private fun deleteNormalChat(message: ChatData) {
        val conversationId = Ref.ObjectRef<String>()
        val messageId = Ref.ObjectRef<String>()
        val unSendOnly = Ref.BooleanRef()
        // The conversation id, message id and unsend-only flag are captured before the sheet
        // opens, so the sheet's actions use them.
        AppConstants.getMainConversationObj(ConversationIdCapture(conversationId))
        MessageIdCapture(messageId).invoke(message)
        UnSendOnlyUpdater(unSendOnly).invoke(message)
        activity?.let {
            ActionDeleteMessageBottomSheet(ChatUtils.checkChatSingle(AppConstants.currentUUIDChat), !unSendOnly.element) { action ->
                when (action) {
                    // UnSend deletes through DeleteChatAction, while RemoveForYou only removes the
                    // message locally; other choices do nothing.
                    ActionDeleteEnum.UnSend -> DeleteChatAction(this, conversationId, messageId).invoke(message)
                    ActionDeleteEnum.RemoveForYou -> deleteXmppMessage(message.chat_id, true)
                    else -> {
                    }
                }
            }.show(it.supportFragmentManager, ActionDeleteMessageBottomSheet::class.java.simpleName)
        }
    }

    /**
     * The four entry points differ only in whether the message belongs to someone else.
     */
    fun showModifiedOwnedText(view: View?) = showLongClickMenu(view, false)

    fun showModifiedOtherText(view: View?) = showLongClickMenu(view, true)

    fun showModifiedMessageOwnerMedia(view: View?) = showLongClickMenu(view, false)

    fun showModifiedOtherMessageMedia(view: View?) = showLongClickMenu(view, true)

    private fun showQuoteMessage(message: ChatData) {
        quoteMessage = message
        requireView().findViewById<View>(R.id.viewQuoteMessage)?.toVisible()
        requireView().findViewById<AppCompatTextView>(R.id.lbQuoteMessageContent)?.text = message.text
        // The sender's name is filled in by QuoteSenderNameAction.
        QuoteSenderNameAction(this, message).invoke("", "")
    }

    fun hideQuoteMessageText() {
        quoteMessage = null
        requireView().findViewById<View>(R.id.viewQuoteMessage)?.toGone()
    }

    fun detectMention(s: CharSequence?, end: Int) {
        s ?: return
        // For example, in "hi @an" with end 6, '@' is at 3 and is preceded by a space, so members
        // are filtered by "an". "mail@x" stops because the '@' follows a letter, and "@an b" stops
        // on the space.
        val at = s.subSequence(0, end.coerceAtMost(s.length)).lastIndexOf('@')
        if (at < 0 || (at > 0 && !s[at - 1].isWhitespace())) return
        val filter = s.subSequence(at + 1, end.coerceAtMost(s.length)).toString()
        if (filter.contains(' ')) return
        requireView().findViewById<RecyclerView>(R.id.rvMembers)?.toVisible()
        adapterMembers?.filter?.filter(filter)
    }

    fun showReactUserList(reacts: MutableList<ChildReactionData>?) {
        activity?.let {
            // Users who reacted are resolved against the group members.
            DialogReactUserBottomSheet(reacts ?: listOf(), groupMember)
                .show(it.supportFragmentManager, DialogReactUserBottomSheet.TAG)
        }
    }

    fun openWebView(url: String) {
        val web = app.deli.com.snapble.ui.main.explore_event_detail.custom.CustomWebView(requireContext())
        // The web view is laid over the chat container and removes itself through the close
        // callback.
        requireView().findViewById<ConstraintLayout>(R.id.containerChat)?.addView(web)
        web.initWebView(url)
        web.onClose(OpenWebViewRemoveAction(this, web))
    }

    fun permissionDownload(attachment: ChatAttachmentData, view: View?) {
        val isDownloading = Ref.BooleanRef()
        val name = Ref.ObjectRef<String?>().apply { element = attachment.docs?.name }
        // Without a document path nothing happens. A null name becomes "", and a null download
        // result counts as false.
        val link = attachment.docs?.path ?: return
        val callback = DownloadStateCallback(isDownloading, view, this, name)
        vDownloadFile(link, name.element ?: "", attachment.docs?.type ?: "") { callback(it ?: false) }
    }

    fun displayLimitedContactList() {
        // Pull-to-refresh is switched off while the contact list is open.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swiHome)?.isEnabled = false
        requireView().findViewById<CustomListContactView>(R.id.contactAttachment)?.apply {
            toVisible()
            displayView(ContactActionHandler(this@ChatManagerFragment))
        }
    }

    fun openBottomAttachmentFull(type: TypeBottomExploreData) {
        requireView().findViewById<CustomBottomChatView>(R.id.bottomAttachmentFull)?.apply {
            toVisible()
            displayFullBottomView()
            initExploreData(type, true) { _, data, action -> doingActionClick(data, action) }
        }
    }

    fun toggleInfoBottom(bottom: CustomBottomChatView?, container: ConstraintLayout?, isShow: Boolean, delay: Long) {
        bottom ?: return
        // Showing is immediate; hiding is posted after delay milliseconds.
        if (isShow) bottom.toVisible()
        else bottom.postDelayed(ToggleInfoBottomGone(bottom), delay)
    }

    fun closeBottomWhenClickedBack(callback: () -> Unit) {
        // Both bottom panels are hidden before the callback runs.
        actionCloseBottomAttachmentView()
        requireView().findViewById<View>(R.id.bottomAttachmentFull)?.toGone()
        callback()
    }

    fun actionCloseBottomAttachmentView() {
        requireView().findViewById<View>(R.id.bottomAttachment)?.toGone()
    }

    fun actionCloseAttachmentSticker() = actionCloseBottomAttachmentView()

    fun processCloseTool() {
        requireView().findViewById<View>(R.id.toolAttachment)?.toGone()
        ProcessCloseToolAction.invoke()
    }

    fun processRecordAudioTool() {
        requireView().findViewById<View>(R.id.viewRecordAudio)?.toGone()
    }

    fun resetCountRecordingTime() {
        recordStartAt = System.currentTimeMillis()
    }

    fun startRecordingAudio() {
        // Each recording gets a new file in the app cache, named by the current time.
        val file = File(requireContext().cacheDir, "audio_${System.currentTimeMillis()}.m4a")
        recordFile = file
        var started = false
        recorder = MediaRecorder().apply {
            // The source, format, encoder and output file must be set in this order before
            // prepare.
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(file.absolutePath)
            started = runCatching {
                prepare()
                start()
            }.onFailure {
                Log.d(TAG, it.toString())
                release()
            }.isSuccess
        }
        // On failure the recorder has been released, and the fields and the file are cleared, so
        // the recording panel is not shown.
        if (!started) {
            recorder = null
            recordFile = null
            file.delete()
            return
        }
        requireView().findViewById<View>(R.id.viewRecordAudio)?.toVisible()
    }

    private fun stopRecorder() {
        // stop throws when nothing was recorded, so it is caught, and release runs either way.
        recorder?.let { runCatching { it.stop() } ; it.release() }
        recorder = null
    }

    fun doneRecordingAudio() {
        stopRecorder()
        processRecordAudioTool()
        // Without a recorded file there is nothing to upload.
        val file = recordFile ?: return
        val chat = newChat(ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_AUDIO.type)
        // The duration is in milliseconds; for example, started at 10000 and done at 13500 gives
        // 3500.
        chat.attachment = ChatAttachmentData(audio = app.deli.com.snapble.data.network.response.AudioData(duration = System.currentTimeMillis() - recordStartAt))
        // The draft message travels as JSON with the uploaded audio file.
        presenter.pServerUploadFileChatAttachmentAudio(requireContext(), file, com.google.gson.Gson().toJson(chat))
    }

    fun cancelProcessRecordAudio() {
        stopRecorder()
        // The unsent recording is deleted and forgotten.
        recordFile?.delete()
        recordFile = null
    }

    /**
     * Loads a picture from the network; a failure gives an empty 1x1 bitmap.
     */
    fun toBitmap(url: URL?): Bitmap =
        runCatching { url?.openStream()?.use { BitmapFactory.decodeStream(it) } }.getOrNull()
            ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)

    /**
     * Draws the location marker: the thumbnail inside the marker frame.
     */
    fun createDrawableFromView(thumb: Bitmap): Bitmap {
        val marker = layoutInflater.inflate(R.layout.layout_marker_location_chat, null)
        marker.findViewById<android.widget.ImageView>(R.id.imgMarkerThumb)?.setImageBitmap(thumb)
        // Measuring UNSPECIFIED lets the marker take its natural size, since it has no parent.
        marker.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        marker.layout(0, 0, marker.measuredWidth, marker.measuredHeight)
        // Each side is at least 1 because createBitmap rejects a zero width or height.
        val bitmap = Bitmap.createBitmap(marker.measuredWidth.coerceAtLeast(1), marker.measuredHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        marker.draw(Canvas(bitmap))
        return bitmap
    }
    //endregion
}
