/*
 * Shows a searchable, paged list of users and lets the viewer open a profile, follow, unfollow or
 * cancel a follow request from each row. On start the fragment asks the injected presenter for
 * page 1 with no search term, and it asks again for page 1 on each new keyword. Results arrive in
 * vRefreshGeneralData, vRefreshApiResponse and vRefreshPagination. The rows live in the base
 * fragment's local store under the list endpoint key. The id of the last row acted on is kept
 * under KEY_USER_ID, so a later follow-state response can find its row, change that row's data in
 * place and redraw only that row.
 */
package app.deli.com.snapble.ui.main.search_user.view

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.FollowUserData
import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.data.network.response.SentRequestFollowData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.main.explore_event_detail.view.ExploreEventFragment
import app.deli.com.snapble.ui.main.my_profile_search.custom.CustomItemSearch
import app.deli.com.snapble.ui.main.search_user.adapter.SearchUserAdapter
import app.deli.com.snapble.ui.main.search_user.contract.ISearchUserContract
import app.deli.com.snapble.ui.main.search_user.data.ItemListSearchUserData
import app.deli.com.snapble.ui.main.search_user.data.request.SearchUserRequest
import app.deli.com.snapble.ui.main.search_user.data.response.SuggestUserData
import app.deli.com.snapble.ui.main.search_user.presenter.SearchUserPresenter
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.ui.main_chat.home_chat.custom.CustomDialogChat
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.constants.AppConstants

import javax.inject.Inject

/**
 * Screen for the user search list, wired to its presenter through initPresenter and
 * removePresenter and to the list through SearchUserAdapter.
 */
