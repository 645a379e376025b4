/*
 * Lets the user pick recent chats and suggested users to forward a chat attachment to, then sends
 * one share message per chosen target. The attachment arrives as JSON in the fragment arguments,
 * is parsed into ChatData and kept under KEY_ATTACHMENT_DATA, while a boolean argument picks
 * between two recent-chat sources: room rows or XMPP conversations. Presenter results come back
 * through vRefreshGeneralData and vRefreshPagination, which fill the two vertical lists and reveal
 * their see-more buttons. Taps from all three adapters go to doingActionClick, which flips each
 * item's selected flag and keeps selectedList in step with the horizontal selection bar. Done
 * walks selectedList, calls createShareMessage once per target and then leaves the screen.
 */
package app.deli.com.snapble.ui.main.forward_attachment_chat.view

import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.ContactRequest
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomRequest
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.data.network.response.chat.xmpp.Conversation
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.sub.navigation.CoreNavigationActivity
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.main.forward_attachment_chat.adapter.LastedForwardChatAdapter
import app.deli.com.snapble.ui.main.forward_attachment_chat.adapter.ListForwardChatAdapter
import app.deli.com.snapble.ui.main.forward_attachment_chat.adapter.SuggestionsForwardChatAdapter
import app.deli.com.snapble.ui.main.forward_attachment_chat.contract.IForwardAttachmentChatContract
import app.deli.com.snapble.ui.main.forward_attachment_chat.data.ItemListLastedForwardChatData
import app.deli.com.snapble.ui.main.forward_attachment_chat.data.ItemListSuggestionsForwardChatData
import app.deli.com.snapble.ui.main.forward_attachment_chat.presenter.ForwardAttachmentChatPresenter
import app.deli.com.snapble.ui.main.frg_share.data.response.Rooms
import app.deli.com.snapble.ui.main.my_profile_search.custom.CustomItemSearch
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines
import app.deli.com.snapble.ui.main_chat.home_chat.data.param.ChatConversationRequest
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.constants.ConstantsValue

import com.github.dhl.linkablelog.Log
import com.google.gson.Gson

import javax.inject.Inject

/**
 * Screen state lives in two places: the fields below, and the per-endpoint pages and stored
 * attachment that the base class keeps under string keys.
 */
class ForwardAttachmentChatFragment : CoreFragment(), IForwardAttachmentChatView {
    /**
     * Read once in getPassData. It picks the XMPP conversation endpoint over the recent-chat one,
     * and decides whether single targets get the domain suffix and whether the ChatData is marked
     * as a normal chat.
     */
    private var isNormal: Boolean = false
    /**
     * Set only by callApiSearchRecent. Both see-more buttons reuse it, so the suggestions list
     * also pages with the text last sent to the recent list.
     */
    private var lastRecentSearch: String = ""

    /**
     * arguments being null skips everything. A missing attachment key yields the default "", which
     * leaves the screen without storing any ChatData.
     */
    override fun getPassData() {
        arguments?.getString(ChatDefines.KeyChatDefinition.KEY_CHAT_FORWARD_ATTACHMENT.name, "")?.let {
            // Read before the empty check, so the mode is set even when the screen then backs out.
            isNormal = arguments?.getBoolean(ChatDefines.KeyChatDefinition.KEY_CHAT_FORWARD_ATTACHMENT_NORMAL.name, false) == true
            if (it.isEmpty()) {
                vOnClickedBack()
                return
            }
            Log.d(TAG, "KEY_ATTACHMENT_DATA $it")
            // Gson's fromJson throws on malformed JSON. Otherwise the parsed object is what
            // getAttachmentData later casts back.
            updateCurrentData(KEY_ATTACHMENT_DATA, Gson().fromJson(it, ChatData::class.java))
        }
    }

    override fun getTagFragment(): String {
        return TAG
    }

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    override fun initShrinkClick() {

    }

    override fun removePresenter() {
        presenter.onDetach()
    }

    override fun initData() {
        hideBottom()
    }

    /**
     * Builds all three adapters. The vertical lists start with a placeholder empty row, and the
     * horizontal bar starts with nothing submitted.
     */
    override fun refreshLayout() {
        initView()
        initSelect()
    }

    override fun initMenuTop() {

    }

