/*
 * Serves as the shared base for a chat room screen: it builds the current conversation from an
 * incoming Bundle, keeps a fetching time and page for loading message changes, and turns upload
 * results and service results into outgoing messages or chat actions. refreshConversation stores
 * the uuid, the dates and the conversation in the activity's current data, then restores the saved
 * fetching time and page for that id. manageLoopFetchLastestChanged reads that time and page,
 * calls the single or thread fetch hook, and reschedules itself on a main-thread Handler;
 * vRefreshPaginationChat then advances the page or, past the last page, resets it to 1 and moves
 * the time to timeReachMaxPage. saveLocalParamFetchMessage writes the time and page back to shared
 * preferences under id-based keys, and cancelFetchingMessage stops the loop, including on destroy.
 * The open callApi and callDb methods are empty hooks that subclasses fill in.
 */
package app.deli.com.snapble.ui.main_chat.activity_chat.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import app.deli.com.snapble.data.network.param.ChatRequest
import app.deli.com.snapble.data.network.param.ThreadRequest
import app.deli.com.snapble.data.network.response.AudioData
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.data.network.response.ChatResponse
import app.deli.com.snapble.data.network.response.ChildLastMessageThreadData
import app.deli.com.snapble.data.network.response.ContactData
import app.deli.com.snapble.data.network.response.DocsData
import app.deli.com.snapble.data.network.response.LastMessageData
import app.deli.com.snapble.data.network.response.NewImageData
import app.deli.com.snapble.data.network.response.NewVideoData
import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.data.network.response.PostDetail
import app.deli.com.snapble.data.network.response.TypeImageSize
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.core.sub.navigation.CoreNavigationActivity
import app.deli.com.snapble.ui.core.sub.navigation.CoreNavigationActivity.InputMainParam
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines.CodeChatDefinition
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines.KeyChatDefinition
import app.deli.com.snapble.ui.main_chat.chat_manager.view.ChatManagerFragment
import app.deli.com.snapble.ui.main_chat.exts.handleInitNewMessageRequestServer
import app.deli.com.snapble.ui.main_chat.exts.handleInitShareMessage
import app.deli.com.snapble.ui.main_chat.exts.processHandleChatActions
import app.deli.com.snapble.ui.main_chat.service_chat.service.ChatResultReceiver
import app.deli.com.snapble.util.CommonStringUtils
import app.deli.com.snapble.util.constants.AppConstants

import com.brilemex.easysharedpreferences.EasySharedPreference
import com.github.dhl.linkablelog.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.File

/**
 * Abstract base: subclasses supply the network and database hooks, while this class implements the
 * view callbacks of IMainRoomChatView and receives chat service results through getResult.
 */
