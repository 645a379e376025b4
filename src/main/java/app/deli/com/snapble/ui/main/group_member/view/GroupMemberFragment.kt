/*
 * Shows a paged, searchable list of a chat room's members and lets the user open a member's
 * profile or remove one. initData reads the room arguments, builds the list and asks the presenter
 * for page 1. The presenter answers through vRefreshPagination and vRefreshGeneralData, which
 * store the page in the base class's cache under the members endpoint key and hand it to the
 * adapter. Scrolling down requests further pages, and a confirmed removal deletes the member from
 * that cached list.
 */
package app.deli.com.snapble.ui.main.group_member.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomRequest
import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.main.add_member.adapter.AddMemberAdapter
import app.deli.com.snapble.ui.main.add_member.view.AddMemberFragment
import app.deli.com.snapble.ui.main.group_member.contact.IGroupMemberContact
import app.deli.com.snapble.ui.main.group_member.presenter.GroupMemberPresenter
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.ui.main_chat.home_chat.custom.CustomDialogChat
import app.deli.com.snapble.util.constants.AppConstants

import javax.inject.Inject

class GroupMemberFragment : CoreFragment(), IGroupMemberView {

    companion object {
        const val TAG = "GroupMemberFragment"

        fun newInstance(): GroupMemberFragment {
            return GroupMemberFragment()
        }
    }

    @Inject
    lateinit var presenter: GroupMemberPresenter<IGroupMemberView, IGroupMemberContact>
    /**
     * Assigned only in initView, so initView must run before any members response reaches
     * vRefreshGeneralData.
     */
    private lateinit var adapterMember: AddMemberAdapter

    /**
     * Room id sent with every member request and removal; while it is null,
     * requestLoadMoreListMember sends nothing.
     */
    var conversationId: String? = null
    private var mucRoomId: String? = null
    private var isOwner: Boolean = false
    /**
     * Search text reused by every page request so that later pages match the first; empty on the
     * first load.
     */
    private var latestKeyword = ""

    override fun getInflateView(): Int = R.layout.fragment_member_group

    override fun getTagFragment(): String = TAG

    /**
     * Read back from the base class's cache under the same key that vRefreshGeneralData stores the
     * fetched list under.
     */
    private val membersInGroup
        get() = getCurrentLocalList("ENDPOINT_SERVER_XMPP_GET_MEMBERS") as MutableList<UserPost>

    override fun initData() {
        mucRoomId = arguments?.getString(AppConstants.KeyPassData.KEY_MUC_ROOM_ID.name)
        isOwner = arguments?.getBoolean(AppConstants.KeyPassData.KEY_USER_OWNER.name, false) ?: false
        conversationId = arguments?.getString(AppConstants.KeyPassData.KEY_MEMBER_ID.name)
        // The view is built before the first request so the adapter exists when the answer
        // arrives.
        initView()
        requestMember(latestKeyword)
    }

    override fun removePresenter() {
        presenter.onDetach()
    }

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    override fun initListener() {
        super.initListener()
        view?.findViewById<CustomIconChat>(R.id.icBack)?.setOnClickListener { vOnClickedBack() }
    }

    override fun vRefreshPagination(method: String, pagination: Pagination) {
        // Stored pagination is what validRequestLoadmore later uses to pick the next page.
        updateLocalPagination(method, pagination)
    }

    override fun <T> vRefreshGeneralData(method: String, list: List<T>, vararg options: Any?) {
        when (method) {
            "ENDPOINT_SERVER_XMPP_GET_MEMBERS" -> {
                (list as? MutableList<T>)?.let {
                    updateCurrentLocal("ENDPOINT_SERVER_XMPP_GET_MEMBERS", it)
                    // The same list object goes to both the cache and the adapter.
                    adapterMember.submitList(list as MutableList<UserPost>)
                }
            }
            else -> {}
        }
    }

    private fun requestMember(keyword: String) {
        // The keyword is kept before loading page 1 so that scroll-triggered pages search the same
        // text.
        latestKeyword = keyword
        requestLoadMoreListMember(1)
    }

    fun requestLoadMoreListMember(page: Int) {
        conversationId?.also {
            presenter.pPerformServerGetConversationMembers(XmppRoomRequest(id = it, search = latestKeyword, page = page))
        }
    }

    private fun initView() {
        adapterMember = AddMemberAdapter(
            singleSelection = true,
            updateOwner = isOwner,
            actionClick = { _, data, action -> doingActionClick(data, action) },
        )
        // Starts the adapter with an empty list until the first response.
        adapterMember.submitList(mutableListOf())
        view?.findViewById<RecyclerView>(R.id.rvAddMembers)?.apply {
            setRecycledViewPool(recycledViewPool)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = adapterMember
            itemAnimator = null

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Only downward scrolling (dy > 0) can trigger a load; upward scrolling and
                    // layout passes with dy = 0 cannot.
                    if (dy > 0) {
                        defaultDelayAction {
                            // The base class decides whether another page is due and which page
                            // number to pass in.
                            validRequestLoadmore("ENDPOINT_SERVER_XMPP_GET_MEMBERS") { page ->
                                requestLoadMoreListMember(page)
                            }
                        }
                    }
                }
            })
        }
    }

    override fun vRefreshApiResponse(method: String, result: Any?, options: Any?) {
        when (method) {

            "ENDPOINT_SERVER_XMPP_REMOVE_MEMBER" -> {
                // The removed member's uuid comes back in options; if it is missing, not a String,
                // or not in the list, pos is -1 and nothing changes.
                val memberId = options as? String
                val pos = membersInGroup.indexOfFirst { it.uuid == memberId }
                if (pos >= 0) {
                    membersInGroup.removeAt(pos)
                    // A full refresh is used because the list was changed directly rather than by
                    // submitting a new one.
                    adapterMember.notifyDataSetChanged()
                }
            }
            else -> super.vRefreshApiResponse(method, result, options)
        }
    }

    override fun doingActionClick(callback: CallBackData?, action: ActionClick?) {
        defaultDelayAction {
            // Clicks that carry no data are ignored.
            if (callback == null) return@defaultDelayAction
            when (action) {

                ActionClick.ACTION_MY_PROFILE_OPEN_OTHER -> {
                    // validRequestApi is given two actions, opening the member's profile or else
                    // the login screen, and chooses between them.
                    callback.value1?.also { userPost ->
                        presenter.validRequestApi(
                            {
                                vOpenProfileOtherScreen(AddMemberFragment.TAG, userPost)
                            }, {
                                vOpenLoginScreen(false, AddMemberFragment.TAG)
                            }
                        )
                    }
                }

                ActionClick.ACTION_REMOVE_MEMBER -> {
                    callback.value1?.also { userPost ->
                        CustomDialogChat.showCustomDialog(
                            context,
                            resources.getString(R.string.lb_desc_dialog_remove_favorite_place_name),
                            null
                        ) {
                            // The removal request is sent only from the dialog's confirm action,
                            // and its reply is handled in vRefreshApiResponse.
                            presenter.pPerformServerPostXmppRemoveMember(conversationId = conversationId, memberID = userPost)
                        }
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * This screen has no top menu, shrink clicks or layout refresh, so these overrides do nothing.
     */
    override fun initMenuTop() {
        // Nothing
    }

    override fun initShrinkClick() {
        // Nothing
    }

    override fun refreshLayout() {
        // Nothing
    }
}
