/*
 * Shows a searchable, paged list of one group's members and lets the user open a member's profile
 * or remove that member. The group id comes in through the fragment arguments and is kept in local
 * data; each search stores its keyword and asks for page 1, and scrolling down asks for later
 * pages with the same keyword. The presenter sends list results back through vRefreshGeneralData,
 * which stores them under the "ENDPOINT_SERVER_GET_LIST_GROUP_MEMBERS" key and sends the stored
 * list to the adapter. Removing a member changes the stored list and the adapter first, then asks
 * the server, and the result is shown as a notice in vRefreshApiResponse. refreshLayout must build
 * adapterMember before any list result arrives, because the property is lateinit.
 */
package app.deli.com.snapble.ui.main.add_member.view

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.main.add_member.adapter.AddMemberAdapter
import app.deli.com.snapble.ui.main.add_member.contract.IAddMemberContract
import app.deli.com.snapble.ui.main.add_member.presenter.AddMemberPresenter
import app.deli.com.snapble.ui.main.group_chat_setting.data.request.GroupSettingRequest
import app.deli.com.snapble.ui.main.my_profile_notification.custom.TypeNotificationView
import app.deli.com.snapble.ui.main.my_profile_search.custom.CustomItemSearch
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.ui.main_chat.home_chat.custom.CustomDialogChat
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.toGone

import javax.inject.Inject

class AddMemberFragment : CoreFragment(), IAddMemberView {
    companion object {
        /**
         * Returned by getTagFragment and passed as the source tag when opening the profile or
         * login screen.
         */
        val TAG = AddMemberFragment::class.java.simpleName
        fun newInstance() = AddMemberFragment()
    }

    @Inject
    lateinit var presenter: AddMemberPresenter<IAddMemberView, IAddMemberContract>

    /**
     * Set only in requestDefaultMember, and every page request reuses it, so later pages continue
     * the same search. Reading it before the first requestDefaultMember call throws, because it is
     * lateinit.
     */
    private lateinit var latestKeyword: String
    lateinit var adapterMember: AddMemberAdapter

    /**
     * Copies the group id into local data under the KEY_GROUP_ID name, where getGroupId reads it.
     * With no arguments nothing is stored here, so getGroupId can return null and member requests
     * are then skipped.
     */
    override fun getPassData() {
        arguments?.let {
            updateCurrentData(
                AppConstants.KeyPassData.KEY_GROUP_ID.name,
                it.getString(AppConstants.KeyPassData.KEY_GROUP_ID.name)
            )
        }
    }

    /**
     * Drops the cached member list key, which getListMemberInGroup and the scroll loader use.
     */
    override fun clearData() {
        removeCurrentLocalData("ENDPOINT_SERVER_GET_LIST_GROUP_MEMBERS")
    }

    override fun getTagFragment(): String = TAG

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    /**
     * The first load uses an empty keyword, so page 1 of the whole member list is requested.
     */
    override suspend fun initApi() {
        requestDefaultMember("")
    }

    override fun vRefreshPagination(
        method: String,
        pagination: Pagination
    ) {
        // The scroll listener passes this same method key to validRequestLoadmore, which supplies
        // the page number for the next request.
        updateLocalPagination(method, pagination)
    }

    // Starts a new search from the first page with the given keyword
    private fun requestDefaultMember(keyword: String) {
        latestKeyword = keyword
        requestLoadmoreListMember(1)
    }

    /**
     * Pages are counted from 1, as requestDefaultMember shows. Nothing is sent when getGroupId
     * returns null.
     */
    internal fun requestLoadmoreListMember(page: Int) {
        getGroupId()?.let {
            presenter.pPerformServerGetListMemberInGroup(
                GroupSettingRequest.GetListMemberInGroup(
                    latestKeyword,
                    it,
                    page
                )
            )
        }
    }

    internal fun getGroupId(): String? {
        // The safe cast returns null when the value is missing or is not a String.
        return getCurrentLocalData(AppConstants.KeyPassData.KEY_GROUP_ID.name) as? String
    }

    internal fun getListMemberInGroup(): MutableList<UserPost> {
        // The stored list is cast unchecked to MutableList<UserPost>. The removal path changes
        // this list in place and then stores it back.
        return getCurrentLocalList(
            "ENDPOINT_SERVER_GET_LIST_GROUP_MEMBERS"
        ) as MutableList<UserPost>
    }

    override fun removePresenter() {
        presenter.onDetach()
    }

    override fun initData() {
        hideBottom()
    }

    override fun refreshLayout() {
        initView()
    }

