/*
 * Lets the user pick people from a paged, searchable suggestion list and then do one of three
 * things with them: open a one-to-one chat, create a named group, or add them to an existing
 * group. The picked users and the fetched suggestions are kept in the fragment's local store under
 * two string keys. Both adapters read from those stored lists, and doingActionClick keeps the
 * is_selected flags, both adapters, the selected-people strip and the Done button color in step.
 * The presenter makes the server calls and reports back through vRefreshGeneralData,
 * vRefreshPagination, vOnCallApiSuccess and vRefreshApiResponse, each keyed by a method string.
 * Every page request reads latestKeyword, so requestDefaultLoading must run before any load-more
 * request.
 */
package app.deli.com.snapble.ui.main_chat.choose_people_chat.view

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.ContactRequest
import app.deli.com.snapble.data.network.param.chat.xmpp.CreateXmppRoom
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppAddMemberRequest
import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.data.network.response.chat.xmpp.Conversation
import app.deli.com.snapble.services.xmpp.ultil.SnapbleXmppUtil
import app.deli.com.snapble.services.db.ConvRealmDb
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.main.group_chat_setting.data.request.GroupSettingRequest
import app.deli.com.snapble.ui.main.my_profile_edit_info.custom.TypeToastBottomView
import app.deli.com.snapble.ui.main.my_profile_search.custom.CustomItemSearch
import app.deli.com.snapble.ui.main_chat.activity_chat.view.MainRoomChatActivity
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.ui.main_chat.choose_people_chat.adapter.ListConversationChatAdapter
import app.deli.com.snapble.ui.main_chat.choose_people_chat.adapter.ListSuggestionsChatAdapter
import app.deli.com.snapble.ui.main_chat.choose_people_chat.contract.IChoosePeopleContract
import app.deli.com.snapble.ui.main_chat.choose_people_chat.presenter.ChoosePeoplePresenter
import app.deli.com.snapble.ui.main_chat.exts.ChatUtils
import app.deli.com.snapble.ui.main_chat.home_chat.custom.CustomDialogChat
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue
import javax.inject.Inject

/**
 * Screen that collects the chat participants and reacts to presenter callbacks for the suggestion
 * list, chat creation and member adding.
 */
class ChoosePeopleFragment : CoreFragment(), IChoosePeopleView {
    /**
     * These two values, filled from arguments in getPassData, pick the Done action: the invite
     * flag leads to an XMPP add-members call, a null or blank groupId leads to a new chat, and any
     * other groupId leads to adding members to that group.
     */
    private var groupId: String? = null
    private var isInviteXmppGroup: Boolean = false

    @Inject
    lateinit var presenter: ChoosePeoplePresenter<IChoosePeopleView, IChoosePeopleContract>

    /**
     * Both adapters are assigned only in initView, so doingActionClick and vRefreshGeneralData
     * depend on initView having run first.
     */
    lateinit var adapterConversation: ListConversationChatAdapter
    lateinit var adapterSuggestion: ListSuggestionsChatAdapter

    override fun getInflateView(): Int {
        return R.layout.layout_choose_people_fragment
    }

    override fun getTagFragment(): String {
        return TAG
    }

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    /**
     * Loads page 1 with an empty keyword, which also sets latestKeyword before any scroll or
     * search asks for more pages.
     */
    override suspend fun initApi() {
        requestDefaultLoading("")
    }

    override fun removePresenter() {
        presenter.onDetach()
    }

    override fun initMenuTop() {
    }

    override fun initData() {
        hideBottom()
    }

    /**
     * The Done color is set first from the stored selection, so a restored selection shows as
     * active before the lists are rebuilt.
     */
    override fun refreshLayout() {
        refreshStateActionDoneCreateConversation()
        initView()
    }

    /**
     * Without arguments, groupId stays null and isInviteXmppGroup stays false, which means Done
     * starts a new chat.
     */
    override fun getPassData() {
        arguments?.let {
            groupId = it.getString(AppConstants.KeyPassData.KEY_GROUP_ID.name)
            isInviteXmppGroup = it.getBoolean(AppConstants.KeyPassData.KEY_IS_INVITE_XMPP_GROUP.name)
        }
    }

    override fun initListener() {
        view?.findViewById<CustomIconChat>(R.id.icBack)?.setOnClickListener {
            vOnClickedBack()
        }
    }

    override fun initShrinkClick() {
    }

    /**
     * Drops both stored lists so the next time the screen opens it has no carried-over selection
     * and no suggestions.
     */
    override fun clearData() {
        removeCurrentLocalData("ENDPOINT_SERVER_GET_FIND_FRIEND")
        removeCurrentLocalData(KEY_SELECTED_PEOPLE_CREATING_CONVERSATION)
    }