    /**
     * Wires cancel, done and the two see-more buttons, then the search box. It must run after the
     * view exists, since every lookup goes through requireView.
     */
    override fun initListener() {
        val tvFrgFwdCancel = requireView().findViewById<AppCompatTextView>(R.id.tvFrgFwdCancel)
        tvFrgFwdCancel?.setOnClickListener {
            this@ForwardAttachmentChatFragment.vOnClickedBack()
        }

        val tvFrgFwdDone = requireView().findViewById<AppCompatTextView>(R.id.tvFrgFwdDone)
        tvFrgFwdDone?.setOnClickListener {
            onActionForwardMessage()
        }

        val tvFrgFwdSeeMoreLasted = requireView().findViewById<AppCompatTextView>(R.id.tvFrgFwdSeeMoreLasted)
        tvFrgFwdSeeMoreLasted.setOnClickListener {
            if (!isNormal) {
                // The query is the one last sent for the recent list, so later pages match the
                // loaded ones. The page number comes from validRequestLoadmore.
                this@ForwardAttachmentChatFragment.validRequestLoadmore("ENDPOINT_SERVER_GET_LIST_RECENT_CHAT") {
                    presenter.pServerGetListRecentChat(
                        ChatConversationRequest.SearchConversation(
                            lastRecentSearch, page = it
                        )
                    )
                }
            } else {
                // This endpoint key has to be the same string used in vRefreshPagination and
                // refreshRecentList, or page tracking and the first-page empty check would not
                // line up.
                this@ForwardAttachmentChatFragment.validRequestLoadmore("ENDPOINT_SERVER_XMPP_GET_CONVERSATIONS_NORMAL") {
                    presenter.pPerformServerGetXmppConversationsNormal(
                        XmppRoomRequest(
                            search = lastRecentSearch,
                            page = it,
                            include_hidden = ConstantsValue.BooleanValue.FALSE.value
                        )
                    )
                }
            }
        }

        // Suggestion paging has no query field of its own. It always uses lastRecentSearch.
        requireView().findViewById<AppCompatTextView>(R.id.tvFrgFwdSeeMoreSuggestions).setOnClickListener {
            this@ForwardAttachmentChatFragment.validRequestLoadmore("ENDPOINT_SERVER_GET_FIND_FRIEND") {
                presenter.pPerformServerGetChatFindingFriend(
                    ContactRequest.GetChatFindingFriend(lastRecentSearch, page = it)
                )
            }
        }
        onSearchUser()
    }

    /**
     * Loads page 1 of both lists with an empty query. The second lambda handed to validRequestApi
     * opens the register screen.
     */
    override suspend fun initApi() {
        presenter.validRequestApi({
            callApiSearchRecent("", 1)
            presenter.pPerformServerGetChatFindingFriend(ContactRequest.GetChatFindingFriend("", 1))
        },{
            vOpenRegister(false, TAG)
        })
    }

    /**
     * Dispatches on the endpoint key. Both recent-chat endpoints share refreshRecentList because
     * it sorts Rooms and Conversation items itself. The casts are unchecked, and unknown keys are
     * ignored.
     */
    override fun <T> vRefreshGeneralData(method: String, data: List<T>, vararg options: Any?) {
        when (method) {
            "ENDPOINT_SERVER_GET_LIST_RECENT_CHAT" -> {
                refreshRecentList(data as MutableList<Any>)
            }
            "ENDPOINT_SERVER_XMPP_GET_CONVERSATIONS_NORMAL" -> {
                refreshRecentList(data as MutableList<Any>)
            }
            "ENDPOINT_SERVER_GET_FIND_FRIEND" -> {
                refreshSuggestionList(data as MutableList<UserPost>)
            }
        }
    }

    override fun vRefreshPagination(method: String, pagination: Pagination) {
        // Pagination is stored before the button check, so getCurrentPage reflects this response.
        // For example, total_page 3 shows the see-more button, while total_page 1 leaves it as it
        // was, because nothing here hides it.
        updateLocalPagination(method, pagination)
        when (method) {
            "ENDPOINT_SERVER_GET_LIST_RECENT_CHAT" -> {
                if (pagination.total_page > 1) {
                    this.requireView().findViewById<AppCompatTextView>(R.id.tvFrgFwdSeeMoreLasted).toVisible()
                }
            }
            "ENDPOINT_SERVER_GET_FIND_FRIEND" -> {
                if (pagination.total_page > 1) {
                    this.requireView().findViewById<AppCompatTextView>(R.id.tvFrgFwdSeeMoreSuggestions).toVisible()
                }
            }
            "ENDPOINT_SERVER_XMPP_GET_CONVERSATIONS_NORMAL" -> {
                if (pagination.total_page > 1) {
                    this.requireView().findViewById<AppCompatTextView>(R.id.tvFrgFwdSeeMoreLasted).toVisible()
                }
            }
        }
    }