@Suppress("UNCHECKED_CAST")
abstract class MainRoomChatActivity : CoreNavigationActivity(), IMainRoomChatView,
    ChatResultReceiver.IGetChatResultInterface {

    //region Define
    private var isFromCall: Boolean = false
    /**
     * Set to true after every paging update in processUpdatePagingFetchMessage; no method in this
     * class sets it back to false.
     */
    var isLoadmore: Boolean = false
    /**
     * Read in this class only by the log lines in openChatManager and vRequestLoadmore.
     */
    var offset: Int = 0
    /**
     * Assigned by refreshConversation. Because it is lateinit, reading it before a
     * refreshConversation call with a non-blank uuid throws UninitializedPropertyAccessException.
     */
    lateinit var conversation: UserPost

    companion object {
        /**
         * These two are keys into the activity's current data (updateCurrentData /
         * getCurrentLocalData), not preference keys. The preference keys come from getFetchingTime
         * and getFetchingPage, which prefix the conversation id.
         */
        private const val KEY_FETCHING_PAGE = "KEY_FETCHING_PAGE"
        private const val KEY_FETCHING_TIME = "KEY_FETCHING_TIME"
        /**
         * Companion field, so it is shared by every instance. It holds the last nonzero lastTime
         * seen for the latest-thread-messages endpoint and becomes the new fetching time once
         * paging passes the last page. It starts at 0, so a reset before any such response sets
         * the fetching time to 0.
         */
        var timeReachMaxPage: Long = 0
        /**
         * Companion-wide value that refreshConversation overwrites from KEY_IS_CONNECTED,
         * defaulting to 1 when the Bundle lacks that key.
         */
        var isConnected: Int = 0

        /**
         * Builds a per-group key; for example, group "g7" gives "g7_fetching_member_current_page".
         */
        fun getCurrentPageFetchMemberInGroup(groupId: String): String {
            return groupId + "_fetching_member_current_page"
        }

        /**
         * Counterpart key for the highest member page of a group; for example, "g7" gives
         * "g7_fetching_member_max_page".
         */
        fun getMaxPageFetchMemberInGroup(groupId: String): String {
            return groupId + "_fetching_member_max_page"
        }
    }

    //endregion

    private val TIME_FETCH_LASTEST_CHANGED: Long = 1000
    /**
     * Main-looper Handler that carries the repeating fetch, run every TIME_FETCH_LASTEST_CHANGED
     * (1000 ms). The only scheduling call clears it first, so at most one pass is pending at a
     * time.
     */
    private var delayMangageFetchLastestChange: Handler = Handler(Looper.getMainLooper())

    /**
     * Called by refreshConversation to load the saved fetching time and page for id into the
     * current data, with dateCreated as the fallback time.
     */
    private fun checkLocalParamFetchMessage(
        id: String,
        dateCreated: Long,
        priorityTime: Long
    ) {
        processCheckLocalParamFetchOldMessage(id, dateCreated)
        printLogParamFetchMessage()
    }

    /**
     * Preference key for the saved fetching time; for example, id "u1" gives "u1_fetching_time".
     * saveLocalParamFetchMessage writes it and processCheckLocalParamFetchOldMessage reads it.
     */
    private fun getFetchingTime(id: String): String {
        return "${id}_fetching_time"
    }

    /**
     * Preference key for the saved fetching page; for example, id "u1" gives "u1_fetching_page".
     */
    private fun getFetchingPage(id: String): String {
        return "${id}_fetching_page"
    }

    private fun processCheckLocalParamFetchOldMessage(id: String, dateCreated: Long) {
        // The current fetching time and page are restored from the values saved for this id. With
        // nothing saved, time starts from dateCreated and page from 1.
        val fetchingTime = EasySharedPreference.getLong(getFetchingTime(id), dateCreated)
        val fetchingPage = EasySharedPreference.getInt(getFetchingPage(id), 1)
        // Copies the restored values into the current data, where the loop and the paging logic
        // read them. They return to preferences only through saveLocalParamFetchMessage.
        updateCurrentData(KEY_FETCHING_TIME, fetchingTime)
        updateCurrentData(KEY_FETCHING_PAGE, fetchingPage)
        Log.d(
            "LOGIC_FETCH_MESSAGE",
            "processCheckLocalParamFetchOldMessage dateCreated= ${dateCreated}, fetchingTime= ${fetchingTime}, fetchingPage= ${fetchingPage}"
        )
    }


    /**
     * Saves the fetching state under the id that fits the conversation type. Of the three
     * callbacks given to AppConstants.actionWithConversationType, the second receives two ids and
     * saves under its second one, the thread id; the other two save under their single id.
     */
    fun requestSaveLocalParamFetchMessage() {
        Log.d("LOGIC_CHAT", "requestSaveLocalParamFetchMessage")
        AppConstants.actionWithConversationType({ id ->
            saveLocalParamFetchMessage(id)
        }, { _, threadId ->
            saveLocalParamFetchMessage(threadId)
        }, { id ->
            saveLocalParamFetchMessage(id)
        })
    }

    /**
     * Removes every pending runnable and message on the fetch Handler. This stops the repeating
     * loop until manageLoopFetchLastestChanged is called again. onDestroy, vDismissFetchMessage
     * and openDetailGroup all go through it, and subclasses may override it.
     */
    open fun cancelFetchingMessage() {
        Log.d("LOOP_REFRESH", "cancelFetchingMessage")
        Log.d("FETCHING_LOCAL_DB_SERVICE", "cancelFetchingMessage")
        delayMangageFetchLastestChange.removeCallbacksAndMessages(null)
    }

    fun saveLocalParamFetchMessage(id: String) {
        // Each as? cast gives null when the key was never set or holds another type. A null value
        // is not written, so the previously saved preference stays as it was.
        val fetchingTime = getCurrentLocalData(KEY_FETCHING_TIME) as? Long
        val fetchingPage = getCurrentLocalData(KEY_FETCHING_PAGE) as? Int
        Log.d(
            "LOGIC_FETCH_MESSAGE",
            "saveLocalParamFetchMessage fetchingTime= ${fetchingTime} fetchingPage= $fetchingPage"
        )
        Log.d(
            "LOGIC_CHAT",
            "saveLocalParamFetchMessage fetchingTime= ${fetchingTime} fetchingPage= $fetchingPage"
        )
        fetchingTime?.let {
            EasySharedPreference.putLong(
                getFetchingTime(id),
                fetchingTime
            )
        }

        fetchingPage?.let { EasySharedPreference.putInt(getFetchingPage(id), fetchingPage) }
    }

    /**
     * Fills the given bundle with the main conversation's uuid, name and 240-size avatar. Each
     * attachment key is read and put back under the same name, so its value stays as passed in, or
     * becomes an explicit null entry if it was absent. A null bundle receives nothing.
     */
    override fun openChatManager(tag: String, bundle: Bundle?, reopen: Boolean?, firstOpen: Boolean) {
        Log.d("TEST", "MainActivity openChatManager 1 offset $offset")
        AppConstants.getMainConversationObj { ag ->
            bundle?.let {
                it.putString(KeyChatDefinition.KEY_CHAT_UUID.name, ag.uuid)
                it.putString(KeyChatDefinition.KEY_CHAT_USER_NAME.name, ag.name)
                it.putString(
                    KeyChatDefinition.KEY_CHAT_USER_AVATAR.name,
                    ag.getRawStringImage(ag.avatar ?: "", TypeImageSize.Value240)
                )
                it.putString(
                    KeyChatDefinition.KEY_CHAT_ATTACHMENT_AUDIO.name,
                    it.getString(KeyChatDefinition.KEY_CHAT_ATTACHMENT_AUDIO.name)
                )
                it.putString(
                    KeyChatDefinition.KEY_CHAT_ATTACHMENT_VIDEO.name,
                    it.getString(KeyChatDefinition.KEY_CHAT_ATTACHMENT_VIDEO.name)
                )
                it.putString(
                    KeyChatDefinition.KEY_CHAT_ATTACHMENT_PHOTO.name,
                    it.getString(KeyChatDefinition.KEY_CHAT_ATTACHMENT_PHOTO.name)
                )
                it.putString(
                    KeyChatDefinition.KEY_CHAT_ATTACHMENT_EVENT.name,
                    it.getString(KeyChatDefinition.KEY_CHAT_ATTACHMENT_EVENT.name)
                )
                it.putString(
                    KeyChatDefinition.KEY_CHAT_ATTACHMENT_POST.name,
                    it.getString(KeyChatDefinition.KEY_CHAT_ATTACHMENT_POST.name)
                )
                // A post chosen to share goes out from the room (under the share screen) as its other shares do: shown there, sent whole.
                it.getString(KeyChatDefinition.KEY_CHAT_ATTACHMENT_POST.name)?.let { post ->
                    supportFragmentManager.fragments.filterIsInstance<ChatManagerFragment>().firstOrNull()
                        ?.createTmpPostMessage(Gson().fromJson(post, PostDetail::class.java))
                }
                it.putString(
                    KeyChatDefinition.KEY_CHAT_ATTACHMENT_PARTNER.name,
                    it.getString(KeyChatDefinition.KEY_CHAT_ATTACHMENT_PARTNER.name)
                )
                it.putString(
                    KeyChatDefinition.KEY_CHAT_ATTACHMENT_MEMBER.name,
                    it.getString(KeyChatDefinition.KEY_CHAT_ATTACHMENT_MEMBER.name)
                )
                it.putString(
                    KeyChatDefinition.KEY_CHAT_ATTACHMENT_CONTACT.name,
                    it.getString(KeyChatDefinition.KEY_CHAT_ATTACHMENT_CONTACT.name)
                )
                it.putString(
                    KeyChatDefinition.KEY_CHAT_ATTACHMENT_PROMOTION.name,
                    it.getString(KeyChatDefinition.KEY_CHAT_ATTACHMENT_PROMOTION.name)
                )
                it.putString(
                    KeyChatDefinition.KEY_CHAT_REFRESH_LIST_MESSAGE.name,
                    it.getString(KeyChatDefinition.KEY_CHAT_REFRESH_LIST_MESSAGE.name)
                )
                // getBoolean returns false for a missing key, so after this line the key is always
                // present, and it is false unless the caller set it to true.
                it.putBoolean(
                    KeyChatDefinition.KEY_CHAT_REFRESH_IS_LOADMORE.name,
                    it.getBoolean(KeyChatDefinition.KEY_CHAT_REFRESH_IS_LOADMORE.name)
                )
            }
        }
    }

    /**
     * View callback that only delegates to cancelFetchingMessage.
     */
    override fun vDismissFetchMessage() {
        Log.d("TEST", "fetchData vDismissFetchMessage")
        cancelFetchingMessage()
    }

    /**
     * Reads the conversation fields from the bundle and stores the uuid, creation date and
     * priority time in the current data. It then builds conversation, publishes a copy as the main
     * conversation, and finally restores the fetching state. A null bundle, or a uuid that is null
     * or blank, leaves everything unchanged.
     */
    open fun refreshConversation(bundle: Bundle?, isReplace: Boolean = false) {

        bundle?.let {
            val currentUUID = it.getString(KeyChatDefinition.KEY_CHAT_UUID.name, null)
            // let is inline, so this return leaves refreshConversation itself. Nothing below runs,
            // not even the isConnected update.
            if (currentUUID.isNullOrBlank()) return
            Log.v("LOCAL_DB", "getPassKeyData uuid= $currentUUID")
            val currentUserName = it.getString(KeyChatDefinition.KEY_CHAT_USER_NAME.name, null)
            val avatar = it.getStringArrayList(KeyChatDefinition.KEY_CHAT_USER_AVATAR.name)
            val currentThreadId = it.getString(KeyChatDefinition.KEY_CHAT_THREAD_ID.name, null)
            // Defaults to 0 when absent. manageLoopFetchLastestChanged treats 0 and 2 as single
            // chats and any other value as a group thread.
            val currentType = it.getInt(KeyChatDefinition.KEY_CHAT_TYPE.name, 0)
            val currentisNormal = it.getBoolean(KeyChatDefinition.KEY_IS_NORMAL.name, false)
            val currentConversationId =
                it.getString(KeyChatDefinition.KEY_CONVERSATION_ID.name)
            val currentSearchId = it.getString(KeyChatDefinition.KEY_CHAT_SEARCH_ID.name)
            isConnected = it.getInt(KeyChatDefinition.KEY_IS_CONNECTED.name, 1)
            updateCurrentData(
                KeyChatDefinition.KEY_CHAT_UUID.name,
                currentUUID
            )
            // Stored here with a default of 0, while checkLocalParamFetchMessage below reads the
            // same key with the current time as default. For a bundle without the key, the current
            // data holds 0 but the fetching time falls back to now when nothing was saved.
            updateCurrentData(
                KeyChatDefinition.KEY_CHAT_DATE_CREATED.name,
                it.getLong(KeyChatDefinition.KEY_CHAT_DATE_CREATED.name, 0)
            )
            updateCurrentData(
                KeyChatDefinition.KEY_CHAT_PRIORITY_TIME.name,
                it.getLong(KeyChatDefinition.KEY_CHAT_PRIORITY_TIME.name, 0)
            )

            Log.v("LOCAL_DB", "getPassKeyData name= $currentUserName")
            Log.v("LOCAL_DB", "getPassKeyData avatar= $avatar")
            Log.v("LOCAL_DB", "getPassKeyData threadId= $currentThreadId")
            Log.v("LOCAL_DB", "getPassKeyData type= $currentType")
            // The uuid is used for both uuid and user_id.
            conversation = UserPost(
                uuid = currentUUID,
                name = currentUserName,
                avatar = avatar,
                target_type = currentType,
                conversationId = currentConversationId,
                isNormalChat = currentisNormal,
                user_id = currentUUID,
                keyChatSearch = currentSearchId
            )
            Log.d("MainRoomChat", Gson().toJson(conversation))
            // A copy is handed to AppConstants, so later reassignments of conversation's
            // properties are not seen through the main conversation object.
            AppConstants.updateMainConversation(conversation.copy())
            // Runs after the main conversation is published. The creation date defaults to the
            // current time when the key is absent.
            checkLocalParamFetchMessage(
                currentUUID,
                it.getLong(
                    KeyChatDefinition.KEY_CHAT_DATE_CREATED.name,
                    System.currentTimeMillis()
                ),
                System.currentTimeMillis()
            )
        }
    }

    /**
     * Opens the detail screen that matches the conversation type: the single chat by id, the group
     * detail by the first id (the thread id is ignored), or the merchant explore screen. The
     * keyboard is hidden afterwards in every case.
     */
    fun openDetailConversation() {
        AppConstants.actionWithConversationType({ id ->
            vOpenSingleChatFragment(id)
        }, { id, _ ->
            vOpenDetailGroupChatFragment(id)
        }, { id ->
            vOpenExploreMerchantFragment(id)
        })

        vHideKeyboard()
    }

    /**
     * Stops the fetch loop before building the bundle for the group id.
     */
    private fun openDetailGroup(groupId: String) {
        cancelFetchingMessage()

        val bundle = Bundle()
        bundle.putString(KeyChatDefinition.KEY_CHAT_UUID.name, groupId)
    }


    /**
     * Passes the main conversation's name to displayChangeNameChat. The entered text goes to
     * callApiEditContact together with the uuid argument, not the conversation's uuid.
     */
    fun displayDialogChangeName(uuid: String) {
        AppConstants.getMainConversationObj { ag ->
            displayChangeNameChat(
                ag.name,
                callApi = { content ->
                    callApiEditContact(uuid, content)
                })
        }
    }

    /**
     * Cancels the loop before super.onDestroy, so no queued pass from this Handler remains once
     * the activity is destroyed.
     */
    override fun onDestroy() {
        cancelFetchingMessage()
        super.onDestroy()
    }

    /**
     * Serializes either the contact info or the followed user of data to JSON, under the contact
     * or the member attachment key, depending on isShareContact.
     */
    override fun vOnClickShareMemberAttachment(data: ContactData, isShareContact: Boolean) {
        if (isShareContact) {
            val bundle = Bundle()
            bundle.putString(
                KeyChatDefinition.KEY_CHAT_ATTACHMENT_CONTACT.name,
                Gson().toJson(data.contactInfo)
            )
        } else {
            val bundle = Bundle()
            bundle.putString(
                KeyChatDefinition.KEY_CHAT_ATTACHMENT_MEMBER.name,
                Gson().toJson(data.followingUser)
            )
        }
    }

    /**
     * Replaces any pending run with one that calls manageLoopFetchLastestChanged after 1000 ms.
     * Since each loop pass ends here, the loop repeats 1000 ms after every pass until it is
     * cancelled.
     */
    private fun processDelayFetchingLastestChange() {
        delayMangageFetchLastestChange.removeCallbacksAndMessages(null)
        delayMangageFetchLastestChange.postDelayed(
            { manageLoopFetchLastestChanged() },
            TIME_FETCH_LASTEST_CHANGED
        )
    }

    /**
     * Hands the current time and page to result. With no time stored it uses the current clock,
     * and with no page it uses 1. The second and third arguments are always 1, and the callers
     * here ignore them.
     */
    private fun getCurrentLocalParamFetchMessage(result: (Long, Long, Int, Int) -> Unit) {
        val fetchingTime = getCurrentLocalData(KEY_FETCHING_TIME) as? Long
        val time = fetchingTime ?: run {
            System.currentTimeMillis()
        }
        val fetchingPage = getCurrentLocalData(KEY_FETCHING_PAGE) as? Int
        val page = fetchingPage ?: run { 1 }
        printLogParamFetchMessage()
        result(
            time,
            1,
            1,
            page
        )
    }

    private fun printLogParamFetchMessage() {
    }

    /**
     * Reads the main conversation's uuid into id and logs it together with offset.
     */
    override fun vRequestLoadmore(size: Int) {
        var id: String? = null
        AppConstants.getMainConversationObj { ag ->
            id = ag.uuid
        }
        Log.v("LoopFetchingLocalData", "vRequestLoadmore offset=$offset id=$id")
        Log.d("FETCHING_LOCAL_DB_SERVICE", "vRequestLoadmore id= $id")
    }

    override fun vResumeFetchData() {
    }

    /**
     * Acts only for the latest-thread-messages endpoint; any other method leaves the paging
     * untouched. A lastTime of 0 keeps the previous timeReachMaxPage, so the reset point is the
     * last nonzero time reported here.
     */
    override fun vRefreshPaginationChat(
        method: String,
        pagination: Pagination,
        key: String?,
        lastTime: Long
    ) {
        if (method == "ENDPOINT_SERVER_GET_LASTEST_THREAD_MESSAGES") {
            val fetchingTime = getCurrentLocalData(KEY_FETCHING_TIME)
            Log.d(
                "LOCAL_DB",
                "vRefreshPagination fetchingTime= ${fetchingTime} lastTime= $lastTime"
            )
            if (lastTime != 0L)
                timeReachMaxPage = lastTime
            Log.d(
                "LOCAL_DB",
                "vRefreshPagination local timeReachMaxPage= ${timeReachMaxPage}"
            )
            processUpdatePagingFetchMessage(pagination, key)
        }
    }

    /**
     * Advances or resets the page stored under key. Only KEY_FETCHING_PAGE changes the page; a
     * null or different key skips that step, but isLoadmore is still set to true.
     */
    private fun processUpdatePagingFetchMessage(pagination: Pagination, key: String?) {
        Log.d(
            "LOCAL_DB",
            "processUpdatePagingFetchMessage key= ${key}"
        )
        // A total_page of 0 counts as one page, so an empty result still has a last page to
        // compare against.
        val maxPage =
            if (pagination.total_page == 0) {
                1
            } else {
                pagination.total_page
            }
        key?.let {
            if (it == KEY_FETCHING_PAGE) {
                val currentLocal = getCurrentLocalData(it)
                // Falls back to page 1 when nothing, or a non-Int value, is stored.
                var pageFetchMessage = currentLocal as? Int
                var nextPage = (pageFetchMessage ?: 1) + 1
                // Paging rule with nextPage = stored page (default 1) + 1. With total_page 3, a
                // stored 1 becomes 2 and a stored 2 becomes 3. A stored 3 gives 4, which is above
                // 3, so the page resets to 1. With total_page 0 or 1, a stored page of 1 always resets.
                if (nextPage <= maxPage) {
                    Log.d(
                        "LOCAL_DB",
                        "processUpdatePagingFetchMessage new 1 pageFetchMessage= ${nextPage}"
                    )
                    updateCurrentData(it, nextPage)
                } else {// reset paging and restart from timeReachMaxPage
                    Log.d(
                        "LOCAL_DB",
                        "processUpdatePagingFetchMessage new 2 pageFetchMessage= ${nextPage}"
                    )
                    updateCurrentData(it, 1)
                    // timeReachMaxPage is still 0 here if no nonzero lastTime has arrived yet.
                    updateCurrentData(KEY_FETCHING_TIME, timeReachMaxPage)
                }
                Log.d(
                    "LOGIC_FETCH_MESSAGE",
                    "processUpdatePagingFetchMessage pageFetchMessage= ${nextPage} total= ${maxPage} timeReachMaxPage= ${timeReachMaxPage}"
                )
            }
        }
        isLoadmore = true
        printLogParamFetchMessage()
    }

    /**
     * Turns a thread change entry into a ChatData and saves it through the ChatData overload. For
     * react_message, a new message is built whose chat_id joins action_user, mid and react_id with
     * underscores; for example, user 5, mid m9 and react r2 give "5_m9_r2". Entries with no
     * message or no action_user are dropped.
     */
    override fun vRequestSaveDbLocal(item: ChildLastMessageThreadData, id: String) {
        if (item.action_type == "react_message") {
            item.message = ChatData(
                chat_id = "${item.action_user.toString()}_${item.mid}_${item.react_id}",
                ref = item.ref,
                react_id = item.react_id,
                mid = item.mid,
                status = item.status
            )
        }

        // action_type and action_user are copied onto the message before saving, so the saved
        // ChatData carries the entry's action fields.
        item.message?.let {
            item.action_user?.let { action_user ->
                it.action_type = item.action_type
                it.action_user = action_user
                vRequestSaveDbLocal(it, id)
            }
        }
    }

    /**
     * Logs the item and passes it to processAfterSaveDbSuccess, which is an empty hook in this
     * class.
     */
    override fun vRequestSaveDbLocal(item: ChatData, id: String) {
        Log.d("MainRoomChatActivity", "vRequestSaveDbLocal item= ${Gson().toJson(item)}")
        processAfterSaveDbSuccess(item, id)
    }

    /**
     * Logs the input as JSON and hands it to the handleInitShareMessage extension.
     */
    fun createShareMessage(data: InputMainParam) {
        Log.d("createShareMessage", "Message :: ${Gson().toJson(data)}")
        handleInitShareMessage(data)
    }

    /**
     * Creates a new message for the current conversation.
     * */
    fun requestCreateMessage(
        data: String?,
        code: Int,
        messagetId: String? = null,
        tmpMessage: String? = null
    ) {
        // All three conversation types send the same way; only the id that reaches
        // initNewMessageRequestServer differs, and for the two-id callback it is the first id.
        AppConstants.actionWithConversationType(
            { id: String ->
                initNewMessageRequestServer(
                    id,
                    data,
                    code,
                    messagetId,
                    tmpMessage
                )
            }, { id: String, _ ->
                initNewMessageRequestServer(
                    id,
                    data,
                    code,
                    messagetId,
                    tmpMessage
                )
            }, { id: String ->
                initNewMessageRequestServer(
                    id,
                    data,
                    code,
                    messagetId,
                    tmpMessage
                )
            })
    }

    /**
     * Packs the arguments into InputMainParam for the handleInitNewMessageRequestServer extension;
     * messagetId becomes messageId.
     */
    private fun initNewMessageRequestServer(
        _id: String,
        data: String?,
        code: Int,
        messagetId: String? = null,
        tmpMessage: String? = null,
    ) {
        handleInitNewMessageRequestServer(
            InputMainParam(
                _id = _id,
                dataStr = data,
                code = code,
                messageId = messagetId,
                tmpMessage = tmpMessage
            )
        )
    }

    /**
     * Runs after an attachment upload. It parses the temporary ChatData JSON in tmpDataChat, sets
     * its audio, image original, video or docs path to the uploaded url, and requests a message
     * with that url, the matching send code and the updated JSON as tmpMessage. A null url or an
     * unlisted method sends nothing.
     */
    override fun vUploadFileChatAttachmentSuccess(
        method: String,
        url: String?,
        tmpDataChat: String?
    ) {
        if (url != null) {
            Log.d("SERVICE", "vUploadFileChatAttachmentSuccess 1 $url")
            Log.d("SERVICE", "vUploadFileChatAttachmentSuccess 2 $tmpDataChat")
            Log.d(
                "SERVICE",
                "vUploadFileChatAttachmentSuccess 3 ${Gson().toJson(ChatManagerFragment.currentConversation)}"
            )
            var images: NewImageData? = null
            var videos: NewVideoData? = null
            var audios: AudioData? = null
            var docs: DocsData? = null
            when (method) {
                "ENDPOINT_SERVER_UPLOAD_CHAT_ATTACHMENT_AUDIO" -> {
                    // Gson gives null for a null tmpDataChat, and then no message is requested. If
                    // the attachment or its audio is missing, apply is skipped but the message is
                    // still requested, with the url as data.
                    Gson().fromJson(tmpDataChat, ChatData::class.java)?.let {
                        audios =
                            it.attachment?.audio?.apply {
                                this.audio = url
                            }
                        // The code sent is the enum ordinal, so reordering CodeChatDefinition
                        // changes the number.
                        requestCreateMessage(
                            data = url,
                            code = CodeChatDefinition.CODE_SEND_ATTACHMENT_AUDIO.ordinal,
                            tmpMessage = Gson().toJson(it)
                        )
                    }
                }
                "ENDPOINT_SERVER_UPLOAD_CHAT_ATTACHMENT_PHOTO" -> {
                    Gson().fromJson(tmpDataChat, ChatData::class.java)?.let {
                        images =
                            it.attachment?.image?.apply {
                                original = url
                            }
                        requestCreateMessage(
                            data = url,
                            code = CodeChatDefinition.CODE_SEND_ATTACHMENT_PHOTO.ordinal,
                            tmpMessage = Gson().toJson(it)
                        )
                    }
                }
                "ENDPOINT_SERVER_UPLOAD_VIDEO_POST" -> {
                    // The video case matches the post video upload endpoint name, not a
                    // chat-specific one.
                    Gson().fromJson(
                        tmpDataChat,
                        ChatData::class.java
                    )?.let {
                        videos =
                            it.attachment?.video?.apply {
                                video = url
                            }
                        requestCreateMessage(
                            data = url,
                            code = CodeChatDefinition.CODE_SEND_ATTACHMENT_VIDEO.ordinal,
                            tmpMessage = Gson().toJson(it)
                        )
                    }
                }
                "ENDPOINT_SERVER_UPLOAD_COMMON_FILES" -> {
                    Log.d("UPLOAD_FILE", "vUploadFileChatAttachmentSuccess ENDPOINT_SERVER_UPLOAD_COMMON_FILES data= ${tmpDataChat}")
                    Log.d("UPLOAD_FILE", "vUploadFileChatAttachmentSuccess ENDPOINT_SERVER_UPLOAD_COMMON_FILES url= ${url}")
                    // For files, the url is written to the docs path field before re-serializing.
                    Gson().fromJson(tmpDataChat, ChatData::class.java)?.let {
                        docs =
                            it.attachment?.docs?.apply {
                                path = url
                            }
                        requestCreateMessage(
                            data = url,
                            code = CodeChatDefinition.CODE_SEND_ATTACHMENT_FILE.ordinal,
                            tmpMessage = Gson().toJson(it)
                        )
                    }
                }
            }
        }
    }

    /**
     * One pass of the loop. Targets 0 and 2 fetch single-chat changes by uuid; any other target
     * fetches the thread, passing the uuid as both group and thread id. Both use the stored time
     * and page, and pass KEY_FETCHING_PAGE as the key that processUpdatePagingFetchMessage
     * compares against. A null uuid skips the fetch.
     */
    fun manageLoopFetchLastestChanged() {
        AppConstants.getMainConversationObj { ag ->

            Log.v(
                "LOGIC_FETCH_MESSAGE",
                "manageLoopFetchLastestChanged ${Gson().toJson(ag)}"
            )
            if (ag.target_type == 0 || ag.target_type == 2) {
                ag.uuid?.let {
                    getCurrentLocalParamFetchMessage { time, _, _, page ->
                        Log.v(
                            "LOGIC_FETCH_MESSAGE",
                            "LoopFetchingLastestChanged doInBackground groupId= $it time= $time page= $page"
                        )
                        callApiFetchingLastestChangedSingleMessage(
                            it,
                            ag.target_type,
                            time,
                            page,
                            KEY_FETCHING_PAGE
                        )
                    }
                }
            } else {
                val groupId = ag.uuid
                groupId?.let {
                    getCurrentLocalParamFetchMessage { time, _, _, page ->
                        Log.v(
                            "LOGIC_FETCH_MESSAGE",
                            "LoopFetchingLastestChanged doInBackground groupId= $groupId time= $time page= $page"
                        )
                        callApiFetchingLastestChangedThread(
                            it,
                            groupId,
                            time,
                            page,
                            KEY_FETCHING_PAGE
                        )
                    }
                }
            }
        }
        // Scheduling sits outside the callback, so the next pass is queued even when no fetch was
        // made.
        processDelayFetchingLastestChange()
    }

    /**
     * Records that the flow came from a call and runs doCall at once, since isShowPermissionDialog
     * returns false.
     */
    fun actionCall() {
        isFromCall = true
        if (!isShowPermissionDialog()) {
            doCall()
        }
    }

    /**
     * Only the first conversation type opens the call screen; the other two callbacks do nothing.
     */
    private fun doCall() {
        AppConstants.actionWithConversationType({
            vOpenCallActivity(it, null)
        }, { _, _ -> }, {})
    }

    /**
     * Results from the chat service arrive here and are wrapped, with their code and data, for
     * processHandleChatActions.
     */
    override fun getResult(resultCode: Int, resultData: Bundle?) {
        processHandleChatActions(
            InputMainParam(resultCode = resultCode, resultData = resultData)
        )
    }

    /**
     * This and the open methods below have empty bodies here; subclasses supply the requests and
     * database work.
     */
    open fun callApiCreateNewThead(groupId: String?, threadName: String) {}

    open fun callApiDeleteMessage(messageId: String) {}

    open fun callApiDetailGroup(groupId: String?) {}

    open fun callApiEditContact(uuid: String, newName: String) {}

    open fun callApiEditMessage(messagetId: String, content: String) {}

    /**
     * Called by manageLoopFetchLastestChanged with the stored time and page and the key
     * KEY_FETCHING_PAGE.
     */
    open fun callApiFetchingLastestChangedSingleMessage(
        userId: String?,
        target_type: Int,
        time: Long,
        page: Int,
        key: String?
    ) {
    }

    /**
     * Called by manageLoopFetchLastestChanged with the main conversation's uuid as both groupId
     * and threadId.
     */
    open fun callApiFetchingLastestChangedThread(
        groupId: String?,
        threadId: String?,
        time: Long,
        page: Int,
        key: String?
    ) {
    }

    open fun callApiGetDetailMember(userId: String) {}

    open fun callApiGetLastestMessage(request: ThreadRequest.GetLastestMessagesThreadParam) {}

    open fun callApiGetMemberInGroup(groupId: String, page: Int) {}

    open fun callApiMakeMessageAsRead(
        list: MutableList<String>,
        listChat: MutableList<ChatData>,
        targetType: Int,
        targetId: String
    ) {
    }

    open fun callApiModifiedTheadName(threadId: String, threadName: String) {}

    open fun callApiShareMessage(request: ChatRequest.CreateNewMessageParam) {}

    open fun callApiUploadFileChatAttachmentAudio(file: File, data: String?) {}

    open fun callApiUploadFileChatAttachmentFile(file: File, data: Any?) {}

    open fun callApiUploadFileChatAttachmentPhoto(file: File, data: String?) {}

    open fun callApiUploadFileChatAttachmentVideo(file: File, data: String?) {}

    open fun callDbGetListMessageSingle(uuid: String, time: Long, page: Int) {}

    open fun callDbGetListMessageThread(threadId: String, time: Long, page: Int) {}

    open fun callDbGetTask(uuid: String) {}

    open fun doingCloseCurrentConversation() {}

    override fun initPresenter() {}

    /**
     * Not open, so every subclass gets false as well, and actionCall always proceeds to doCall.
     */
    fun isShowPermissionDialog(): Boolean {
        return false
    }

    /**
     * Called by vRequestSaveDbLocal for each ChatData it is given.
     */
    open fun processAfterSaveDbSuccess(item: ChatData, id: String) {}

    open fun refreshLocalMessages(id: String) {}

    override fun removePresenter() {}

    open fun requestUpdateViewData(id: String) {}

    override fun vCheckExistedTask(result: Boolean) {}

    override fun vGetMessageDetailSuccess(result: LastMessageData?) {}

    override fun vLocalDbIsEmptyViaChatID(isEmpty: Boolean, chatData: ChatData?) {}

    override fun vLocalDbIsEmptyViaID(isEmpty: Boolean, chatData: ChatData?) {}

    override fun vLocalDbIsEmptyViaUUID(isEmpty: Boolean, chatData: ChatData?) {}

    override fun vRefreshListMessage(response: ChatResponse, currentId: String) {}

    override fun vSaveMessageToLocal(request: ChatRequest.CreateNewMessageParam, tmpMessage: String?) {}

    /**
     * Handles REQUEST_FETCHING_LOCAL_DB broadcasts. It decompresses the byte extra with
     * CommonStringUtils.decompress, parses the text as a ChatData list, and logs the text, the id
     * and the message count.
     */
    inner class ResponseLocalDbReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // equals on a nullable receiver returns false for a null intent or action, so such
            // broadcasts are skipped.
            if (intent?.action.equals("REQUEST_FETCHING_LOCAL_DB")) {
                intent?.getByteArrayExtra("RESPONSE_DATA_FETCHING_DB")?.let { data ->
                    val id = intent.getStringExtra("RESPONSE_DATA_FETCHING_ID")
                    val srcDecompress = CommonStringUtils.decompress(data)
                    // Malformed JSON makes Gson throw, and nothing in onReceive catches it.
                    val listMessage: List<ChatData> =
                        Gson().fromJson(
                            srcDecompress,
                            object : TypeToken<List<ChatData>>() {}.type
                        )

                    Log.d(
                        "FETCHING_LOCAL_DB_SERVICE",
                        "response srcDecompress= $srcDecompress"
                    )
                    Log.d(
                        "FETCHING_LOCAL_DB_SERVICE",
                        "response id= $id"
                    )
                    Log.d(
                        "FETCHING_LOCAL_DB_SERVICE",
                        "response result= ${listMessage.size}"
                    )
                }
            }
        }
    }

}