    /**
     * The users picked so far. doingActionClick, the Done handler, checkListConversation and the
     * server callbacks all read the selection through this getter.
     */
    private fun getListSelectedPeopleConversation(): MutableList<UserPost> =
        getCurrentLocalList(KEY_SELECTED_PEOPLE_CREATING_CONVERSATION) as MutableList<UserPost>

    private fun getListSuggestion(): MutableList<UserPost> =
        getCurrentLocalList("ENDPOINT_SERVER_GET_FIND_FRIEND") as MutableList<UserPost>

    private fun updateListSuggestion(newListSuggestion: List<UserPost>) =
        updateCurrentLocal("ENDPOINT_SERVER_GET_FIND_FRIEND", newListSuggestion)

    /**
     * Each click runs inside defaultDelayAction. Every branch changes the selection by uuid and
     * then flips the matching suggestion's is_selected flag so its row redraws.
     */
    override fun doingActionClick(callback: CallBackData?, action: ActionClick?) {
        defaultDelayAction {
            callback?.let { itemAction ->
                action?.let {
                    when (action) {
                        // A user already in the list is not added twice. After storing, the
                        // matching suggestion is marked and only its row is redrawn; for example,
                        // a match at suggestion index 3 gives notifyItemChanged(3).
                        ActionClick.REQUEST_ADD_CONVERSATION_CHAT -> {
                            val userPost = itemAction.sharingData as? UserPost
                            userPost?.let {
                                val listSelected = getListSelectedPeopleConversation()
                                if (!listSelected.contains(userPost)) {
                                    listSelected.add(userPost)
                                }
                                updateCurrentLocal(
                                    KEY_SELECTED_PEOPLE_CREATING_CONVERSATION,
                                    listSelected
                                )
                                adapterConversation.submitList(getListSelectedPeopleConversation())

                                val currentSelectedItemSuggestion =
                                    getListSuggestion().firstOrNull { it.uuid == userPost.uuid }
                                currentSelectedItemSuggestion?.let { selected ->
                                    selected.is_selected = true
                                    adapterSuggestion.notifyItemChanged(
                                        getListSuggestion().indexOf(
                                            selected
                                        )
                                    )
                                }
                                checkListConversation()
                            }
                        }
                        // Removal starts from the selected-people strip. The callback's type
                        // carries the strip position (0 when null), and only that strip row is
                        // notified before the suggestion is unmarked.
                        ActionClick.REQUEST_REMOVE_CONVERSATION_CHAT -> {
                            val userPost = itemAction.sharingData as? UserPost
                            userPost?.let {
                                val position = itemAction.type ?: 0
                                getListSelectedPeopleConversation().removeAll { it.uuid == userPost.uuid }
                                adapterConversation.notifyItemRemoved(position)

                                val currentSelectedItemSuggestion =
                                    getListSuggestion().firstOrNull { it.uuid == userPost.uuid }
                                currentSelectedItemSuggestion?.let { selected ->
                                    selected.is_selected = false
                                    adapterSuggestion.notifyItemChanged(
                                        getListSuggestion().indexOf(
                                            selected
                                        )
                                    )
                                }
                                checkListConversation()
                            }
                        }
                        // Removal starts from the suggestion list. Here type is the suggestion row
                        // index, so that index is redrawn, while the strip is resubmitted whole
                        // because the strip position is unknown.
                        ActionClick.REQUEST_REMOVE_CONVERSATION_SUGGESTION -> {
                            val userPost = itemAction.sharingData as? UserPost
                            userPost?.let {
                                val position = itemAction.type ?: 0
                                getListSelectedPeopleConversation().removeAll { it.uuid == userPost.uuid }
                                adapterConversation.submitList(getListSelectedPeopleConversation())

                                val listSuggestion = getListSuggestion()
                                val currentSelectedItemSuggestion =
                                    listSuggestion.firstOrNull { it.uuid == userPost.uuid }
                                currentSelectedItemSuggestion?.let { selected ->
                                    selected.is_selected = false
                                    adapterSuggestion.notifyItemChanged(position)
                                }
                                checkListConversation()
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
            // Runs after every click, even when callback or action is null, so the Done color
            // always follows the current selection.
            refreshStateActionDoneCreateConversation()
        }
    }

    /**
     * The second text color marks Done as inactive while nothing is picked; the branding color
     * marks it as usable.
     */
    private fun refreshStateActionDoneCreateConversation() {
        context?.apply {
            if (getListSelectedPeopleConversation().isEmpty()) {
                view?.findViewById<AppCompatTextView>(R.id.tvActionDone)
                    ?.setTextColor(ContextCompat.getColor(this, R.color.second_text_color))
            } else {
                view?.findViewById<AppCompatTextView>(R.id.tvActionDone)
                    ?.setTextColor(ContextCompat.getColor(this, R.color.branding_2_color))
            }
        }
    }

    override fun <T> vRefreshGeneralData(method: String, data: List<T>, vararg objects: Any?) {
        when (method) {
            "ENDPOINT_SERVER_GET_FIND_FRIEND" -> {
                val currentListSuggestion = data as MutableList<UserPost>
                // Selection lives in its own stored list, so each freshly loaded page is
                // re-marked: any fetched user whose uuid matches a selected user gets
                // is_selected = true before the page is stored. This keeps check marks across
                // searches and reloads.
                getListSelectedPeopleConversation().forEach {
                    currentListSuggestion.firstOrNull { newUser -> newUser.uuid == it.uuid }
                        ?.apply { is_selected = true }
                }
                // The page is stored first and the adapter then takes the list back from the
                // store, so the adapter and getListSuggestion share one source.
                updateListSuggestion(currentListSuggestion)
                adapterSuggestion.submitList(getListSuggestion())
            }
        }
        // The loading layout is hidden for every method, not only for suggestion results.
        view?.findViewById<View>(R.id.layoutStateLoading)?.toGone()
    }

    /**
     * Keeps the paging state per method string; the scroll listener checks it through
     * validRequestLoadmore before asking for another page.
     */
    override fun vRefreshPagination(method: String, pagination: Pagination) {
        updateLocalPagination(method, pagination)
    }

    /**
     * Changes the given UserPost in place into a single-chat target before opening it. A null user
     * reaches createChat, which then does nothing.
     */
    private fun initChatManager(data: UserPost?) {
        data?.apply {
            isNormalChat = true
            target_type = ConstantsValue.ChatMode.SINGLE.mode
            // Single chats address the user by the full XMPP JID
            uuid += "@chat.example"
        }
        createChat(data)
    }

    /**
     * Clears the activity back stack, then casts the main activity to MainRoomChatActivity to
     * switch it to the new conversation.
     */
    private fun createChat(data: UserPost?) {
        data?.let {
            validMainActivity {
                it.clearAllStack()
                (it as MainRoomChatActivity).refreshConversation(ChatUtils.initChat(data))
            }
        }
    }

    /**
     * A created single conversation reopens the first selected user with isNormalChat set to
     * false. A group member add closes this screen and shows a success toast.
     */
    override fun vOnCallApiSuccess(method: String, data: ByteArray?) {
        when (method) {
            "ENDPOINT_SERVER_POST_CREATE_SINGLE_CONVERSATION" -> {
                val userChat = getListSelectedPeopleConversation()[0]
                userChat.isNormalChat = false
                createChat(userChat)
            }
            "ENDPOINT_SERVER_ADD_MEMBER_GROUP" -> {
                vOnClickedBack()
                validMainActivity {
                    it.showToastViewWithAutoHide(
                        TypeToastBottomView.TypeSuccess,
                        getString(R.string.lb_added_list_member_success)
                    )
                }
            }
        }
    }

    /**
     * A search on focus reloads page 1 with the typed keyword, and clearing the search reloads
     * page 1 with an empty keyword. Both go through requestDefaultLoading, so later pages keep
     * that keyword.
     */
    private fun initView() {
        view?.findViewById<CustomItemSearch>(R.id.csSearch)?.apply {
            onFocusSearch(false) { request ->
                requestDefaultLoading(request)
            }
            onClearSearch {
                requestDefaultLoading("")
            }
        }
        // Done does nothing with an empty selection. With no invite flag and no groupId, picking
        // one user opens a direct chat, while picking three users opens the group-name dialog.
        view?.findViewById<AppCompatTextView>(R.id.tvActionDone)?.setOnClickListener {
            if (getListSelectedPeopleConversation().isNotEmpty()) {
                if (isInviteXmppGroup) {
                    val listInvitation = getListSelectedPeopleConversation()
                        .mapNotNull { it.uuid }
                    presenter.pPerformServerPostXmppAddMembers(
                        groupId, XmppAddMemberRequest(
                            listInvitation
                        )
                    )
                } else {
                    if (groupId.isNullOrBlank()) {
                        if (getListSelectedPeopleConversation().size == 1) {
                            initChatManager(getListSelectedPeopleConversation()[0])
                        } else {
                            displayDialogInputGroupName()
                        }
                    } else {
                        val listInvitation = getListSelectedPeopleConversation()
                            .mapNotNull { it.uuid }
                        presenter.pPerformServerPostAddMemberToGroup(
                            GroupSettingRequest.AddMemberInGroup(
                                groupId!!,
                                listInvitation.toMutableList()
                            )
                        )
                    }
                }
            }
        }

        // Both adapters send every item click to doingActionClick, which tells the lists apart by
        // the ActionClick value.
        adapterSuggestion =
            ListSuggestionsChatAdapter { _, data, action ->
                doingActionClick(
                    data,
                    action
                )
            }
        adapterSuggestion.submitList(getListSuggestion())
        view?.findViewById<RecyclerView>(R.id.rvSuggestions)?.apply {
            // With no item animator, the frequent notifyItemChanged calls redraw rows without a
            // change animation.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = adapterSuggestion
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only downward scrolls ask for the next page.
                    if (dy > 0) {
                        defaultDelayAction {
                            validRequestLoadmore("ENDPOINT_SERVER_GET_FIND_FRIEND") {
                                requestLoadmoreListSuggestionPeople(
                                    it
                                )
                            }
                        }
                    }
                }
            })
        }

        // Safe before adapterConversation exists, since it only reads the stored selection to show
        // or hide the strip container.
        checkListConversation()
        adapterConversation =
            ListConversationChatAdapter { _, data, action ->
                doingActionClick(
                    data,
                    action
                )
            }
        adapterConversation.submitList(getListSelectedPeopleConversation())
        view?.findViewById<RecyclerView>(R.id.rvConversation)?.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = adapterConversation
        }
    }

    /**
     * The name the user enters in the dialog is passed straight on to group creation.
     */
    private fun displayDialogInputGroupName() {
        CustomDialogChat.showCustomInputDialog(
            requireContext(),
            resources.getString(R.string.lb_create_group_title_dialog),
            resources.getString(R.string.lb_create_group_desc_dialog)
        ) {
            processCreateNewGroupWithName(it)
        }
    }

    /**
     * Users with a null uuid are left out of the group; three selected users with one missing uuid
     * give a member_list of two.
     */
    private fun processCreateNewGroupWithName(name: String) {
        presenter.pPerformServerPostCreatingGroup(
            CreateXmppRoom(
                type = ConstantsValue.ChatMode.GROUP.mode,
                member_list = getListSelectedPeopleConversation()
                    .filter { it.uuid != null }
                    .map { it.uuid!! }
                    .toMutableList(),
                group_name = name
            )
        )
    }

    /**
     * Hides the whole selected-people strip while the selection is empty and shows it otherwise.
     */
    fun checkListConversation() {
        view?.findViewById<LinearLayout>(R.id.lnConversationContainer)?.apply {
            if (getListSelectedPeopleConversation().isEmpty()) {
                toGone()
            } else {
                toVisible()
            }
        }
    }

    /**
     * The keyword of the last fresh search; every later page request reuses it.
     */
    private lateinit var latestKeyword: String
    private fun requestDefaultLoading(keyword: String) {
        this.latestKeyword = keyword
        requestLoadmoreListSuggestionPeople(1)
    }

    /**
     * Pages count from 1, as requestDefaultLoading shows; load-more passes in whatever page number
     * validRequestLoadmore supplies.
     */
    fun requestLoadmoreListSuggestionPeople(page: Int) {
        presenter.pPerformServerGetChatFindingFriend(
            ContactRequest.GetChatFindingFriend(
                latestKeyword,
                page
            )
        )
    }

    /**
     * A created group is saved to the local Realm conversation store, joined over XMPP and opened.
     * A finished XMPP member add only closes this screen.
     */
    override fun vRefreshApiResponse(method: String, response: Any?) {
        when (method) {
            "ENDPOINT_SERVER_POST_CREATE_GROUP" -> {
                (response as? Conversation)?.let {
                    ConvRealmDb.insertOrUpdateConversation(it)
                    val roomJid = it.to?.jid
                    val avatar = it.to?.avatar
                    val name = it.to?.name ?: ""
                    val mode = ConstantsValue.ChatMode.GROUP.mode
                    val id = it.id
                    // The creator joins the new room as the app joins its rooms, so its messages there are taken.
                    SnapbleXmppUtil.sendCheckRoomMucChat(context, ArrayList(listOfNotNull(roomJid)))
                    // The room JID stands in as the uuid and the chat mode is group, so createChat
                    // opens the room rather than a person.
                    createChat(UserPost(uuid = roomJid, name = name, avatar = avatar, target_type = mode, conversationId = id, isNormalChat = true, is_selected = true))
                }
            }
            "ENDPOINT_SERVER_XMPP_ADD_MEMBER" -> {
                vOnClickedBack()
            }
        }
    }

    /**
     * TAG names the fragment for getTagFragment, and the key constant names the stored selection
     * list.
     */
    companion object {
        val TAG: String = ChoosePeopleFragment::class.java.simpleName
        const val KEY_SELECTED_PEOPLE_CREATING_CONVERSATION =
            "KEY_SELECTED_PEOPLE_CREATING_CONVERSATION"

        /**
         * Creates the fragment with no arguments, so Done leads to the new-chat flow unless
         * arguments are set later.
         */
        fun newInstance() = ChoosePeopleFragment()
    }
}