    /**
     * CallBackData carries the tapped item in sharingData and its adapter position in type. Each
     * add or remove sets the item's flag, redraws that one row, updates selectedList and redraws
     * the selection bar.
     */
    override fun doingActionClick(value: CallBackData?, action: ActionClick?) {
        this@ForwardAttachmentChatFragment.defaultDelayAction {
            value?.let {
                when (action) {
                    ActionClick.REQUEST_ACTION_ADD_LASTED_FORWARD -> {
                        val data = it.sharingData
                        if (data is Rooms) {
                            val position = it.type
                            data.is_selected = true
                            (requireView().findViewById<RecyclerView>(R.id.rvFrgFwdLasted).adapter as? LastedForwardChatAdapter)?.refreshItem(
                                position, data
                            )
                            // The same object is stored, so its selected flag and the bar's copy
                            // stay one instance.
                            selectedList.add(data)
                            checkVisibleSelect()
                        }
                        if (data is Conversation) {
                            val position = it.type
                            data.isSelected = true
                            (requireView().findViewById<RecyclerView>(R.id.rvFrgFwdLasted).adapter as? LastedForwardChatAdapter)?.refreshItem(
                                position, data
                            )
                            selectedList.add(data)
                            checkVisibleSelect()
                        }
                    }
                    ActionClick.REQUEST_ACTION_REMOVE_LASTED_FORWARD -> {
                        val data = it.sharingData
                        if (data is Rooms) {
                            val position = it.type
                            data.is_selected = false
                            (requireView().findViewById<RecyclerView>(R.id.rvFrgFwdLasted).adapter as? LastedForwardChatAdapter)?.refreshItem(
                                position, data
                            )
                            // Matching is by targetId, not identity, so an equal room loaded again
                            // on a later page is removed too.
                            selectedList.removeIf {
                                (it is Rooms) && it.targetId == data.targetId
                            }
                            checkVisibleSelect()
                        }
                        if (data is Conversation) {
                            val position = it.type
                            data.isSelected = false
                            (requireView().findViewById<RecyclerView>(R.id.rvFrgFwdLasted).adapter as? LastedForwardChatAdapter)?.refreshItem(
                                position, data
                            )
                            // Conversations are matched by id.
                            selectedList.removeIf {
                                (it is Conversation) && it.id == data.id
                            }
                            checkVisibleSelect()
                        }
                    }
                    ActionClick.REQUEST_ACTION_ADD_SUGGESTIONS_FORWARD -> {
                        val data = it.sharingData
                        if (data is UserPost) {
                            val position = it.type
                            data.is_selected = true
                            (requireView().findViewById<RecyclerView>(R.id.rvFrgFwdSuggestions).adapter as? SuggestionsForwardChatAdapter)?.refreshItem(
                                position, data
                            )
                            selectedList.add(data)
                            checkVisibleSelect()
                        }
                    }
                    ActionClick.REQUEST_ACTION_REMOVE_SUGGESTIONS_FORWARD -> {
                        val data = it.sharingData
                        if (data is UserPost) {
                            val position = it.type
                            data.is_selected = false
                            (requireView().findViewById<RecyclerView>(R.id.rvFrgFwdSuggestions).adapter as? SuggestionsForwardChatAdapter)?.refreshItem(
                                position, data
                            )
                            // Users are matched by uuid.
                            selectedList.removeIf {
                                (it is UserPost) && it.uuid == data.uuid
                            }
                            checkVisibleSelect()
                        }
                    }
                    // value1 is the id to open, and value2 must be a numeric mode string, since
                    // toInt throws otherwise. Group mode opens group detail only when condition is
                    // false. Any other or blank mode opens the profile screen.
                    ActionClick.DETAIL_OPEN_PROFILE_OTHER -> {
                        it.value1?.let { uuid ->
                            val type = it.value2
                            if (!type.isNullOrBlank() && type.toInt() == ConstantsValue.ChatMode.GROUP.mode) {
                                if (!it.condition) {
                                    presenter.validRequestApi({
                                        vOpenDetailGroupChatFragment(uuid)
                                    },{
                                        vOpenLoginScreen(false, TAG)
                                    })
                                }
                            } else {
                                presenter.validRequestApi({
                                    vOpenProfileOtherScreen(TAG, uuid)
                                },{
                                    vOpenLoginScreen(false, TAG)
                                })
                            }
                        }
                    }
                    // This comes from the horizontal selection bar. The item is unselected and
                    // the rows in the recent and suggestion lists are redrawn.
                    ActionClick.REQUEST_ACTION_REMOVE_SELECT_FORWARD -> {
                        // The bar's callback puts the item in data, not sharingData, and carries
                        // no position in the vertical lists. That is why both lists are fully
                        // redrawn below rather than refreshed by row.
                        val data = it.data
                        data?.let {
                            if (data is UserPost) {
                                data.is_selected = false
                                selectedList.removeIf {
                                    (it is UserPost) && it.uuid == data.uuid
                                }
                            }
                            if (data is Rooms) {
                                data.is_selected = false
                                selectedList.removeIf {
                                    (it is Rooms) && it.targetId == data.targetId
                                }
                            }
                            if (data is Conversation) {
                                data.isSelected = false
                                selectedList.removeIf {
                                    (it is Conversation) && it.id == data.id
                                }
                            }
                            requireView().findViewById<RecyclerView>(R.id.rvFrgFwdLasted).adapter?.notifyDataSetChanged()
                            requireView().findViewById<RecyclerView>(R.id.rvFrgFwdSuggestions).adapter?.notifyDataSetChanged()
                            checkVisibleSelect()
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * On an empty result, when either recent endpoint is on page 1, one ItemEmpty row is built
     * carrying the current search text. For example, no rows with search "abc" gives
     * ItemEmpty("abc"). A later empty page falls through to the mapping and yields an empty list.
     */
    private fun refreshRecentList(data: List<Any>) {
        val itemData: MutableList<ItemListLastedForwardChatData> = mutableListOf()
        if (data.isEmpty() && (getCurrentPage("ENDPOINT_SERVER_GET_LIST_RECENT_CHAT") == 1 || getCurrentPage(
                "ENDPOINT_SERVER_XMPP_GET_CONVERSATIONS_NORMAL"
            ) == 1)
        ) {
            val search = requireView().findViewById<CustomItemSearch>(R.id.csFrgFwdSearch)
                .findViewById<EditText>(R.id.edtSearch).text
            // Blank text, including only spaces, gives a null label instead of the typed text.
            if (search.isNullOrBlank()) {
                itemData.add(ItemListLastedForwardChatData.ItemEmpty(null))
            } else {
                itemData.add(ItemListLastedForwardChatData.ItemEmpty(search.toString()))
            }
        } else {
            // Rooms become ItemLasted and Conversation becomes ItemLastedNormal. Any other type is
            // dropped.
            data.forEach {
                if (it is Rooms) {
                    itemData.add(ItemListLastedForwardChatData.ItemLasted(it))
                }
                if (it is Conversation) {
                    itemData.add(ItemListLastedForwardChatData.ItemLastedNormal(it))
                }
            }
        }
        (requireView().findViewById<RecyclerView>(R.id.rvFrgFwdLasted).adapter as? LastedForwardChatAdapter)?.refreshList(
            itemData
        )
    }

    /**
     * Same rule as refreshRecentList, but it checks only the friend-finding endpoint's page and
     * wraps every UserPost as ItemSuggestions.
     */
    private fun refreshSuggestionList(data: List<UserPost>) {
        val itemData: MutableList<ItemListSuggestionsForwardChatData> = mutableListOf()
        if (data.isEmpty() && (getCurrentPage(
                "ENDPOINT_SERVER_GET_FIND_FRIEND"
            ) == 1)
        ) {
            val search = requireView().findViewById<CustomItemSearch>(R.id.csFrgFwdSearch)
                .findViewById<EditText>(R.id.edtSearch).text
            if (search.isNullOrBlank()) {
                itemData.add(ItemListSuggestionsForwardChatData.ItemEmpty(null))
            } else {
                itemData.add(ItemListSuggestionsForwardChatData.ItemEmpty(search.toString()))
            }
        } else {
            data.forEach {
                itemData.add(ItemListSuggestionsForwardChatData.ItemSuggestions(it))
            }
        }
        (requireView().findViewById<RecyclerView>(R.id.rvFrgFwdSuggestions).adapter as? SuggestionsForwardChatAdapter)?.refreshList(
            itemData
        )
    }

    private fun onSearchUser() {
        val csSearch = requireView().findViewById<CustomItemSearch>(R.id.csFrgFwdSearch)
        csSearch?.onFocusSearch {
            // Both checks must pass. "ab" fires nothing, "   " is blank, and "  a" is long enough
            // and not blank, so it searches. A match sends page 1 of both lists after a 300 delay.
            if (it.isNotBlank() && it.length >= 3) {
                this.defaultDelayActionWithDelay(300) {
                    callApiSearchRecent(it, 1)
                    presenter.pPerformServerGetChatFindingFriend(
                        ContactRequest.GetChatFindingFriend(it, 1)
                    )
                }
            }
        }

        // Clearing the search sends no request, so the lists keep their last results.
        csSearch?.onClearSearch {}

        csSearch?.defaultOpenSearch {
            vShowKeyboard()
        }
    }

    /**
     * Shows the bar only while something is selected, then hands it the same selectedList instance
     * each time. The cast is unchecked, so it needs initSelect to have run first.
     */
    fun checkVisibleSelect() {
        if (selectedList.size > 0) {
            requireView().findViewById<RecyclerView>(R.id.rvFrgFwdConversation).toVisible()
        } else {
            requireView().findViewById<RecyclerView>(R.id.rvFrgFwdConversation).toGone()
        }
        (requireView().findViewById<RecyclerView>(R.id.rvFrgFwdConversation).adapter as ListForwardChatAdapter).submitList(
            selectedList
        )
    }

    /**
     * Holds Rooms, Conversation and UserPost objects mixed, in the order they were picked. Done
     * forwards in that order.
     */
    private val selectedList: MutableList<Any> = mutableListOf()

    /**
     * Each target starts as SINGLE mode with empty id and group fields. Rooms supply targetType
     * and targetId. Conversation supplies type and the recipient jid, plus name and avatar only
     * for group mode. UserPost supplies its uuid and stays SINGLE. With nothing selected, a toast
     * is shown and the screen stays open.
     */
    private fun onActionForwardMessage() {
        if (selectedList.size > 0) {
            selectedList.forEach { data ->
                var mode = ConstantsValue.ChatMode.SINGLE.mode
                var targetId = ""
                var groupName = ""
                var groupAvatar = ""
                if (data is Rooms) {
                    mode = data.targetType
                    targetId = data.targetId ?: ""
                }
                if (data is Conversation) {
                    mode = data.type
                    targetId = data.to?.jid ?: ""
                    if (mode == ConstantsValue.ChatMode.GROUP.mode) {
                        groupName = data.to?.name ?: ""
                        groupAvatar = data.to?.avatar ?: ""
                    }
                }
                if (data is UserPost) {
                    targetId = data.uuid ?: ""
                }
                if (isNormal) {
                    // Single-chat targets need the chat domain suffix in normal mode
                    if (mode == ConstantsValue.ChatMode.SINGLE.mode && !targetId.contains("@chat.example")) {
                        targetId = "$targetId@chat.example"
                    }
                    actionForwardMessage(targetId, mode, groupName, groupAvatar, true)
                } else {
                    actionForwardMessage(targetId, mode, groupName, groupAvatar, false)
                }
            }
            // Runs only after a share message has been requested for every selected target.
            vOnClickedBack()
        } else {
            Toast.makeText(context, getString(R.string.lb_no_select_user_group), Toast.LENGTH_SHORT).show()
        }
    }

    private fun initView() {
        val itemData: MutableList<ItemListLastedForwardChatData> = mutableListOf()
        // A null-label empty row stands in until the first response arrives through
        // refreshRecentList.
        itemData.add(ItemListLastedForwardChatData.ItemEmpty(null))
        requireView().findViewById<RecyclerView>(R.id.rvFrgFwdLasted)?.apply {
            setRecycledViewPool(recycledViewPool)
            layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
            adapter = LastedForwardChatAdapter(itemData) { _, data, action ->
                doingActionClick(data, action)
            }
        }

        val itemSuggestions: MutableList<ItemListSuggestionsForwardChatData> = mutableListOf()
        // The suggestions list gets the same placeholder until refreshSuggestionList runs.
        itemSuggestions.add(ItemListSuggestionsForwardChatData.ItemEmpty(null))
        requireView().findViewById<RecyclerView>(R.id.rvFrgFwdSuggestions)?.apply {
            setRecycledViewPool(recycledViewPool)
            layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
            adapter = SuggestionsForwardChatAdapter(itemSuggestions) { _, data, action ->
                doingActionClick(data, action)
            }
        }
    }

    private fun initSelect() {
        requireView().findViewById<RecyclerView>(R.id.rvFrgFwdConversation)?.apply {
            setRecycledViewPool(recycledViewPool)
            layoutManager = LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
            // The bar's callbacks feed doingActionClick, where
            // REQUEST_ACTION_REMOVE_SELECT_FORWARD is handled.
            adapter = ListForwardChatAdapter { _, data, action ->
                doingActionClick(data, action)
            }
        }
    }

    /**
     * Runs inside validMainActivity, where it is the activity that builds the share message. The
     * type code and created-data array are read before the flags are set. The group name, avatar
     * and normal-chat flag are set on every call, so values from an earlier target are overwritten
     * before serialization.
     */
    private fun actionForwardMessage(targetId : String, targetType : Int, grName: String, grAva: String, isNormal: Boolean) {
        this.validMainActivity {
            val typeMessage = getAttachmentData().typeMessage
            val dataCreated = getAttachmentData().getDataCreatedParam()
            val gson = Gson()
            val data = getAttachmentData()
            data.apply {
                this.isNormalChat = isNormal
                this.groupName = grName
                this.groupAvatar = grAva
                this.isShare = true
            }
            // The whole ChatData, flags included, travels as the JSON tmpMessage.
            val attachmentStr = gson.toJson(data)
            it.createShareMessage(
                CoreNavigationActivity.InputMainParam(
                    _id = targetId,
                    code = typeMessage,
                    target_type = targetType,
                    tmpMessage = attachmentStr,
                    dataArrayString = dataCreated.map { value -> value ?: "" }.toTypedArray()
                )
            )
        }
    }

    /**
     * The unchecked cast throws if no ChatData was stored, as when getPassData left early.
     */
    private fun getAttachmentData() : ChatData {
        return getCurrentLocalData(KEY_ATTACHMENT_DATA) as ChatData
    }

    /**
     * Records the query for the see-more buttons, then picks the endpoint by isNormal. Paging and
     * searching both go through here for the first page.
     */
    fun callApiSearchRecent(txt: String, page : Int) {
        lastRecentSearch = txt
        if (isNormal) {
            presenter.pPerformServerGetXmppConversationsNormal(
                XmppRoomRequest(
                    search = txt,
                    page = page,
                    include_hidden = ConstantsValue.BooleanValue.FALSE.value
                )
            )
        } else {
            presenter.pServerGetListRecentChat(
                ChatConversationRequest.SearchConversation(
                    txt,
                    page
                )
            )
        }
    }

    override fun getInflateView(): Int {
        return R.layout.layout_forward_attachment_chat_fragment
    }

    /**
     * Attached in initPresenter and detached in removePresenter. Its callbacks arrive through the
     * vRefresh methods above.
     */
    @Inject
    lateinit var presenter: ForwardAttachmentChatPresenter<IForwardAttachmentChatView, IForwardAttachmentChatContract>

    companion object {
        val TAG = ForwardAttachmentChatFragment::class.java.simpleName

        // Built from TAG, so it stays unique to this fragment class within the shared local data
        // store.
        val KEY_ATTACHMENT_DATA = "${TAG}_KEY_ATTACHMENT_DATA"

        // Sets no arguments. Without them, getPassData stores nothing and getAttachmentData later
        // throws.
        fun newInstance(): ForwardAttachmentChatFragment {
            return ForwardAttachmentChatFragment()
        }
    }
}
