/*
 * Shows one tab of chat conversations, loads its rows through the injected presenter, filters them
 * by a search keyword and opens the chosen conversation in the hosting MainRoomChatActivity. A
 * load starts in requestDefaultLoading, which resets to page 1, then requestLoadmoreListRecentChat
 * sends the request that fits the current tab. The results come back through vRefreshPagination
 * and vRefreshGeneralData, which write the rows into a local cache kept for each tab and feed the
 * adapter from that cache. A row click reaches doingActionClick, which either asks the server to
 * create a conversation first or goes straight to initChatManager to build the Bundle the activity
 * opens.
 */
package app.deli.com.snapble.ui.main_chat.new_chat.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomEdit
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomRequest
import app.deli.com.snapble.data.network.response.LastMessageData
import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.data.network.response.TargetData
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.data.network.response.chat.xmpp.Conversation
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.main.frg_share.data.response.Rooms
import app.deli.com.snapble.ui.main.my_profile_search.custom.CustomItemSearch
import app.deli.com.snapble.ui.main_chat.activity_chat.view.MainRoomChatActivity
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines.KeyChatDefinition.*
import app.deli.com.snapble.ui.main_chat.exts.ChatUtils
import app.deli.com.snapble.ui.main_chat.home_chat.data.param.ChatConversationRequest
import app.deli.com.snapble.ui.main_chat.new_chat.adapter.ListNewChatAdapter
import app.deli.com.snapble.ui.main_chat.new_chat.contract.INewChatContract
import app.deli.com.snapble.ui.main_chat.new_chat.data.ItemListNewChatData
import app.deli.com.snapble.ui.main_chat.new_chat.presenter.NewChatPresenter
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.toGone
import javax.inject.Inject

class NewChatFragment : CoreFragment(), INewChatView {

    @Inject
    lateinit var presenter: NewChatPresenter<INewChatView, INewChatContract>

    override fun getInflateView(): Int {
        return R.layout.layout_new_chat_fragment
    }

    override fun getTagFragment(): String {
        return TAG
    }

    override fun getPassData() {
        arguments?.let {
            // Arguments without this key, or no arguments at all, leave the tab at 3, which loads
            // through pPerformServerGetXmppConversationsNormal.
            currentTab = it.getInt(AppConstants.KeyPassData.KEY_CHAT_TAB_TYPE.name, 3)
        }
    }

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    override fun removePresenter() {
        presenter.onDetach()
    }

    override fun initData() {
        hideBottom()
    }

    override fun initMenuTop() {

    }

    override suspend fun initApi() {
        // requestLoadmoreListRecentChat reads the lateinit latestKeyword, so this assignment has
        // to come before any scroll-triggered load or that read throws
        // UninitializedPropertyAccessException.
        requestDefaultLoading("")
    }

    override fun refreshLayout() {
        initView()
    }

    override fun initListener() {
        view?.findViewById<CustomIconChat?>(R.id.icBack)?.run {
            setOnClickListener { vOnClickedBack() }
        }
        view?.findViewById<CustomItemSearch?>(R.id.csSearch)?.run {
            // Each search callback restarts paging at page 1 with the typed keyword; clearing the
            // search reloads the unfiltered list the same way.
            onFocusSearch {
                requestDefaultLoading(it)
            }
            onClearSearch { requestDefaultLoading("") }
            defaultOpenSearch { vShowKeyboard() }
        }
    }

    override fun initShrinkClick() {

    }

    /**
     * This is assigned only in requestDefaultLoading, and every request branch reads it, either as
     * the request keyword or as the local filter.
     */
    private lateinit var latestKeyword: String

    /**
     * A new keyword always restarts at page 1, so the page-1 handling in vRefreshGeneralData
     * replaces the cached rows instead of adding to them.
     */
    private fun requestDefaultLoading(s: String) {
        latestKeyword = s
        requestLoadmoreListRecentChat(1)
    }

    /**
     * Picks both the request branch and the cache key suffix, so switching tabs never mixes rows.
     */
    private var currentTab: Int = 3

