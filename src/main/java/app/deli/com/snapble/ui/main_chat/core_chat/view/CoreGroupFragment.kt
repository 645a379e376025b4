/*
 * Base fragment for group chat screens that keeps the current group and member ids and hands them
 * to callbacks only once they are set. Pin and mute toggles are debounced through their own
 * Handlers before the open API hooks run, and most of those hooks and view callbacks are empty
 * here so subclasses can override them. It also reads the device's phone contacts, drops duplicate
 * numbers and stores the result in AppVariables. Finally, it builds the conversation Bundle handed
 * to MainRoomChatActivity.
 */
package app.deli.com.snapble.ui.main_chat.core_chat.view

import android.os.Bundle
import android.os.Handler
import android.provider.ContactsContract
import android.database.Cursor

import app.deli.com.snapble.data.network.param.ChatRequest
import app.deli.com.snapble.data.network.response.ChatResponse
import app.deli.com.snapble.data.network.response.ContactInfo
import app.deli.com.snapble.data.network.response.GroupResponse
import app.deli.com.snapble.data.network.response.LastMessageData
import app.deli.com.snapble.data.network.response.TargetData
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.core.view.fragment.HideBottomFragment
import app.deli.com.snapble.ui.main_chat.activity_chat.view.MainRoomChatActivity
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines
import app.deli.com.snapble.util.variables.AppVariables
import app.deli.com.snapble.util.variables.updateDefaultListContact

import com.github.dhl.linkablelog.Log

/**
 * Manage action api in group pages
 * 1. PinChat group
 * 2. Get list room chat
 * 3. Init header list view
 * */
abstract class CoreGroupFragment : HideBottomFragment(), ICoreGroupView {

    /**
     * Read it through doingInitializedGroupId, which checks isInitialized first, so reading it
     * before setGroupId does not throw.
     */
    internal lateinit var groupId: String
    private var memberId: String? = null
    /**
     * Pin and mute each get their own Handler, so clearing one pending call never cancels the
     * other.
     */
    private val delayPostMuteGroupApi = Handler()
    private val delayPostPinGroupApi = Handler()

    val delayModifiedMemberInGroup = Handler()

    fun setGroupId(id: String) {
        groupId = id
    }

    fun setMemberId(id: String) {
        memberId = id
    }

    /**
     * The callback runs only when groupId has been set and is non-empty; otherwise nothing happens
     * and nothing is reported.
     */
    fun doingInitializedGroupId(valid: ((lstGroupId: String) -> Unit)) {
        if (this::groupId.isInitialized && groupId.isNotEmpty()) {
            valid.invoke(groupId)
        }
    }

    fun doingInitializedMemberId(valid: ((lstMemberId: String) -> Unit)) {
        // Both a null and an empty memberId skip the callback.
        if (memberId != null && (memberId ?: "").isNotEmpty()) {
            valid.invoke(memberId ?: "")
        }
    }

    open fun callApiPinChat() {
    }

    open fun callApiUnPinChat() {
    }

    open fun callApiDetailGroup() {
    }

    open fun callApiMuteChat() {
    }

    open fun callApiUnMuteChat() {
    }

    override fun callApiAddMemberToGroup() {
    }

    open fun callApiGetListRoom(page: Int, key: String) {
    }

    override fun callApiRemoveMemberInGroup() {
    }

    open fun callApiFetchFollowing() {

    }

    override fun vOpenAddNewMemberToGroupScreen(bundle: Bundle?) = Unit

    override fun vRefreshListMessage(response: ChatResponse, currentId: String) {

    }

    override fun vGetMessageDetailSuccess(result: LastMessageData?) {
    }

    override fun vRefreshListLastMessages(list: MutableList<LastMessageData>) {

    }

    override fun vOpenDetailChatProfile(bundle: Bundle?) {
    }

    /**
     * Sharing an attachment reuses the forward-attachment screen.
     */
    override fun vOpenShareAttachmentScreen(bundle: Bundle) {
        vOpenForwardAttachmentChatFragment(bundle)
    }

    override fun vUploadFileChatAttachmentSuccess(method: String, url: String?, tmpDataChat: String?) {
    }

    open fun refreshHeaderList(response: GroupResponse) {
    }

    open fun initHeaderListView() {
    }