    override fun initMenuTop() {
        requireView().findViewById<CustomItemSearch>(R.id.csSearch)?.apply {
            // Each search keyword starts over from page 1, and clearing the search goes back to
            // the unfiltered list.
            this.onFocusSearch {
                requestDefaultMember(it)
            }
            this.onClearSearch {
                requestDefaultMember("")
            }
            this.defaultOpenSearch {
                vShowKeyboard()
            }
        }
    }

    private fun initView() {
        // A new adapter is built on each refreshLayout call and given the cached list, so a
        // rebuilt view shows the members already loaded.
        adapterMember = AddMemberAdapter { _, data, action ->
            doingActionClick(data, action)
        }

        adapterMember.submitList(getListMemberInGroup())

        requireView().findViewById<RecyclerView?>(R.id.rvAddMembers)?.apply {
            val sharedPool = this.recycledViewPool

            this.setRecycledViewPool(sharedPool)
            this@apply.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
            this.adapter = adapterMember
            // Turning off the item animator stops change animations when whole lists are
            // resubmitted.
            this.itemAnimator = null

            // Loads the next page while scrolling down
            this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Only downward scrolls (dy > 0) can trigger a load of the next page.
                    if (dy > 0) {
                        defaultDelayAction {
                            validRequestLoadmore("ENDPOINT_SERVER_GET_LIST_GROUP_MEMBERS") {
                                requestLoadmoreListMember(it)
                            }
                        }
                    }
                }
            })
        }
    }

    override fun initListener() {
        requireView().findViewById<CustomIconChat?>(R.id.icBack)?.apply {
            this.setOnClickListener {
                vOnClickedBack()
            }
        }
    }

    /**
     * value1 holds the member's uuid, since removal compares it with member.uuid. Clicks without a
     * callback, or with other actions, do nothing.
     */
    override fun doingActionClick(callback: CallBackData?, action: ActionClick?) {
        defaultDelayAction {
            callback?.let { data ->
                when (action) {
                    ActionClick.ACTION_MY_PROFILE_OPEN_OTHER -> {
                        data.value1?.let {
                            // validRequestApi chooses between the two lambdas: the first opens the
                            // profile and the second opens the login screen.
                            presenter.validRequestApi(
                                {
                                    vOpenProfileOtherScreen(TAG, it)
                                },
                                {
                                    vOpenLoginScreen(false, TAG)
                                }
                            )
                        }
                    }

                    ActionClick.ACTION_REMOVE_MEMBER -> {
                        data.value1?.let {
                            CustomDialogChat.showCustomDialog(
                                context,
                                resources.getString(R.string.lb_desc_dialog_remove_favorite_place_name),
                                null
                            ) {
                                // Remove the member locally first, then notify the server
                                val newListMember = getListMemberInGroup()
                                // Every entry with that uuid is removed, so duplicates go too. The
                                // list is stored back and resubmitted before the server call, so
                                // the row disappears without waiting for the response.
                                newListMember.removeAll { member ->
                                    member.uuid == it
                                }

                                updateCurrentLocal(
                                    "ENDPOINT_SERVER_GET_LIST_GROUP_MEMBERS",
                                    newListMember
                                )

                                adapterMember.submitList(getListMemberInGroup())

                                // The UserPost travels with the request. vRefreshApiResponse later
                                // reads options as a UserPost to fill in the notice.
                                getGroupId()?.let { groupId ->
                                    presenter.pPerformServerPostRemoveMemberInGroup(
                                        GroupSettingRequest.RemoveMemberInGroup(
                                            groupId,
                                            it,
                                            data.data as UserPost
                                        )
                                    )
                                }
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    override fun vRefreshApiResponse(
        method: String,
        result: Any?,
        options: Any?
    ) {
        when (method) {
            "ENDPOINT_SERVER_REMOVE_MEMBER_GROUP" -> {
                validMainActivity {
                    (options as? UserPost).let { member ->
                        it.showNotificationViewWithAutoHide(
                            TypeNotificationView.TypeActionApi,
                            member?.getRawStringImage(member.avatar ?: ""),
                            member?.name,
                            getString(R.string.lb_description_remove_member_conversation)
                        ) { }
                    }
                }
            }

            else -> {}
        }
    }

    override fun <T> vRefreshGeneralData(
        method: String,
        list: List<T>,
        vararg options: Any?
    ) {
        when (method) {
            "ENDPOINT_SERVER_GET_LIST_GROUP_MEMBERS" -> {
                (list as? MutableList<UserPost>)?.let {
                    updateCurrentLocal(
                        method,
                        it
                    )

                    adapterMember.submitList(getListMemberInGroup())
                }
            }
            else -> {}
        }

        // The loading indicator is hidden after every list response, whatever the method.
        requireView().findViewById<View?>(R.id.layoutStateLoading)?.toGone()
    }

    override fun getInflateView(): Int = R.layout.layout_add_member_fragment

    override fun initShrinkClick() {
    }
}