class SearchUserFragment :
    CoreFragment(),
    ISearchUserView {

    @Inject
    lateinit var presenter: SearchUserPresenter<ISearchUserView, ISearchUserContract>

    companion object {
        val TAG = SearchUserFragment::class.java.simpleName

        // Store key for the id of the row being acted on, prefixed with the class's simple name.
        internal val KEY_USER_ID = "${TAG}_KEY_USER_ID"

        fun newInstance(): SearchUserFragment {
            return SearchUserFragment()
        }
    }

    private lateinit var adapterSearchUser: SearchUserAdapter

    /**
     * Last query sent, kept so that load-more pages continue the same search; clearing the search
     * box sets it back to an empty string.
     */
    var latestSearch: String = ""

    override fun getInflateView(): Int {
        return R.layout.layout_search_user_fragment
    }

    override fun getTagFragment(): String {
        return TAG
    }

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    override fun removePresenter() {
        presenter.onDetach()
    }

    override fun initData() {
    }

    override suspend fun initApi() {
        presenter.pServerGetListSearchUserNewsFeed(SearchUserRequest.SearchUserParam(page = 1))
    }

    override fun initAdapter() {
        // The adapter's first callback argument is ignored; only the row data and the action are
        // passed on to doingActionClick.
        adapterSearchUser = SearchUserAdapter({ _, data, action ->
            doingActionClick(data, action)
        })
        requireView().findViewById<RecyclerView>(R.id.rvSearchUser)?.let {
            it.apply {
                setRecycledViewPool(recycledViewPool)
                // With no item animator, the notifyItemChanged calls made after follow responses
                // redraw the row without the default change animation.
                itemAnimator = null
                layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.VERTICAL,
                    false
                )
                adapter = adapterSearchUser

                val layoutCore = this@SearchUserFragment
                // Load the next page once the list is scrolled to the bottom and has settled
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (!it.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                            layoutCore.handleLoadMoreListUserNewsFeed()
                        }
                    }
                })
            }
        }
    }

    override fun initListener() {
        requireView().findViewById<CustomIconChat>(R.id.icBack)?.setOnClickListener {
            vOnClickedBack()
        }

        // Queries shorter than three characters send no request, so the list keeps showing the
        // previous results.
        requireView().findViewById<CustomItemSearch>(R.id.csSearch)?.onFocusSearch { query ->
            if (query.length >= 3) {
                requestSearchUserViaKeyword(query)
            }
        }

        requireView().findViewById<CustomItemSearch>(R.id.csSearch)?.onClearSearch {
            // Clearing sends an empty search, which brings back page 1 of the unfiltered list.
            requestSearchUserViaKeyword("")
        }
    }

    /**
     * Every new keyword starts again from page 1, and later load-more calls page through this
     * query.
     */
    private fun requestSearchUserViaKeyword(query: String) {
        latestSearch = query
        presenter.pServerGetListSearchUserNewsFeed(
            SearchUserRequest.SearchUserParam(search = latestSearch, page = 1)
        )
    }

    override fun initShrinkClick() {
    }

    override fun initMenuTop() {
    }

    /**
     * Only the user list endpoint is handled here, with an unchecked cast of its items, but the
     * loading overlay is hidden for any method.
     */
    override fun <T> vRefreshGeneralData(method: String, list: List<T>, vararg options: Any?) {
        when (method) {
            "ENDPOINT_SERVER_GET_LIST_USER_NEWSFEED" -> {
                vGetListUserNewsFeedSuccess(list as MutableList<SuggestUserData>)
            }
        }

        requireView().findViewById<View>(R.id.layoutStateLoading)?.toGone()
    }

    /**
     * Unfollow and cancel responses act only when the CoreResponse code equals API_SUCCESS, so a
     * null result, a result of another type or a failed code leaves the rows unchanged.
     */
    override fun vRefreshApiResponse(method: String, result: Any?) {
        when (method) {
            "ENDPOINT_SERVER_POST_CANCEL_REQUEST_FOLLOW" -> {
                val data = result as? CoreResponse
                if (data?.code == AppConstants.CodeActionActivityResult.API_SUCCESS.code) {
                    onCancelRequestFollowSuccess()
                }
            }

            "ENDPOINT_SERVER_POST_UNFOLLOW" -> {
                val data = result as? CoreResponse
                if (data?.code == AppConstants.CodeActionActivityResult.API_SUCCESS.code) {
                    onUnfollowUserSuccess()
                }
            }

            "ENDPOINT_SERVER_FOLLOW_USER" -> {
                // A follow response carries a follow state, which onFollowUserSuccess applies to
                // the stored row.
                val data = result as? FollowUserData
                data?.let {
                    onFollowUserSuccess(it.follow)
                }
            }
        }
    }

    override fun refreshLayout() {
    }

    /**
     * Each server item is wrapped as a row and handed to the local store. If the stored list is
     * still empty afterwards, a single ItemEmpty placeholder is added so that the adapter has an
     * empty-state row to show.
     */
    override fun vGetListUserNewsFeedSuccess(list: MutableList<SuggestUserData>) {
        val listCover = list.map { ItemListSearchUserData.ItemSearchUser(it) }
        updateCurrentLocal(
            "ENDPOINT_SERVER_GET_LIST_USER_NEWSFEED",
            listCover as MutableList<ItemListSearchUserData>
        )
        if (listUserNewsFeed.isEmpty()) {
            listUserNewsFeed.add(ItemListSearchUserData.ItemEmpty())
        }
        adapterSearchUser.submitList(listUserNewsFeed)
    }

    /**
     * Every action reads the target user id from value1 and does nothing when it is null. The
     * whole action runs inside defaultDelayAction.
     */
    override fun doingActionClick(callback: CallBackData?, action: ActionClick?) {
        defaultDelayAction {
            callback?.apply {
                when (action) {
                    ActionClick.DETAIL_OPEN_PROFILE_OTHER -> {
                        value1?.let {
                            // The first lambda opens the tapped user's profile; the second is the
                            // fallback that opens the login screen.
                            presenter.validRequestApi({
                                vOpenProfileOtherScreen(ExploreEventFragment.TAG, it)
                            }, {
                                vOpenLoginScreen(false, ExploreEventFragment.TAG)
                            })
                        }
                    }

                    ActionClick.ACTION_FOLLOW_USER -> {
                        value1?.let { itemID ->
                            updateCurrentData(KEY_USER_ID, itemID)
                            presenter.pSendFollowingUser(itemID, 1)
                        }
                    }

                    ActionClick.ACTION_UNFOLLOW_USER -> {
                        value1?.let { itemID ->
                            updateCurrentData(KEY_USER_ID, itemID)
                            // The unfollow request is sent only if the user confirms the dialog,
                            // although the id has already been stored.
                            CustomDialogChat.showCustomDialog(
                                context,
                                getString(R.string.lb_text_has_unfollow),
                                null
                            ) { presenter.pServerPostUnfollowRequestFollow(itemID) }
                        }
                    }

                    ActionClick.ACTION_CANCEL_REQUEST_FOLLOW -> {
                        value1?.let { itemID ->
                            updateCurrentData(KEY_USER_ID, itemID)
                            CustomDialogChat.showCustomDialog(
                                context,
                                getString(R.string.lb_text_remove_request),
                                null
                            ) { presenter.pServerPostCancelRequestFollow(itemID) }
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Pagination is stored per endpoint key for the load-more check in
     * handleLoadMoreListUserNewsFeed.
     */
    override fun vRefreshPagination(method: String, pagination: Pagination) {
        updateLocalPagination(method, pagination)
    }

    /**
     * A result of 0 marks the row as having a pending request by setting sent_request. A result of
     * 1 sets followed to 1. Any other value changes nothing.
     */
    private fun onFollowUserSuccess(result: Int) {
        when (result) {
            0 -> {
                val listSearchUser = listUserNewsFeed.filterIsInstance<ItemListSearchUserData.ItemSearchUser>()
                val currentData =
                    listSearchUser.find { it.data.uuid == userId }

                currentData?.let {
                    it.data.sent_request = SentRequestFollowData(userId)
                    // The index is taken from the full row list, not the filtered one, so that it
                    // matches the adapter position.
                    adapterSearchUser.notifyItemChanged(listUserNewsFeed.indexOf(it))
                }
            }

            1 -> {
                val listSearchUser = listUserNewsFeed.filterIsInstance<ItemListSearchUserData.ItemSearchUser>()
                val currentData =
                    listSearchUser.find { it.data.uuid == userId }          // follow 1: followed

                currentData?.let {
                    it.data.followed = 1
                    adapterSearchUser.notifyItemChanged(listUserNewsFeed.indexOf(it))
                }
            }
        }
    }

    private fun onUnfollowUserSuccess() {
        val listSearchUser = listUserNewsFeed.filterIsInstance<ItemListSearchUserData.ItemSearchUser>()

        val currentData =
            listSearchUser.find { it.data.uuid == userId }

        currentData?.let {
            // The row goes back to not followed. Its sent_request is left as it is.
            it.data.followed = 0
            adapterSearchUser.notifyItemChanged(listUserNewsFeed.indexOf(it))
        }
    }

    private fun onCancelRequestFollowSuccess() {
        val listSearchUser = listUserNewsFeed.filterIsInstance<ItemListSearchUserData.ItemSearchUser>()

        val currentData =
            listSearchUser.find { it.data.uuid == userId }

        currentData?.let {
            // Clearing sent_request shows the row as having no pending request.
            it.data.sent_request = null
            adapterSearchUser.notifyItemChanged(listUserNewsFeed.indexOf(it))
        }
    }

    /**
     * Read from the local store on each access, so it always reflects the latest
     * updateCurrentLocal call.
     */
    private val listUserNewsFeed
        get() = getCurrentLocalList("ENDPOINT_SERVER_GET_LIST_USER_NEWSFEED") as MutableList<ItemListSearchUserData>

    /**
     * Cast to String, so a row action must have stored an id before any follow-state handler reads
     * it.
     */
    private val userId
        get() = getCurrentLocalData(KEY_USER_ID) as String

    /**
     * Called when the list has reached its end. If validRequestLoadmore allows another page, it
     * supplies the page number to request, and the request reuses latestSearch so the new page
     * belongs to the current query.
     */
    internal fun handleLoadMoreListUserNewsFeed() {
        defaultDelayAction {
            validRequestLoadmore("ENDPOINT_SERVER_GET_LIST_USER_NEWSFEED") { currentPage ->
                presenter.pServerGetListSearchUserNewsFeed(
                    SearchUserRequest.SearchUserParam(search = latestSearch, page = currentPage)
                )
            }
        }
    }
}