    /**
     * This debounces the toggle: each call drops any pending post and schedules a new one a second
     * later. For example, taps sending true, false, true within one second end in a single
     * callApiPinChat.
     */
    fun refreshPinChat(lastMode: Boolean) {
        delayPostPinGroupApi.removeCallbacksAndMessages(null)
        delayPostPinGroupApi.postDelayed({
            Log.d("TEST", "refreshPinChat $lastMode")
            when (lastMode) {
                true -> callApiPinChat()
                else -> callApiUnPinChat()
            }
        }, 1000L)
    }
    /**
     * Same one-second debounce as refreshPinChat, but on the mute Handler.
     */
    fun refreshMuteChat(lastMode: Boolean) {
        delayPostMuteGroupApi.removeCallbacksAndMessages(null)
        delayPostMuteGroupApi.postDelayed({
            Log.d("TEST", "refreshMuteChat $lastMode")
            when(lastMode) {
                true -> callApiMuteChat()
                else -> callApiUnMuteChat()
            }
        }, 1000)
    }

    fun fetchLocalContact() {
        val listLocalContact = ArrayList<ContactInfo>()
        val listUserContact = ArrayList<ContactInfo>()
        // This queries every phone-number row, sorted by display name, so a contact with several
        // numbers yields several rows.
        val phones: Cursor? = coreActivity?.contentResolver?.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null,
                null,
                null,
                "display_name ASC")

        // The finally block closes the cursor even when reading a row throws.
        try {
        while (true) {
            val hasRow = phones!!.moveToNext()
            if (!hasRow) break
            val name = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
            val phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
            listLocalContact.add(ContactInfo(name, phoneNumber))
        }
        } finally {
            phones?.close()
        }
        // HashSet.add returns false for a number it has already seen, so only the first row per
        // phone string is kept. Because rows are name-sorted, rows "Ann" and "Bob" sharing a
        // number keep Ann. Numbers that differ only in formatting both survive.
        val seenPhones = HashSet<String?>()
        val filterList = listLocalContact.filter { seenPhones.add(it.phone) }
        listUserContact.clear()
        listUserContact.addAll(filterList)
        AppVariables.updateDefaultListContact(listUserContact)
    }

    /**
     * With type 1 the thread id is also stored. If data is null, an empty Bundle is still passed
     * to refreshConversation.
     */
    open fun vInitSendMessageWithTarget(type: Int, data: TargetData?,
                                        dateCreated: Long,
                                        priorityTime: Long,
                                        isConnected: Int) {
        val bundle = Bundle()
        data?.let {
            if (type == 1) {
                bundle.putString(ChatDefines.KeyChatDefinition.KEY_CHAT_THREAD_ID.name,
                        it.thread_id)
            }
            bundle.putString(ChatDefines.KeyChatDefinition.KEY_CHAT_UUID.name, it.uuid)
            bundle.putString(ChatDefines.KeyChatDefinition.KEY_CHAT_USER_NAME.name, it.name)

            val listImage: ArrayList<String> = ArrayList()
            // Target types 0 and 2 get a single avatar. Every other type has its avatar split into
            // a group image list, each entry converted through getRawStringImage.
            if (it.target_type == 0 || it.target_type == 2) {
                listImage.add(it.getRawStringImage(it.avatar ?: "") ?: "")
            } else {
                listImage.addAll(it.getAvatarGroupImage(it.avatar).map { i -> it.getRawStringImage(i ?: "") ?: "" })
            }
            bundle.putStringArrayList(ChatDefines.KeyChatDefinition.KEY_CHAT_USER_AVATAR.name, listImage)
            bundle.putInt(ChatDefines.KeyChatDefinition.KEY_CHAT_TYPE.name, type)
            bundle.putLong(ChatDefines.KeyChatDefinition.KEY_CHAT_DATE_CREATED.name, dateCreated)
            bundle.putLong(ChatDefines.KeyChatDefinition.KEY_CHAT_PRIORITY_TIME.name, priorityTime)
            bundle.putInt(ChatDefines.KeyChatDefinition.KEY_IS_CONNECTED.name, isConnected)
        }

        // The host activity is cast to MainRoomChatActivity, so this expects that activity as
        // host.
        validMainActivity {
            (it as MainRoomChatActivity).refreshConversation(bundle)
        }
    }

    override fun vSaveMessageToLocal(request: ChatRequest.CreateNewMessageParam, tmpMessage: String?) {
    }

    open fun actionAddMemberToGroup() {
    }

    open fun actionAddMemberToGroup(data: UserPost, mode: Boolean) {
    }

    /**
     * The getter always returns 3.
     */
    val defRange: Int
        get() = 3
}