    override fun doingActionClick(callback: CallBackData?, action: ActionClick?) {
        defaultDelayAction {
            callback?.let {
                when (action) {
                    ActionClick.CHAT_REQUEST_OPEN_CHAT_OTHER -> {
                        // value1 is the uuid of the other side and is used both for the create
                        // request and as the chat key.
                        it.value1?.let { uuid ->
                            // A data value of 0 means no conversation exists yet, so one is created first
                            if (it.data == 0L) {
                                // Kept so vOnCallApiSuccess can open the same target once the
                                // server confirms the new conversation.
                                it.targetData?.let { it1 ->
                                    infoChat = it1
                                }
                                presenter.pPerformServerPostCreateSingleConversation(ChatConversationRequest.CreateSingleConversation(uuid))
                            } else {
                                it.targetData?.let { it1 ->
                                    initChatManager(it1)
                                }
                            }
                        }
                    }
                    ActionClick.REQUEST_PIN_CONVERSATION -> {
                        it.value1?.let { uuid ->
                            handlePin(uuid, it.data as Int, it.type)
                            adapterNewChat?.notifyItemChanged(it.position)
                        }
                    }
                    ActionClick.REQUEST_MUTE_CONVERSATION -> {
                        it.value1?.let { uuid ->
                            handleMute(uuid, it.data as Int, it.type)
                            adapterNewChat?.notifyItemChanged(it.position)
                        }
                    }
                    // Missing target uuid or name become empty strings in the UserPost handed to
                    // ChatUtils.initChat.
                    ActionClick.CHAT_START_NORMAL -> {
                        (it.data as? Rooms)?.let { rooms ->
                            validMainActivity {
                                (it as MainRoomChatActivity).refreshConversation(
                                    ChatUtils.initChat(
                                        UserPost(
                                            rooms.target?.uuid ?: "",
                                            rooms.target?.name ?: "",
                                            0,
                                            rooms.target?.avatar,
                                            null,
                                            rooms.targetType,
                                            rooms.targetId,
                                            is_selected = true,
                                            isNormalChat = rooms.isNormal ?: false
                                        )
                                    )
                                )
                            }
                        }
                    }
                    else -> {

                    }
                }
            }
        }
    }


    /**
     * Matches the presenter's endpoint name strings; only the create-single-conversation success
     * leads to further work here.
     */
    override fun vOnCallApiSuccess(method: String, message: ByteArray?) {
        when (method) {
            "ENDPOINT_SERVER_POST_CREATE_SINGLE_CONVERSATION" -> {
                initChatManager(infoChat)
            }
            else -> {

            }
        }
    }

    private lateinit var infoChat: TargetData
    /**
     * Avatars are chosen this way: a normal chat or target_type 0 or 2 gives one image, and any
     * other type expands the avatar through getAvatarGroupImage into one image for each member.
     * For example, a non-normal target of type 1 with three members yields a list of three
     * strings, and a null entry becomes an empty string.
     */
    private fun initChatManager(it: TargetData) {
        val bundle = Bundle()
        bundle.putString(KEY_CHAT_UUID.name, it.uuid)
        bundle.putString(KEY_CHAT_USER_NAME.name, it.name)
        val listImg = arrayListOf<String>()
        if (it.isNormal == true) {
            listImg.add(it.getRawStringImage(it.avatar ?: "") ?: "")
        } else {
            if (it.target_type == 0 || it.target_type == 2) {
                listImg.add(it.getRawStringImage(it.avatar ?: "") ?: "")
            } else {
                val listMember = it.getAvatarGroupImage(it.avatar)
                listImg.addAll(listMember.map { name ->
                    it.getRawStringImage(name ?: "") ?: ""
                })
            }
        }

        bundle.putStringArrayList(
            KEY_CHAT_USER_AVATAR.name,
            listImg
        )
        bundle.putInt(
            KEY_CHAT_TYPE.name,
            it.target_type
        )
        // The creation date is sent as 0, and the priority time is the current clock in
        // milliseconds, so the opened conversation gets a fresh priority.
        bundle.putLong(
            KEY_CHAT_DATE_CREATED.name,
            0
        )
        bundle.putLong(
            KEY_CHAT_PRIORITY_TIME.name,
            System.currentTimeMillis()
        )
        bundle.putInt(
            KEY_IS_CONNECTED.name,
            it.is_connected
        )
        bundle.putBoolean(KEY_IS_NORMAL.name, it.isNormal ?: false)

        validMainActivity { act -> (act as MainRoomChatActivity).refreshConversation(bundle) }
    }


    /**
     * page is used only by tabs 1 to 3; tab 0 always fetches page 1 or filters locally, and tab
     * values outside 0 to 3 send nothing. For example, tab 2 with keyword "ann" on page 3 sends
     * XmppRoomRequest(null, 1, "ann", 3), while tab 1 sends null in that second slot.
     */
    private fun requestLoadmoreListRecentChat(page: Int) {
        when (currentTab) {
            0 -> {
                if (latestKeyword.isEmpty()) {
                    presenter.pPerformServerGetListPartnerChat(ChatConversationRequest.FetchConversation(1))
                } else {
                    // Filters the cached conversations locally by target name
                    val temp = arrayListOf<Rooms>()
                    getListSearchAllConversations<ItemListNewChatData>().forEach {
                        if (it is ItemListNewChatData.ItemNewChat) {
                            // The match ignores case, so the keyword "ann" keeps a target named
                            // "Anna"; rows with a null target or name are dropped.
                            if (it.data.target?.name?.contains(latestKeyword, true) == true) {
                                temp.add(it.data)
                            }
                        }
                    }
                    // The filtered result goes to the adapter only and leaves the tab cache whole,
                    // so clearing the search can show every row again.
                    val listItem = arrayListOf<ItemListNewChatData>()
                    listItem.addAll(temp.map { ItemListNewChatData.ItemNewChat(it) })
                    // The adapter update is posted to the UI thread, and it is skipped when the
                    // fragment has no activity.
                    activity?.runOnUiThread {
                        adapterNewChat?.submitList(listItem.toMutableList())
                    }
                }
            }
            1 -> {
                presenter.pPerformServerGetXmppConversationsGroup(
                    XmppRoomRequest(
                        null,
                        null,
                        latestKeyword,
                        page
                    )
                )
            }
            2 -> {
                presenter.pPerformServerGetXmppConversationsGroup(
                    XmppRoomRequest(
                        null,
                        1,
                        latestKeyword,
                        page
                    )
                )
            }
            3 -> {
                presenter.pPerformServerGetXmppConversationsNormal(
                    XmppRoomRequest(
                        null,
                        0,
                        latestKeyword,
                        page
                    )
                )
            }
        }
    }

    /**
     * Stores the page data under the endpoint name; getCurrentPage later reads it when results
     * arrive for that endpoint.
     */
    override fun vRefreshPagination(method: String, pagination: Pagination) {
        updateLocalPagination(method, pagination)
    }

    override fun <T> vRefreshGeneralData(method: String, list: List<T>, vararg options: Any?) {
        when (method) {
            "ENDPOINT_SERVER_XMPP_GET_CONVERSATIONS_GROUP",
            "ENDPOINT_SERVER_XMPP_GET_CONVERSATIONS_NORMAL" -> {
                (list as? MutableList<Conversation>)?.run {
                    // A first page replaces this tab's cached rows and a later page (its number
                    // stored by vRefreshPagination just before) goes after them. The adapter is
                    // then fed from that cache, so the shown list and the local search stay in step.
                    val held = if (getCurrentPage(method) > 1)
                        // For example, page 1 gives an empty base, so the cache holds just the new
                        // rows, while page 2 appends its rows to the page 1 rows.
                        getListSearchAllConversations<ItemListNewChatData>() else emptyList()
                    updateListSearchAllConversation(held + this.map {
                        ItemListNewChatData.ItemNewChat(
                            convertConversationToRoom(
                                it
                            )
                        )
                    }.toMutableList())
                    adapterNewChat?.submitList(getListSearchAllConversations())
                }
            }
            "ENDPOINT_SERVER_GET_LIST_PARTNER_CHAT" -> {
                (list as? MutableList<LastMessageData>)?.run {
                    val listItem = arrayListOf<ItemListNewChatData>()
                    listItem.addAll(this.map {
                        ItemListNewChatData.ItemNewChat(
                            convertPartnerToRoom(it)
                        )
                    })
                    // Partner results always replace this tab's cache as a whole, because this
                    // path loads no further pages.
                    updateListSearchAllConversation(this.map {
                        ItemListNewChatData.ItemNewChat(
                            convertPartnerToRoom(it)
                        )
                    }.toMutableList())
                    adapterNewChat?.submitList(getListSearchAllConversations())

                    // Only this path hides the chat loading layout; the general loading layout
                    // below is hidden for every method, unmatched ones too.
                    view?.findViewById<View?>(R.id.layoutStateChatLoading)?.toGone()
                }
            }
            "ENDPOINT_SERVER_GET_LIST_RECENT_CHAT" -> {
                (list as? MutableList<Rooms>)?.run {
                    updateListSearchAllConversation(this.map {
                        ItemListNewChatData.ItemNewChat(
                            it
                        )
                    }.toMutableList())
                    adapterNewChat?.submitList(getListSearchAllConversations())
                }
            }
            else -> {
            }
        }
        view?.findViewById<View?>(R.id.layoutStateLoading)?.toGone()
    }

    private var adapterNewChat: ListNewChatAdapter? = null

    private fun initView() {
        // The adapter is rebuilt on each refreshLayout and starts from the cached rows, so the
        // list shows before any new response arrives.
        adapterNewChat = ListNewChatAdapter { _, callback, action -> doingActionClick(callback, action) }.apply {
            submitList(getListSearchAllConversations())
        }
        view?.findViewById<RecyclerView>(R.id.rvNewChat)?.run {
            this.setRecycledViewPool(recycledViewPool)
            // With no item animator, rows redrawn by notifyItemChanged or replaced by submitList
            // change without animation.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = adapterNewChat
            this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only downward scrolls ask for more; validRequestLoadmore decides whether to
                    // go on and gives the page number passed to the request.
                    if (dy > 0) {
                        defaultDelayAction {
                            validRequestLoadmore("ENDPOINT_SERVER_GET_LIST_RECENT_CHAT") {
                                requestLoadmoreListRecentChat(it)
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * XMPP conversations are marked normal, and the peer jid becomes the target uuid that later
     * opens the chat.
     */
    private fun convertConversationToRoom(it: Conversation): Rooms {
        val convertData = Rooms()
        convertData.isNormal = true
        convertData.isMuted = it.isMute
        convertData.isPined = it.isPin
        convertData.dateCreated = it.createdAt
        convertData.targetType = it.type
        convertData.targetId = it.id
        convertData.target = TargetData(uuid = it.to?.jid, name = it.to?.name, avatar = it.to?.avatar)
        return convertData
    }

    /**
     * Partner rows are marked not normal, so initChatManager picks their avatars by target_type.
     */
    private fun convertPartnerToRoom(it: LastMessageData): Rooms {
        val convertData = Rooms()
        convertData.isNormal = false
        convertData.isMuted = it.isMuted
        convertData.isPined = it.isPined
        convertData.dateCreated = it.date_created
        convertData.targetType = it.target_type
        convertData.targetId = it.target_id
        convertData.target =
            TargetData(uuid = it.target?.uuid, name = it.target?.name, avatar = it.target?.avatar)
        return convertData
    }

    /**
     * Only tabs 2 and 3 send the edit to the server; on other tabs this does nothing.
     */
    internal fun handlePin(s: String, isPin: Int, type: Int) {
        when (currentTab) {
            2,
            3 -> {
                presenter.pPerformServerPutEditConversation(
                    XmppRoomEdit(
                        s,
                        is_pin = isPin
                    )
                )
            }
            else -> {
            }
        }
    }

    /**
     * Like handlePin, it sends the edit only on tabs 2 and 3, here with just the mute field set in
     * XmppRoomEdit.
     */
    internal fun handleMute(s: String, isMute: Int, type: Int) {
        when (currentTab) {
            2,
            3 -> {
                presenter.pPerformServerPutEditConversation(
                    XmppRoomEdit(
                        s,
                        isMute = isMute
                    )
                )
            }
            else -> {
            }
        }
    }

    // Conversations are cached separately for each tab
    @Suppress("UNCHECKED_CAST")
    private fun <T> getListSearchAllConversations() =
        getCurrentLocalList("$TAG${currentTab}") as MutableList<T>

    /**
     * The key is TAG plus the tab number, for example "snapble.NewChatFragment3" for the default
     * tab.
     */
    private fun updateListSearchAllConversation(list: List<ItemListNewChatData>) =
        updateCurrentLocal("$TAG${currentTab}", list)

    companion object {
        const val TAG = "snapble.NewChatFragment"
        // No arguments are set here, so a fragment made this way keeps the default tab 3.
        fun newInstance(): NewChatFragment {
            return NewChatFragment()
        }
    }
}
