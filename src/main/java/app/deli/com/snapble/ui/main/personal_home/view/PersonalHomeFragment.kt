/*
 * Shows a two-column feed of posts that is filled page by page from the presenter, and places
 * search suggestion and search result views over that feed. Server results come back through
 * vRefreshGeneralData, vRefreshApiResponse and vRefreshPagination, each keyed by an endpoint
 * string. Feed rows are kept in the local cache under the index-home key, and the adapter is fed
 * from that cached list. convertDataToUI maps each post to a row type. Placeholder ad rows are
 * inserted at fixed positions and filled later by the ads response, and the friend-suggestion row
 * is refreshed from the cached suggestion list. Follow-state changes go by getCurrentKey either to
 * the search result view or to that friend row.
 */
package app.deli.com.snapble.ui.main.personal_home.view

import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.SearchFriendRequest
import app.deli.com.snapble.data.network.param.comment.CommentRequest
import app.deli.com.snapble.data.network.param.detail_post.ListSharingPostDetailRequest
import app.deli.com.snapble.data.network.param.home.IndexHomeRequest
import app.deli.com.snapble.data.network.param.home.SearchingHomeRequest
import app.deli.com.snapble.data.network.response.ListSuggestionFriendData
import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.data.network.response.SentRequestFollowData
import app.deli.com.snapble.data.network.response.SuggestionFriendChildData
import app.deli.com.snapble.data.network.response.home.ChildTypeSearchingData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.CustomAnimSearch
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomSearchData
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.PostNotiParam
import app.deli.com.snapble.ui.main.new_detail_post.data.request.DetailPostRequest
import app.deli.com.snapble.ui.main.new_detail_post.view.FrgCoreNewDetailPost
import app.deli.com.snapble.ui.main.personal_home.adapter.PersonalHomeAdapter
import app.deli.com.snapble.ui.main.personal_home.contract.IPersonalHomeContract
import app.deli.com.snapble.ui.main.personal_home.custom.CustomSearchResultView
import app.deli.com.snapble.ui.main.personal_home.custom.CustomSearchSuggestionView
import app.deli.com.snapble.ui.main.personal_home.data.ListItemCategoryData
import app.deli.com.snapble.ui.main.personal_home.data.ListPersonalHomeData
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.ui.main.personal_home.data.TypeListPersonalHomeData
import app.deli.com.snapble.ui.main.personal_home.presenter.PersonalHomePresenter
import app.deli.com.snapble.ui.main.personal_home.viewholder.ItemChallengePersonalHomeViewHolder
import app.deli.com.snapble.ui.main.personal_home.viewholder.ItemEventPersonalHomeViewHolder
import app.deli.com.snapble.ui.main.personal_home.viewholder.ItemMediaAdsPersonalHomeViewHolder
import app.deli.com.snapble.ui.main.personal_home.viewholder.ItemPartnerPersonalHomeViewHolder
import app.deli.com.snapble.ui.main.personal_home.viewholder.ItemPromoPersonalHomeViewHolder
import app.deli.com.snapble.ui.main.personal_home.viewholder.ItemVideoPersonalHomeViewHolder
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.PostDetailDataResponse
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.constants.LocalConstant

import com.arasthel.spannedgridlayoutmanager.SpanSize
import com.arasthel.spannedgridlayoutmanager.SpannedGridLayoutManager
import com.github.dhl.linkablelog.Log

import javax.inject.Inject

import kotlin.random.Random

class PersonalHomeFragment : FrgCoreNewDetailPost(), IPersonalHomeView {
    /**
     * Set by injection. It must be attached through initPresenter before any server call, because
     * every request and the login checks in validRequestApi go through it.
     */
    @Inject
    lateinit var presenter: PersonalHomePresenter<IPersonalHomeView, IPersonalHomeContract>
    /**
     * Assigned only in displayListPersonalHome. Because it is lateinit, reading it before that
     * call throws.
     */
    private lateinit var layoutManagerSpan: SpannedGridLayoutManager
    /**
     * Null until displayListPersonalHome runs. Every update calls it with ?., so before then
     * changes reach only the cached list and are shown at the next submitList.
     */
    private var adapterPersonalHome: PersonalHomeAdapter? = null

    companion object {
        val TAG = "PersonalHomeFragment"
        /**
         * Held in the companion object, so every instance shares it. It is sent with the page-2
         * request and the load-more requests, while the first-page request in
         * vForceResetProcessApi passes only the page.
         */
        var sessionId: String = ""
        /**
         * Position of the friend-suggestion row. updateListNewsfeedView writes the row here only
         * when the feed has more than 12 rows, and notifyStateFollowUser always redraws this
         * position.
         */
        private const val INDEX_LIST_SUGGESTION = 12
        /**
         * Tag that getSearchResultView uses to find the result overlay inside the container.
         */
        private const val KEY_SEARCH_RESULT_VIEW = "KEY_SEARCH_RESULT_VIEW"
        /**
         * Tag that getSearchSuggestionView uses to find the suggestion overlay.
         */
        private const val KEY_SEARCH_SUGGESTION_VIEW = "KEY_SEARCH_SUGGESTION_VIEW"
        /**
         * Cache key for the last keyword that was typed or searched, read back by
         * getLastestSearchKeyword.
         */
        private const val KEY_LASTEST_SEARCH_KEYWORD = "KEY_LASTEST_SEARCH_KEYWORD"
        /**
         * Every search endpoint stores its rows and its pagination under this one key. Results of
         * one type therefore replace those of another, and the page count is shared across types.
         */
        private const val KEY_GET_SEARCHING_RESULT_BY_TYPE =
            "KEY_GET_SEARCHING_RESULT_BY_TYPE"

        /**
         * Takes no arguments. The fragment loads its data itself in onCreate and onHiddenChanged.
         */
        fun newInstance(): PersonalHomeFragment {
            return PersonalHomeFragment()
        }
    }

    /**
     * Reads the suggested friends held by LocalConstant under the suggestion endpoint key. The
     * result is empty until a suggestion response has been stored.
     */
    private fun getListFriendRequest(): MutableList<SuggestionFriendChildData> {
        return LocalConstant.getCurrentLocalList("ENDPOINT_SERVER_GET_GET_LIST_SUGGESTION_FRIENDS")
    }

    /**
     * Records the paging state for each endpoint so that validRequestLoadmore and getCurrentPage
     * can find the next page. The feed endpoint keeps its own record. All search endpoints share
     * KEY_GET_SEARCHING_RESULT_BY_TYPE. Unknown endpoints go to the base class.
     */
    override fun vRefreshPagination(method: String, pagination: Pagination) {
        when (method) {
            "ENDPOINT_SERVER_GET_NEW_INDEX_HOME" -> {
                // When page 1 of the feed arrives, page 2 is requested at once with sessionId, so
                // opening the screen loads two pages without scrolling. For example, current_page
                // 1 triggers a request for page 2, while current_page 3 triggers nothing here.
                if (pagination.current_page == 1) {
                    presenter.pPerformServerGetListHomeNew(
                        IndexHomeRequest.IndexHomeParam(
                            sessionId,
                            2
                        )
                    )
                }
                // Runs for every feed page, including page 1. Load-more reads the stored
                // pagination to pick its next page.
                updateLocalPagination(method, pagination)
            }
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_PEOPLE" -> {
                // The people, all, challenge, merchant, event, post, promotion and shopping
                // searches below store their paging the same way. Only one search type can
                // therefore be paged at a time.
                updateLocalPagination(KEY_GET_SEARCHING_RESULT_BY_TYPE, pagination)
            }
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_ALL" -> {
                updateLocalPagination(KEY_GET_SEARCHING_RESULT_BY_TYPE, pagination)
            }
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_CHALLENGE" -> {
                updateLocalPagination(KEY_GET_SEARCHING_RESULT_BY_TYPE, pagination)
            }
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_MERCHANT" -> {
                updateLocalPagination(KEY_GET_SEARCHING_RESULT_BY_TYPE, pagination)
            }
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_EVENT" -> {
                updateLocalPagination(KEY_GET_SEARCHING_RESULT_BY_TYPE, pagination)
            }
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_POSTS" -> {
                updateLocalPagination(KEY_GET_SEARCHING_RESULT_BY_TYPE, pagination)
            }
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_PROMOTION" -> {
                updateLocalPagination(KEY_GET_SEARCHING_RESULT_BY_TYPE, pagination)
            }
            "ENDPOINT_SERVER_GET_ECOM_SEARCH_KEYWORD" -> {
                updateLocalPagination(KEY_GET_SEARCHING_RESULT_BY_TYPE, pagination)
            }
            else -> super.vRefreshPagination(method, pagination)
        }
    }

    /**
     * Fills placeholder ad rows in feed order, one ad group per placeholder. For each group, the
     * loop finds the first ItemListMediaAdsNone that is still left, replaces it in the cached list
     * and redraws that position. With placeholders at 2, 6 and 9 and two groups, rows 2 and 6
     * become ads and row 9 stays empty. Groups beyond the number of placeholders are dropped.
     */
    private fun updateAdsItem(ads: MutableList<List<PersonalHomeData>>) {
        val listDataPersonalHome = getListDataPersonalHome()
        ads.forEach { adsItem ->
            for (item in listDataPersonalHome) {
                if (item is ListPersonalHomeData.ItemListMediaAdsNone) {
                    // The replacement is a set, not an insert. The list size stays the same during
                    // the for loop, and the break ends the search right after it.
                    val idxPersonalHome = listDataPersonalHome.indexOf(item)
                    listDataPersonalHome[idxPersonalHome] =
                        ListPersonalHomeData.ItemListMediaAds(
                            getUUID(),
                            adsItem
                        )
                    adapterPersonalHome?.notifyItemChanged(idxPersonalHome)
                    break
                }
            }
        }
    }

    /**
     * Converts one page of posts to rows, adds ad placeholders, stores the rows, places the
     * friend-suggestion row and resubmits the whole cached list to the adapter. The ads parameter
     * is not read here. Ads arrive later through updateAdsItem.
     */
    private fun updateListNewsfeedView(
        result: MutableList<PersonalHomeData>,
        ads: MutableList<List<PersonalHomeData>>
    ) {
        // convertDataToUI returns null only for non-post objects without an attachment. Those
        // objects are shown as plain text rows instead of being dropped.
        val bodyRes = result.map { it.convertDataToUI() ?: return@map ListPersonalHomeData.ItemTextPersonalHome(it) }.toMutableList()
        // Each insert shifts the later rows, so positions 6 and 9 are counted in the list that
        // already holds the earlier placeholders. With 10 posts the list grows to 11, then 12,
        // then 13 rows. With 5 posts it becomes 6 rows, then a second placeholder is appended at
        // the end as row 6, giving 7, and the third insert is skipped.
        if (bodyRes.size >= 2) {
            bodyRes.add(2, ListPersonalHomeData.ItemListMediaAdsNone(getUUID()))
        }
        if (bodyRes.size >= 6) {
            bodyRes.add(6, ListPersonalHomeData.ItemListMediaAdsNone(getUUID()))
        }
        if (bodyRes.size >= 9) {
            bodyRes.add(9, ListPersonalHomeData.ItemListMediaAdsNone(getUUID()))
        }
        bodyRes.distinctBy { it.getPostIdViaType() }.toMutableList()

        // The converted page goes into the cache under the feed key. Everything after this point
        // works on the list read back through getListDataPersonalHome, not on bodyRes.
        updateCurrentLocal(
            "ENDPOINT_SERVER_GET_NEW_INDEX_HOME",
            bodyRes
        )
        val listDataPersonalHome = getListDataPersonalHome()
        // The friend row is placed only while the feed has none, so later pages do not add a
        // second one.
        val oldRequests = listDataPersonalHome.filterIsInstance<ListPersonalHomeData.ItemListFriendRequest>().toMutableList()
        if (oldRequests.isEmpty()) {
            // update real data
            val requests = getListFriendRequest()
            Log.d(TAG, "updateListNewsfeedView requests= ${requests.size}")
            // An empty cached suggestion list leaves the feed without a friend row.
            // vRefreshApiResponse fills it later through notifyStateFollowUser once the list
            // arrives, if a row exists by then.
            if (requests.isNotEmpty()) {
                // The row at index 12 is overwritten, not shifted. A feed of 12 rows or fewer gets
                // no friend row in this call, and a later page can still place it.
                if (listDataPersonalHome.size > INDEX_LIST_SUGGESTION) {
                    listDataPersonalHome[INDEX_LIST_SUGGESTION] =
                        ListPersonalHomeData.ItemListFriendRequest(requests)
                }
            }
        }
        Log.d(TAG, "updateListNewsfeedView total= ${listDataPersonalHome.size}")
        // The adapter receives the entire cached feed, not just the new page. The friend row's
        // data is then refreshed, and the feed is laid out again with the loading placeholder
        // hidden.
        adapterPersonalHome?.submitList(listDataPersonalHome)
        notifyStateFollowUser()
        requireView().findViewById<RecyclerView?>(R.id.rvPersonalHome)?.requestLayout()
        requireView().findViewById<View?>(R.id.loadingStateHome)?.toGone()
    }

    /**
     * Called by the base class to build the list. It also makes sure the bottom bar is visible.
     */
    override fun initAdapter() {
        showBottom()
        displayListPersonalHome()
    }

    /**
     * The feed starts loading as soon as the fragment is created, before its view exists. The
     * first-page request waits 1000 ms in vForceResetProcessApi.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vForceResetProcessApi()
    }

    /**
     * The common reactions are requested only when MainActivity has no list yet, whether it is
     * null or empty. A filled list is reused as is.
     */
    override suspend fun initApi() {
        val listReact = MainActivity.listReactFromServer
        if (listReact == null || listReact.isEmpty())
            presenter.pGetListCommonReact()
    }

    /**
     * Always asks for page 1 of suggested friends. When validRequestApi runs notValid, nothing is
     * requested and the cached suggestions stay unchanged.
     */
    private fun requestListSuggestionFriend() {
        presenter.validRequestApi(
            valid = {
                presenter.pPerformServerGetListSuggestionFriend(
                    SearchFriendRequest.SearchSuggestionFriend(
                        1
                    )
                )
            },
            notValid = {}
        )
    }

    /**
     * Restarts loading from scratch. Suggestions are requested now and feed page 1 after 1000 ms.
     * Handler() binds to the looper of the calling thread, so this must run on a thread that has
     * one. Every call posts its own delayed request, so two quick calls send page 1 twice.
     */
    override fun vForceResetProcessApi() {
        requestListSuggestionFriend()
        Handler().postDelayed({
            presenter.pPerformServerGetListHomeNew(
                IndexHomeRequest.IndexHomeParam(
                    page = 1
                )
            )
        }, 1000)
    }

    /**
     * Called from the scroll listener each time the list reaches its bottom. defaultDelayAction
     * wraps the call, and validRequestLoadmore hands the next page number for the feed endpoint to
     * the callback. The callback sends that page together with sessionId.
     */
    internal fun callIndexHomeLoadmore() {
        defaultDelayAction {
            validRequestLoadmore(
                method = "ENDPOINT_SERVER_GET_NEW_INDEX_HOME",
                callback = { page ->
                    presenter.pPerformServerGetListHomeNew(
                        IndexHomeRequest.IndexHomeParam(
                            sessionId,
                            page
                        )
                    )
                }
            )
        }
    }

    /**
     * Keeps the bottom bar in step with the post detail overlay: it is hidden only when the
     * overlay exists and is visible. Hiding the fragment pauses feed videos.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        customDetailPostView?.let {
            if (it.visibility == View.VISIBLE) {
                hideBottom()
            } else {
                showBottom()
            }
        } ?: run {
            showBottom()
        }

        Log.d(TAG, "onHiddenChanged $hidden")
        if (hidden) {
            onPauseVideo()
        } else {
            // When the fragment is shown again, the search bar callbacks and the detail view are
            // rebound, ad slides restart, an empty feed is reloaded, and suggested friends are
            // requested again.
            refreshLayout()
            resumeAds()
            if (getListDataPersonalHome().isEmpty()) {
                vForceResetProcessApi()
            }
            requestListSuggestionFriend()
        }
    }

    /**
     * Closes the post detail overlay. Any exception in the closing steps is only logged, and the
     * finally block still marks the detail as not displayed and shows the bottom bar. resumeAds
     * runs even when there is no detail view.
     */
    override fun hideDetailPostView(finish: () -> Unit) {
        customDetailPostView?.let { customDetailPostView ->
            try {
                showHintCamera()
                resetMediaItem()
                customDetailPostView.animateDisplayComment(false, finish = {})
                // finishTransform animates the shared-element view back into the container. It is
                // skipped when no transform view is current.
                getCurrentTransformView()?.let {
                    val container =
                        requireView().findViewById<ConstraintLayout>(R.id.container)
                    it.finishTransform(container)
                }
                // finish, and the feed's change for the posts hidden in the detail, run only through
                // the transform-finish listener; with no current transform view they never run.
                getCurrentTransformView()?.setOnTransformFinishListener {
                    finish()
                    onDetailClosed()
                }
            } catch (e: Exception) {
                Log.d(TAG, "ON_CLICK_BACK error $e")
            } finally {
                updateDisplayedDetailPost(isDisplay = false)
                showBottom()
            }
        }
        resumeAds()
    }

    /**
     * Replaces the row of a hidden post. When otherPost is given, it takes its place, converted;
     * if conversion returns null, an empty row with the app name is used. Without otherPost, the
     * last row that is neither the friend row nor an ad row is copied in. For example, hiding row
     * 4 in a feed whose last content row is 20 shows row 20's data at both positions. An unknown
     * postId changes nothing.
     */
    override fun onHidePost(postId: String?, otherPost: PersonalHomeData?) {
        val listDataPersonalHome = getListDataPersonalHome()
        var idxPersonalHome = listDataPersonalHome.indexOfFirst { it.getPostIdViaType() == postId }
        if (idxPersonalHome >= 0) {
            if (otherPost != null) {
                listDataPersonalHome[idxPersonalHome] =
                    otherPost.convertDataToUI() ?: ListPersonalHomeData.ItemEmptyListPersonalHome(
                        getString(R.string.app_name),
                        imageId = R.drawable.background_button_default
                    )
            } else {
                val previous =
                    listDataPersonalHome.last { it !is ListPersonalHomeData.ItemListFriendRequest && it !is ListPersonalHomeData.ItemListMediaAdsNone && it !is ListPersonalHomeData.ItemListMediaAds }
                listDataPersonalHome[idxPersonalHome] = previous
            }
            // The list is resubmitted, and position idxPersonalHome is also redrawn explicitly.
            adapterPersonalHome?.submitList(listDataPersonalHome)
            adapterPersonalHome?.notifyItemChanged(idxPersonalHome)
        }
    }

    /**
     * Swaps the suggestion overlay for a fresh result overlay and hides the keyboard.
     */
    private fun displayResultSuggestion() {
        hideAllSuggestionKeyword()
        addSearchResultView()
    }

    /**
     * Builds a new result view that fills the container and is tagged so getSearchResultView can
     * find it. Clicks on results go through doingActionClick like clicks on feed rows. Nothing is
     * added while the fragment has no context.
     */
    private fun addSearchResultView() {
        context?.let {
            val customSearchResultView =
                CustomSearchResultView(it)
            customSearchResultView.layoutParams =
                ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            customSearchResultView.tag =
                KEY_SEARCH_RESULT_VIEW
            customSearchResultView.initData(callback = { position, callback, actions ->
                doingActionClick(callback, actions)
            })
            // If customDetailPostView is null or not in the container, indexOfChild returns -1,
            // and addView with -1 appends the view as the last child, on top of all others.
            val container = requireView().findViewById<ConstraintLayout?>(R.id.container)
            // Under the post detail view, so a post tapped among the results opens over them.
            container?.let { it.addView(customSearchResultView, it.indexOfChild(customDetailPostView)) }
        }
    }

    /**
     * Only one overlay exists at a time. Each call discards both overlays and builds a new
     * suggestion view, so whatever the old view held is not kept.
     */
    internal fun displaySuggestionKeyword() {
        removeSearchResultView()
        removeSearchSuggestionView()
        addSearchSuggestionView()
    }

    /**
     * Removes both overlays and hides the keyboard. Calling it when neither overlay is shown only
     * hides the keyboard.
     */
    fun hideAllSuggestionKeyword() {
        removeSearchResultView()
        removeSearchSuggestionView()
        vHideKeyboard()
    }

    /**
     * Same building and placement as addSearchResultView, with the suggestion tag. It is inserted
     * below the detail overlay, so an open post stays on top.
     */
    private fun addSearchSuggestionView() {
        context?.let {
            val customSearchSuggestionView =
                CustomSearchSuggestionView(it)
            customSearchSuggestionView.layoutParams =
                ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            customSearchSuggestionView.tag =
                KEY_SEARCH_SUGGESTION_VIEW
            customSearchSuggestionView.initData(callback = { position, callback, actions ->
                doingActionClick(callback, actions)
            })
            val container =
                requireView().findViewById<ConstraintLayout?>(R.id.container)
            container?.let { it.addView(customSearchSuggestionView, it.indexOfChild(customDetailPostView)) }
        }
    }

    /**
     * Does nothing when no suggestion view is attached.
     */
    internal fun removeSearchSuggestionView() {
        val view = getSearchSuggestionView() ?: return
        val container = requireView().findViewById<ConstraintLayout?>(R.id.container)
        container?.removeView(view)
    }

    /**
     * Does nothing when no result view is attached.
     */
    private fun removeSearchResultView() {
        val view = getSearchResultView() ?: return
        val container = requireView().findViewById<ConstraintLayout?>(R.id.container)
        container?.removeView(view)
    }

    /**
     * findViewWithTag matches the tag with equals and searches the container and its descendants.
     * It returns null once the view has been removed.
     */
    private fun getSearchSuggestionView(): CustomSearchSuggestionView? {
        val container = requireView().findViewById<ConstraintLayout?>(R.id.container)
        return container?.findViewWithTag(KEY_SEARCH_SUGGESTION_VIEW)
    }

    /**
     * Many response handlers test this for null to decide whether a result overlay must be created
     * first.
     */
    internal fun getSearchResultView(): CustomSearchResultView? {
        val container = requireView().findViewById<ConstraintLayout?>(R.id.container)
        return container?.findViewWithTag(KEY_SEARCH_RESULT_VIEW)
    }

    /**
     * Keyboard changes are passed only to the detail view, so that its comment input can move. The
     * feed itself does not react.
     */
    override fun vIsDisplayKeyboard(isDisplay: Boolean, heightKeyboard: Int) {
        customDetailPostView?.let {
            it.vIsDisplayKeyboard(requireActivity(), isDisplay, heightKeyboard)
        }
    }

    /**
     * Closes one layer per call. A visible search bar is closed through its own animation, which
     * then calls handleCloseSearchView. A visible detail overlay first loses its comment panel.
     * Only when no comment panel is showing is the whole detail closed.
     */
    fun closeSearchView() {
        val customSearchView =
            requireView().findViewById<CustomAnimSearch?>(R.id.csAnimSearch)
        customSearchView?.let { csSearch ->
            if (csSearch.visibility == View.VISIBLE) {
                csSearch.invokeCloseSearch(
                    callback = { handleCloseSearchView() }
                )
            }
        }

        customDetailPostView?.let {
            if (it.visibility == View.VISIBLE) {
                if (customDetailPostView?.isShowComment == true) {
                    customDetailPostView?.animateDisplayComment(
                        false,
                        finish = {}
                    )
                } else {
                    hideDetailPostView {}
                }
            }
        }
    }

    /**
     * With the suggestion overlay attached, closeSearchBar animates it out and removes both
     * overlays when the animation ends. Without it, any result overlay is removed at once. Either
     * way the keyboard is hidden.
     */
    private fun handleCloseSearchView() {
        showBottom()
        getSearchSuggestionView()?.let { _ ->
            closeSearchBar()
        } ?: run {
            hideAllSuggestionKeyword()
        }
        activity?.let { hideKeyboard(it) }
    }

    /**
     * Binds all search bar callbacks. Because refreshLayout calls this each time the fragment is
     * shown, the callbacks are set again on each show. Focus on the text shows suggestions. Losing
     * focus swaps to the result view. Typing requests keyword suggestions after
     * defaultDelayAction. Done runs a full search. Clearing the text shows the local suggestion
     * list.
     */
    private fun initAnimatedMenuTop() {
        // đầu tiên cho hiện menu lên cái đã
        animateToggleMenuTop(display = true)

        requireView().findViewById<CustomAnimSearch?>(R.id.csAnimSearch)
            ?.changeTitle(
                resources.getString(R.string.app_name)
            )
        requireView().findViewById<CustomAnimSearch?>(R.id.csAnimSearch)
            ?.onOpenSearchFocusListener {
                hideBottom()
                // When the suggestion overlay is already showing, opening the search does nothing
                // more, which avoids building and animating it twice.
                getSearchSuggestionView()?.let { _ ->

                } ?: run {
                    openSearchBar()
                }
            }

        requireView().findViewById<CustomAnimSearch?>(R.id.csAnimSearch)
            ?.onCloseSearchFocusListener {
                handleCloseSearchView()
            }

        requireView().findViewById<CustomAnimSearch?>(R.id.csAnimSearch)
            ?.defineCallbackDoneText {
                actionSearchResultFromKeywordApi(it)
            }

        requireView().findViewById<CustomAnimSearch?>(R.id.csAnimSearch)
            ?.defineSearchingText { text ->
                defaultDelayAction {
                    requestGetSearchingTypeSuggestion(text)
                }
            }

        // Focus loss also happens in actionSearchResultFromKeywordApi through
        // removeFocusSearchingText, which is how a finished search switches to the result overlay.
        requireView().findViewById<CustomAnimSearch?>(R.id.csAnimSearch)
            ?.defineOnFocusSearchingText { onFocus ->
                if (onFocus) {
                    displaySuggestionKeyword()
                } else {
                    displayResultSuggestion()
                }
            }

        requireView().findViewById<CustomAnimSearch?>(R.id.csAnimSearch)
            ?.defineClearText {
                refreshLocalSuggestionKey()
            }
    }

    /**
     * Rebinds the search bar and the detail overlay, and redraws the friend row. onHiddenChanged
     * runs this each time the fragment becomes visible.
     */
    override fun refreshLayout() {
        initAnimatedMenuTop()
        initDetailPostView(TAG)
        notifyStateFollowUser()
    }

    /**
     * Reopens the suggestion overlay and fills it from the local list with an empty keyword. It
     * runs when the search text is cleared.
     */
    internal fun refreshLocalSuggestionKey() {
        displaySuggestionKeyword()
        getSearchSuggestionView()?.updateListSuggestionLocal(keyword = "")
    }

    override fun removePresenter() {
        presenter.onDetach()
    }

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    /**
     * A pull to refresh reloads suggestions and feed page 1. The spinner is stopped when the feed
     * or ads response arrives in vRefreshGeneralData.
     */
    override fun initListener() {
        requireView().findViewById<SwipeRefreshLayout?>(R.id.swiHome)?.apply {
            setOnRefreshListener {
                defaultDelayAction {
                    vForceResetProcessApi()
                }
            }
            setColorSchemeResources(R.color.branding_color)
        }
    }

    override fun getTagFragment(): String {
        return TAG
    }

    /**
     * Dispatches list responses by endpoint. Any response that is not a MutableList is ignored.
     * Feed pages are converted and shown, then ads for the same page are requested. Search results
     * open the result overlay if needed, are converted to category rows, stored under the shared
     * search key and pushed to the overlay. The second argument is false for page 1 and true for
     * any later page.
     */
    override fun <T> vRefreshGeneralData(method: String, list: List<T>, vararg options: Any?) {
        when (method) {
            "ENDPOINT_SERVER_GET_NEW_INDEX_HOME" -> {
                requireView().findViewById<SwipeRefreshLayout?>(R.id.swiHome)?.apply {
                    if (isRefreshing) {
                        isRefreshing = false
                    }
                }
                // The spinner is stopped before this check, so even an ignored response ends the
                // refresh animation.
                if (list !is MutableList<*>)
                    return
                val pageIdx = getCurrentPage(method)
                Log.d(
                    TAG,
                    "ENDPOINT_SERVER_GET_NEW_INDEX_HOME pageIndex= $pageIdx list= ${list.size}"
                )
                // The ads argument is empty here. Placeholders stay blank until the ads response
                // calls updateAdsItem.
                updateListNewsfeedView(
                    list as MutableList<PersonalHomeData>,
                    mutableListOf()
                )
                // Ads are requested for the page that just arrived, and the received posts are
                // passed along with the request.
                presenter.pPerformServerGetListHomeAds(
                    request = IndexHomeRequest.IndexHomeParam(
                        page = pageIdx
                    ),
                    list = list
                )
            }
            "ENDPOINT_SERVER_GET_NEW_INDEX_HOME_ADS" -> {
                requireView().findViewById<SwipeRefreshLayout?>(R.id.swiHome)?.apply {
                    if (isRefreshing) {
                        isRefreshing = false
                    }
                }
                if (list !is MutableList<*>)
                    return
                val pidx = options[0] as MutableList<*>
                // Each element of the list is one ad group. Groups fill the remaining placeholders
                // in feed order.
                updateAdsItem(list as MutableList<List<PersonalHomeData>>)
            }
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_PEOPLE" -> {
                if (list !is MutableList<*>)
                    return
                // A response can arrive while no result overlay is attached. One is created then,
                // which also removes the suggestion overlay.
                if (getSearchResultView() == null) {
                    displayResultSuggestion()
                }
                updateCurrentLocal(
                    KEY_GET_SEARCHING_RESULT_BY_TYPE,
                    convertTypeCategoryData(list as MutableList<ChildTypeSearchingData>)
                        .toMutableList()
                )
                // The overlay receives the whole cached list under the shared key, not only this
                // response.
                getSearchResultView()?.updateListResult(
                    getCurrentLocalList(KEY_GET_SEARCHING_RESULT_BY_TYPE) as List<ListItemCategoryData>,
                    getCurrentPage(KEY_GET_SEARCHING_RESULT_BY_TYPE) != 1
                ) ?: return
            }
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_ALL" -> {
                if (list !is MutableList<*>)
                    return
                if (getSearchResultView() == null) {
                    displayResultSuggestion()
                }
                updateCurrentLocal(
                    KEY_GET_SEARCHING_RESULT_BY_TYPE,
                    convertTypeCategoryData(list as MutableList<ChildTypeSearchingData>)
                        .toMutableList()
                )
                getSearchResultView()?.updateListResult(
                    getCurrentLocalList(KEY_GET_SEARCHING_RESULT_BY_TYPE) as List<ListItemCategoryData>,
                    getCurrentPage(KEY_GET_SEARCHING_RESULT_BY_TYPE) != 1
                ) ?: return
            }
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_CHALLENGE" -> {
                if (list !is MutableList<*>)
                    return
                if (getSearchResultView() == null) {
                    displayResultSuggestion()
                }
                updateCurrentLocal(
                    KEY_GET_SEARCHING_RESULT_BY_TYPE,
                    convertTypeCategoryData(list as MutableList<ChildTypeSearchingData>)
                        .toMutableList()
                )
                getSearchResultView()?.updateListResult(
                    getCurrentLocalList(KEY_GET_SEARCHING_RESULT_BY_TYPE) as List<ListItemCategoryData>,
                    getCurrentPage(KEY_GET_SEARCHING_RESULT_BY_TYPE) != 1
                ) ?: return
            }
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_MERCHANT" -> {
                if (list !is MutableList<*>)
                    return
                if (getSearchResultView() == null) {
                    displayResultSuggestion()
                }
                updateCurrentLocal(
                    KEY_GET_SEARCHING_RESULT_BY_TYPE,
                    convertTypeCategoryData(list as MutableList<ChildTypeSearchingData>)
                        .toMutableList()
                )
                getSearchResultView()?.updateListResult(
                    getCurrentLocalList(KEY_GET_SEARCHING_RESULT_BY_TYPE) as List<ListItemCategoryData>,
                    getCurrentPage(KEY_GET_SEARCHING_RESULT_BY_TYPE) != 1
                ) ?: return
            }
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_EVENT" -> {
                if (list !is MutableList<*>)
                    return
                if (getSearchResultView() == null) {
                    displayResultSuggestion()
                }
                updateCurrentLocal(
                    KEY_GET_SEARCHING_RESULT_BY_TYPE,
                    convertTypeCategoryData(list as MutableList<ChildTypeSearchingData>)
                        .toMutableList()
                )
                getSearchResultView()?.updateListResult(
                    getCurrentLocalList(KEY_GET_SEARCHING_RESULT_BY_TYPE) as List<ListItemCategoryData>,
                    getCurrentPage(KEY_GET_SEARCHING_RESULT_BY_TYPE) != 1
                ) ?: return
            }
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_POSTS" -> {
                if (list !is MutableList<*>)
                    return
                if (getSearchResultView() == null) {
                    displayResultSuggestion()
                }
                updateCurrentLocal(
                    KEY_GET_SEARCHING_RESULT_BY_TYPE,
                    convertTypeCategoryData(list as MutableList<ChildTypeSearchingData>)
                        .toMutableList()
                )
                getSearchResultView()?.updateListResult(
                    getCurrentLocalList(KEY_GET_SEARCHING_RESULT_BY_TYPE) as List<ListItemCategoryData>,
                    getCurrentPage(KEY_GET_SEARCHING_RESULT_BY_TYPE) != 1
                ) ?: return
            }
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_PROMOTION" -> {
                if (list !is MutableList<*>)
                    return
                if (getSearchResultView() == null) {
                    displayResultSuggestion()
                }
                updateCurrentLocal(
                    KEY_GET_SEARCHING_RESULT_BY_TYPE,
                    convertTypeCategoryData(list as MutableList<ChildTypeSearchingData>)
                        .toMutableList()
                )
                getSearchResultView()?.updateListResult(
                    getCurrentLocalList(KEY_GET_SEARCHING_RESULT_BY_TYPE) as List<ListItemCategoryData>,
                    getCurrentPage(KEY_GET_SEARCHING_RESULT_BY_TYPE) != 1
                ) ?: return
            }
            "ENDPOINT_SERVER_GET_HOME_SUGGEST_KEYWORD" -> {
                // Keyword suggestions are only shown while the suggestion overlay is attached.
                // Otherwise the response is dropped.
                if (list !is MutableList<*>)
                    return
                getSearchSuggestionView()?.updateListSuggestionFromApi(
                    list as List<String>
                ) ?: return
            }
            "ENDPOINT_SERVER_GET_ECOM_SEARCH_KEYWORD" -> {
                if (list !is MutableList<*>)
                    return
                if (getSearchResultView() == null) {
                    displayResultSuggestion()
                }
                // Shopping results are wrapped one by one in ItemShoppingCategory instead of going
                // through convertTypeCategoryData. The cast inside the map throws
                // ClassCastException if an element is not EcomSearchData.
                updateCurrentLocal(KEY_GET_SEARCHING_RESULT_BY_TYPE, mutableListOf<Any>().apply {
                    addAll(list.map {
                        ListItemCategoryData.ItemShoppingCategory(it as EcomSearchData)
                    }.toMutableList())
                })
                getSearchResultView()?.updateListResult(
                    getCurrentLocalList(KEY_GET_SEARCHING_RESULT_BY_TYPE) as List<ListItemCategoryData>,
                    getCurrentPage(KEY_GET_SEARCHING_RESULT_BY_TYPE) != 1
                ) ?: return
            }
            else -> super.vRefreshGeneralData(method, list, *options)
        }
    }

    /**
     * Stores the friends from a suggestion response and refreshes the feed's friend row with
     * forceNew, so fresh server data replaces whatever the row held. runCatching swallows any
     * exception from that refresh. A result of another type is ignored without error.
     */
    override fun vRefreshApiResponse(method: String, result: Any?) {
        when (method) {
            "ENDPOINT_SERVER_GET_GET_LIST_SUGGESTION_FRIENDS" -> {
                (result as? ListSuggestionFriendData)?.let { response ->
                    updateCurrentLocal(
                        "ENDPOINT_SERVER_GET_GET_LIST_SUGGESTION_FRIENDS",
                        response.friends
                    )
                    kotlin.runCatching {
                        notifyStateFollowUser(forceNew = true)
                    }
                }
            }
            else -> super.vRefreshApiResponse(method, result)
        }
    }

    /**
     * Updates the suggested user whose uuid equals getUserId in the first friend row, then the
     * detail overlay. updateStateFollowInDetailPost runs whenever getCurrentModifiedFollowUser
     * returns a uuid, for any result value.
     */
    override fun onFollowUserSuccess(result: Int) {
        val listDataPersonalHome = getListDataPersonalHome()
        val listFriendRequest =
            listDataPersonalHome.filterIsInstance<ListPersonalHomeData.ItemListFriendRequest>()
        when (result) {
            0 -> {
                // With no friend row in the feed, nothing is marked.
                // Result 0 marks the matched entry as a sent request, result 1 marks it as
                // followed, and any other value leaves the row unchanged.
                listFriendRequest.firstOrNull()?.data?.firstOrNull { it?.uuid == getUserId() }
                    ?.apply {
                        // convert to sent request
                        sent_request = SentRequestFollowData(_id = getUserId())
                        // The entry is changed in place, so notifyStateFollowUser only needs to
                        // redraw the friend row.
                        notifyStateFollowUser()
                    }
            }

            1 -> {
                listFriendRequest.firstOrNull()?.data?.firstOrNull { it?.uuid == getUserId() }
                    ?.apply {
                        // follow
                        followed = 1
                        notifyStateFollowUser()
                    }
            }
        }

        // This runs even when the friend row did not contain the user, so an open post detail
        // still shows the new follow state.
        getCurrentModifiedFollowUser()?.let { uuid ->
            updateStateFollowInDetailPost(uuid, result)
        }
    }

    /**
     * When forceNew is true, the first friend row takes the cached suggestion list. Otherwise it
     * is filled only while its data is empty, which keeps changes made in place by the follow
     * handlers. null counts as false. The redraw is always sent to INDEX_LIST_SUGGESTION.
     */
    private fun notifyStateFollowUser(forceNew: Boolean? = false) {
        val listDataPersonalHome = getListDataPersonalHome()
        val listFriendRequest =
            listDataPersonalHome.filterIsInstance<ListPersonalHomeData.ItemListFriendRequest>()
        if (listFriendRequest.isNotEmpty()) {
            if (forceNew == true) {
                listFriendRequest[0].data = getListFriendRequest()
            } else {
                if (listFriendRequest[0].data.isEmpty()) {
                    listFriendRequest[0].data = getListFriendRequest()
                }
            }
            Log.d(
                TAG,
                "notifyStateFollowUser this[0].data= ${getListFriendRequest().size}"
            )
            // Position 12 is redrawn even when the friend row sits elsewhere in the feed.
            adapterPersonalHome?.notifyItemChanged(INDEX_LIST_SUGGESTION)
        }
    }

    /**
     * getCurrentKey picks the target. 1 goes to the result overlay's user handler, 2 to its
     * merchant handler, and any other value to the friend row in the feed. A missing result
     * overlay makes cases 1 and 2 do nothing.
     */
    override fun refreshSearchResultCancelRequestFollowState() {
        when (getCurrentKey()) {
            1 -> {
                getSearchResultView()?.onCancelRequestFollowUserSuccess(getUserId())
            }
            2 -> {
                getSearchResultView()?.onCancelRequestFollowMerchantSuccess(
                    getUserId()
                )
            }
            else -> {
                onCancelRequestFollowSuccess()
            }
        }
    }

    /**
     * Uses the same routing by getCurrentKey as refreshSearchResultCancelRequestFollowState, for
     * the unfollow outcome.
     */
    override fun refreshSearchResultUnFollowState() {
        when (getCurrentKey()) {
            1 -> {
                getSearchResultView()?.onUnfollowUserSuccess(getUserId())
            }
            2 -> {
                getSearchResultView()?.onUnfollowMerchantSuccess(getUserId())
            }
            else -> {
                onUnfollowUserSuccess()
            }
        }
    }

    /**
     * Uses the same routing by getCurrentKey. follow is passed on unchanged, and
     * onFollowUserSuccess reads 0 as a sent request and 1 as followed.
     */
    override fun refreshSearchResultFollowState(follow: Int) {
        Log.d(TAG, "refreshSearchResultFollowState type= $follow")
        when (getCurrentKey()) {
            1 -> {
                getSearchResultView()?.onFollowUserSuccess(
                    follow,
                    getUserId()
                )
            }
            2 -> {
                getSearchResultView()?.onFollowMerchantSuccess(follow, getUserId())
            }
            else -> {
                onFollowUserSuccess(follow)
            }
        }
    }

    /**
     * Clears followed on the matching suggested user so that the friend row shows the follow
     * action again.
     */
    private fun onUnfollowUserSuccess() {
        val listDataPersonalHome = getListDataPersonalHome()
        val listFriendRequest =
            listDataPersonalHome.filterIsInstance<ListPersonalHomeData.ItemListFriendRequest>()
        // As in onFollowUserSuccess, nothing changes when the feed holds no friend row.
        listFriendRequest.firstOrNull()?.data?.firstOrNull { it?.uuid == getUserId() }
            ?.apply {
                // unfollow from suggestion
                followed = 0
                notifyStateFollowUser()
            }
    }

    /**
     * Drops sent_request on the matching suggested user, undoing the value that
     * onFollowUserSuccess stores for result 0.
     */
    override fun onCancelRequestFollowSuccess() {
        val listDataPersonalHome = getListDataPersonalHome()
        val listFriendRequest =
            listDataPersonalHome.filterIsInstance<ListPersonalHomeData.ItemListFriendRequest>()
        // As above, nothing changes when the feed holds no friend row.
        listFriendRequest.firstOrNull()?.data?.firstOrNull { it?.uuid == getUserId() }
            ?.apply {
                // clear the sent request
                sent_request = null
                notifyStateFollowUser()
            }
    }

    /**
     * Picks a row type from the post's attachment, and gives the post a new randomColor from 0 to
     * 4 on every call, so a row rebuilt later can change colour. Posts marked with is_warning 1
     * are checked first, then posts without an attachment, then view_status 0 or 1. After that,
     * the first non-null field wins in this order: video, album, image, event, challenge,
     * promotion, partner, link, audio, then the shared post's own attachment. For example, a post
     * carrying both a video and an image becomes a video row.
     */
    private fun PersonalHomeData.convertDataToUI(): ListPersonalHomeData? {
        this.randomColor =
            Random.nextInt(
                0,
                5
            )
        val convertBody = when {
            // Only objects whose objectType is exactly "post" get the warning, view-status and
            // shared-post checks.
            objectType == "post" -> {
                if (this.is_warning == 1) {
                    return ListPersonalHomeData.ItemWarningPersonalHome(this)
                }
                if (this.attachmentData == null) {
                    ListPersonalHomeData.ItemTextPersonalHome(this)
                } else {
                    when {
                        // view_status is checked before any media, so a shared post with status 0
                        // or 1 shows no content even when it has a video.
                        this.attachmentData!!.post?.view_status == 0 || this.attachmentData!!.post?.view_status == 1 -> {
                            return ListPersonalHomeData.ItemNoContentPersonalHome(this)
                        }

                        this.attachmentData!!.video != null -> {
                            return ListPersonalHomeData.ItemVideoPersonalHome(this)
                        }

                        this.attachmentData!!.album != null -> {
                            return ListPersonalHomeData.ItemImagePersonalHome(this)
                        }

                        this.attachmentData!!.image != null -> {
                            return ListPersonalHomeData.ItemImagePersonalHome(this)
                        }

                        this.attachmentData!!.event != null -> {
                            return ListPersonalHomeData.ItemEventPersonalHome(this)
                        }

                        this.attachmentData!!.challenge != null -> {
                            return ListPersonalHomeData.ItemChallengePersonalHome(this)
                        }

                        this.attachmentData!!.promotion != null -> {
                            return ListPersonalHomeData.ItemPromoPersonalHome(this)
                        }

                        this.attachmentData!!.partner != null -> {
                            return ListPersonalHomeData.ItemPartnerPersonalHome(this)
                        }

                        this.attachmentData!!.link != null -> {
                            return ListPersonalHomeData.ItemLinkPersonalHome(this)
                        }

                        this.attachmentData!!.audio != null -> {
                            return ListPersonalHomeData.ItemAudioPersonalHome(this)
                        }

                        // A shared post is classified by its inner attachment in the order video,
                        // album, image, link, audio. Any other inner content shows as text.
                        this.attachmentData!!.post != null -> {
                            when {
                                this.attachmentData!!.post!!.attachment?.video != null -> {
                                    return ListPersonalHomeData.ItemVideoPersonalHome(this)
                                }

                                this.attachmentData!!.post!!.attachment?.album != null -> {
                                    return ListPersonalHomeData.ItemImagePersonalHome(this)
                                }

                                this.attachmentData!!.post!!.attachment?.image != null -> {
                                    return ListPersonalHomeData.ItemImagePersonalHome(this)
                                }

                                this.attachmentData!!.post!!.attachment?.link != null -> {
                                    return ListPersonalHomeData.ItemLinkPersonalHome(this)
                                }

                                this.attachmentData!!.post!!.attachment?.audio != null -> {
                                    return ListPersonalHomeData.ItemAudioPersonalHome(this)
                                }

                                else -> ListPersonalHomeData.ItemTextPersonalHome(this)
                            }
                        }

                        else -> {
                            ListPersonalHomeData.ItemTextPersonalHome(this)
                        }
                    }
                }
            }

            else -> {
                // Returning null lets the caller choose. updateListNewsfeedView uses a text row,
                // and onHidePost uses the empty row.
                if (this.attachmentData == null) return null
                when {
                    this.attachmentData!!.video != null -> {
                        ListPersonalHomeData.ItemVideoPersonalHome(this)
                    }

                    this.attachmentData!!.album != null -> {
                        ListPersonalHomeData.ItemImagePersonalHome(this)
                    }

                    this.attachmentData!!.image != null -> {
                        ListPersonalHomeData.ItemImagePersonalHome(this)
                    }

                    this.attachmentData!!.event != null -> {
                        ListPersonalHomeData.ItemEventPersonalHome(this)
                    }

                    this.attachmentData!!.challenge != null -> {
                        ListPersonalHomeData.ItemChallengePersonalHome(this)
                    }

                    this.attachmentData!!.promotion != null -> {
                        ListPersonalHomeData.ItemPromoPersonalHome(this)
                    }

                    this.attachmentData!!.partner != null -> {
                        ListPersonalHomeData.ItemPartnerPersonalHome(this)
                    }

                    this.attachmentData!!.link != null -> {
                        ListPersonalHomeData.ItemLinkPersonalHome(this)
                    }

                    this.attachmentData!!.audio != null -> {
                        ListPersonalHomeData.ItemAudioPersonalHome(this)
                    }

                    else -> {
                        ListPersonalHomeData.ItemTextPersonalHome(this)
                    }
                }
            }
        }
        // Only text rows reach this return. Every other post case returns directly from inside the
        // when.
        return convertBody
    }

    override fun clearData() {

    }

    override fun initShrinkClick() {}

    /**
     * Feed rows are always read through this cast of the cached list. Callers change the returned
     * list in place and then notify the adapter.
     */
    private fun getListDataPersonalHome(): MutableList<ListPersonalHomeData> {
        return getCurrentLocalList("ENDPOINT_SERVER_GET_NEW_INDEX_HOME") as MutableList<ListPersonalHomeData>
    }

    /**
     * Builds a vertical grid of two spans in which every row takes one span by one span, so posts
     * sit two to a line. The adapter starts from whatever the cache already holds, and each click
     * is passed to doingActionClick.
     */
    private fun displayListPersonalHome() {
        layoutManagerSpan = SpannedGridLayoutManager(
            orientation = SpannedGridLayoutManager.Orientation.VERTICAL,
            spans = 2
        ).apply {
            spanSizeLookup = SpannedGridLayoutManager.SpanSizeLookup { SpanSize(1, 1) }
        }
        adapterPersonalHome =
            PersonalHomeAdapter { position, callback, actions ->
                doingActionClick(callback, actions)
            }
        adapterPersonalHome?.submitList(getListDataPersonalHome())
        requireView().findViewById<RecyclerView?>(R.id.rvPersonalHome)?.apply {
            setRecycledViewPool(recycledViewPool)
            layoutManager = layoutManagerSpan
            adapter = adapterPersonalHome
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // canScrollVertically(1) is false at the bottom, so every scroll event there
                    // asks for another page. defaultDelayAction and validRequestLoadmore decide
                    // whether one is actually sent.
                    super.onScrolled(recyclerView, dx, dy)
                    // load the next page once the list reaches its bottom
                    if (!canScrollVertically(1)) {
                        callIndexHomeLoadmore()
                    }
                }
            })
        }
    }

    /**
     * Created with the fragment and bound to the looper of the thread that constructs it.
     */
    private val handlerSlideMenu = Handler()

    /**
     * Debounces the callback. Pending posts are removed first, so of several calls within 200 ms
     * only the last one runs.
     */
    internal fun delayAnimateSlideMenuTop(callback: () -> Unit) {
        handlerSlideMenu.removeCallbacksAndMessages(null)
        handlerSlideMenu.postDelayed({
            callback()
        }, 200)
    }

    /**
     * Only the search bar at the top is shown or hidden. A missing view makes this do nothing.
     */
    internal fun animateToggleMenuTop(display: Boolean) {
        if (display) {
            requireView().findViewById<CustomAnimSearch?>(R.id.csAnimSearch)?.showView()
        } else {
            requireView().findViewById<CustomAnimSearch?>(R.id.csAnimSearch)?.hideView()
        }
    }

    // ======== INFINITY ACTION VIEW ============
    private fun processRefreshDetailPost(postId: String) {
        (getCurrentLocalData(
            method = getKeyLocalSpecialId(
                "ENDPOINT_SERVER_GET_POST_DETAIL",
                postId
            )
        ) as? PostDetailDataResponse)?.let {
            // Only cached details are shown here. On a cache miss nothing happens, and the fresh
            // request in fetchPostData fills the overlay later.
            Log.d(
                "ENDPOINT_SERVER_GET_POST_DETAIL",
                "CustomDetailPostView fetchPostData from cached postId= $postId"
            )
            vGetDataPostDetailSuccess(it)
        }
    }

    /**
     * The related-post paging is kept per post, under the related endpoint combined with idPost,
     * so each post loads its own next page.
     */
    override fun requestLoadmoreRelatedPost(idPost: String) {
        validRequestLoadmore(
            method = getKeyLocalSpecialId(
                method = "ENDPOINT_SERVER_GET_RELATED_POST",
                id = idPost
            ),
            callback = { index ->
                presenter.pPerformServerGetListRelatedPost(idPost, index)
            }
        )
    }

    /**
     * An edited post is refreshed with the same detail request that requestFetchDetailPost uses.
     */
    override fun callApiRefreshEditPost(id: String) {
        presenter.pGetPostDetailViewPersonal(id)
    }

    override fun requestFetchDetailPost(postId: String) {
        presenter.pGetPostDetailViewPersonal(postId)
    }

    /**
     * Fills the detail overlay from the cache first, then refreshes it from the server. Reactions
     * and related posts are requested only when their caches are empty. Shares and comments are
     * shown only from the cache here. The detail, share page 1 and comment page 1 are then always
     * requested, so cached shares and comments are shown before fresh ones arrive.
     */
    override fun fetchPostData(id: String) {
        // Resets the follow action to -1 before any data for the new post is shown.
        updateCurrentData(KEY_FOLLOW_ACTION, -1)
        /**
         * fetch 1. detail post
         *       2. react
         *       3. related post
         *       4. list share post
         *       5. list comment
         */
        // process detail post
        processRefreshDetailPost(id)
        // process react
        getCurrentLocalList(
            method = getKeyLocalSpecialId(
                method = "ENDPOINT_SERVER_GET_ALL_REACT_POST",
                id = id
            )
        ).run {
            // Cached reactions are sent through vRefreshGeneralData with the post id, as though
            // they had just come from the server.
            if (isEmpty()) {
                validBackgroundApi(background = {
                    presenter.pGetReactPost(id)
                })
            } else {
                Log.d(
                    "ENDPOINT_SERVER_GET_ALL_REACT_POST",
                    "CustomDetailPostView fetchPostData from cached"
                )
                vRefreshGeneralData(
                    method = "ENDPOINT_SERVER_GET_ALL_REACT_POST",
                    list = this,
                    options = *arrayOf(id)
                )
            }
        }
        // process related post
        getCurrentLocalList(
            method = getKeyLocalSpecialId(
                method = "ENDPOINT_SERVER_GET_RELATED_POST",
                id = id
            )
        ).run {
            // Related posts are requested from page 1 only on a cache miss. Later pages go through
            // requestLoadmoreRelatedPost.
            if (isEmpty()) {
                validBackgroundApi(background = {
                    presenter.pPerformServerGetListRelatedPost(id, 1)
                })
            } else {
                Log.d("ENDPOINT_SERVER_GET_RELATED_POST", "CustomDetailPostView fetchPostData from cached")
                vRefreshGeneralData(
                    method = "ENDPOINT_SERVER_GET_RELATED_POST",
                    list = this,
                    options = *arrayOf(id)
                )
            }
        }
        // process list share post
        getCurrentLocalList(
            method = getKeyLocalSpecialId(
                method = "ENDPOINT_SERVER_GET_LIST_POST_SHARE_DETAIL",
                id = id
            )
        ).run {
            if (this.isNotEmpty()) {
                Log.d(
                    "ENDPOINT_SERVER_GET_LIST_POST_SHARE_DETAIL",
                    "CustomDetailPostView fetchPostData from cached"
                )
                vRefreshGeneralData(
                    method = "ENDPOINT_SERVER_GET_LIST_POST_SHARE_DETAIL",
                    list = this,
                    options = *arrayOf(id)
                )
            }
        }
        // process list comment
        getCurrentLocalList(
            method = getKeyLocalSpecialId(
                method = "ENDPOINT_SERVER_GET_LIST_NEW_COMMENT",
                id = id
            )
        ).run {
            if (this.isNotEmpty()) {
                Log.d(
                    "ENDPOINT_SERVER_GET_LIST_NEW_COMMENT",
                    "CustomDetailPostView fetchPostData from cached"
                )
                vRefreshGeneralData(
                    method = "ENDPOINT_SERVER_GET_LIST_NEW_COMMENT",
                    list = this,
                    options = *arrayOf(id)
                )
            }
        }
        // process call api
        validBackgroundApi(background = {
            requestFetchDetailPost(id)
            presenter.pPerformServerGetListPostShareDetail(
                ListSharingPostDetailRequest.ListSharingPostDetailParam(
                    postId = id,
                    page = 1
                )
            )
            presenter.pPerformServerGetListNewComment(
                CommentRequest.ListCommentParam(
                    postId = id,
                    page = 1
                )
            )
        })
    }

    /**
     * Changes only view holders that play media and are bound at that position. Promo rows follow
     * the playing flag. Event, challenge and partner rows are set to the playing state whatever
     * the flag. The row is then redrawn unless RecyclerView is computing a layout, because
     * changing the adapter during a layout pass throws.
     */
    internal fun refreshPlayingVideoState(position: Int, playing: Boolean) {
        val viewHolder =
            requireView().findViewById<RecyclerView>(R.id.rvPersonalHome)
                .findViewHolderForAdapterPosition(position)
        (viewHolder as? CoreAdapter.CoreToroPlayerViewHolder)?.let {
            when (it) {
                is ItemEventPersonalHomeViewHolder -> {
                    it.playingVideoState()
                }
                is ItemChallengePersonalHomeViewHolder -> {
                    it.playingVideoState()
                }
                is ItemPromoPersonalHomeViewHolder -> {
                    if (playing) {
                        it.playingVideoState()
                    } else {
                        it.playingNoneVideoState()
                    }
                }
                is ItemPartnerPersonalHomeViewHolder -> {
                    it.playingVideoState()
                }
            }
        }
        requireView().findViewById<RecyclerView?>(R.id.rvPersonalHome)?.takeIf { !it.isComputingLayout }
            ?.apply {
                adapterPersonalHome?.notifyItemChanged(position)
            }
    }
    // ======== INFINITY ACTION VIEW ============

    override fun shareInternalPost() {

    }

    /**
     * Every click from the feed and from the search overlays is wrapped in DoingActionClickAction
     * and run through defaultDelayAction, not at once.
     */
    override fun doingActionClick(callback: CallBackData?, action: ActionClick?) {
        defaultDelayAction(DoingActionClickAction(callback, action, this))
    }

    /** The base fragment's handling, for actions DoingActionClickAction does not handle itself. */
    internal fun handleDefaultAction(callback: CallBackData?, action: ActionClick?) =
        super.doingActionClick(callback, action)

    /**
     * Passes the keyword to the suggestion view's local list and writes it into the search bar. It
     * then drops focus, which through the focus callback swaps to the result overlay, and finally
     * requests page 1 of the combined search.
     */
    internal fun actionSearchResultFromKeywordApi(keyword: String) {
        getSearchSuggestionView()?.updateListSuggestionLocal(keyword)
        requireView().findViewById<CustomAnimSearch?>(R.id.csAnimSearch)
            ?.requestSearchingText(keyword)
        requireView().findViewById<CustomAnimSearch?>(R.id.csAnimSearch)
            ?.removeFocusSearchingText()
        requestSearchResultFromKeywordApi(keyword)
    }

    /**
     * Finds the next row that can play and starts it. Each row that is unbound, such as one off
     * screen, or that is not a player view holder is skipped through recursion. For example, after
     * row 3 finishes, with rows 4 and 5 plain and row 6 a player, row 6 plays. The search stops at
     * the last adapter position.
     */
    internal fun onVideoDone(pos: Int) {
        val position = pos + 1
        val max = requireView().findViewById<RecyclerView?>(R.id.rvPersonalHome)?.adapter?.itemCount?: 0
        if (position < max) {
            val view = requireView().findViewById<RecyclerView?>(R.id.rvPersonalHome)
            val viewHolder = view?.findViewHolderForAdapterPosition(position)
            if (viewHolder == null || viewHolder !is CoreAdapter.CoreToroPlayerViewHolder) {
                onVideoDone(position)
            } else {
                Log.d(TAG, "onVideoDone $position")
                viewHolder.play()
            }
        }
    }

    /**
     * Returns an empty string when nothing is cached or the cached value is not a String.
     */
    private fun getLastestSearchKeyword(): String {
        return (getCurrentLocalData(KEY_LASTEST_SEARCH_KEYWORD) as? String) ?: ""
    }

    /**
     * Saves the current search bar text as the latest keyword and searches by type: 0 posts, 1
     * partners, 2 challenges, 3 events, 4 promotions, 5 people, any other value all. A missing
     * search bar stores null, so the keyword read back is an empty string.
     */
    internal fun requestSearchingByOnType(type: Int, page: Int) {
        updateCurrentData(
            KEY_LASTEST_SEARCH_KEYWORD,
            requireView().findViewById<CustomAnimSearch?>(R.id.csAnimSearch)?.getSearchText()
        )
        val keyword = getLastestSearchKeyword()
        // Remembered so that later code can tell which tab the results belong to. A keyword search
        // sets it to 6.
        lastSearchType = type
        when (type) {
            0 -> {
                presenter.pPerformServerGetHomeSearchingSuggestionPosts(
                    SearchingHomeRequest.SearchingHomeParam(
                        keyword = keyword,
                        page = page
                    )
                )
            }
            1 -> {
                presenter.pPerformServerGetHomeSearchingSuggestionPartner(
                    SearchingHomeRequest.SearchingHomeParam(
                        keyword = keyword,
                        page = page
                    )
                )
            }
            2 -> {
                presenter.pPerformServerGetHomeSearchingSuggestionChallenge(
                    SearchingHomeRequest.SearchingHomeParam(
                        keyword = keyword,
                        page = page
                    )
                )
            }
            3 -> {
                presenter.pPerformServerGetHomeSearchingSuggestionEvent(
                    SearchingHomeRequest.SearchingHomeParam(
                        keyword = keyword,
                        page = page
                    )
                )
            }
            4 -> {
                presenter.pPerformServerGetHomeSearchingSuggestionPromotion(
                    SearchingHomeRequest.SearchingHomeParam(
                        keyword = keyword,
                        page = page
                    )
                )
            }
            5 -> {
                presenter.pPerformServerGetHomeSearchingSuggestionPeople(
                    SearchingHomeRequest.SearchingHomeParam(
                        keyword = keyword,
                        page = page
                    )
                )
            }
            else -> {
                presenter.pPerformServerGetHomeSearchingSuggestionAll(
                    SearchingHomeRequest.SearchingHomeParam(
                        keyword = keyword,
                        page = page
                    )
                )
            }
        }
    }

    /**
     * The keyword is cached before the request, so a type search started afterwards uses it too.
     * Suggestions are always requested from page 1.
     */
    internal fun requestGetSearchingTypeSuggestion(keyword: String) {
        updateCurrentData(KEY_LASTEST_SEARCH_KEYWORD, keyword)
        presenter.pPerformServerGetHomeSearchingSuggestion(
            SearchingHomeRequest.SearchingHomeParam(
                keyword = keyword,
                page = 1
            )
        )
    }

    /**
     * Holds the type last sent by requestSearchingByOnType, or 6 after a keyword search. It starts
     * at 0.
     */
    internal var lastSearchType = 0

    override fun initMenuTop() {}

    override fun getInflateView(): Int {
        return R.layout.layout_personal_home_screen
    }

    override fun initData() {

    }

    /**
     * A submitted keyword always searches all types from page 1.
     */
    private fun requestSearchResultFromKeywordApi(keyword: String) {
        lastSearchType = 6
        presenter.pPerformServerGetHomeSearchingSuggestionAll(
            SearchingHomeRequest.SearchingHomeParam(
                keyword = keyword,
                page = 1
            )
        )
    }

    /**
     * Builds a fresh suggestion overlay and scales it in from the top. clearAnimation at the end
     * leaves the view in its normal state.
     */
    private fun openSearchBar() {
        displaySuggestionKeyword()
        val animation =
            AnimationUtils.loadAnimation(
                context,
                R.anim.scale_out_from_top
            )
        getSearchSuggestionView()?.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                getSearchSuggestionView()?.clearAnimation()
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
    }

    /**
     * Slides the container's next layout changes from the top over 500 ms. When show is false, the
     * suggestion overlay is removed once the transition ends.
     */
    private fun toggleSearchSuggestionView(show: Boolean) {
        val transition = Slide(Gravity.TOP)
        transition.apply {
            duration = 500
            interpolator = DecelerateInterpolator()
            addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) {
                }

                override fun onTransitionEnd(transition: Transition) {
                    if (!show) {
                        removeSearchSuggestionView()
                    }
                }

                override fun onTransitionCancel(transition: Transition) {
                }

                override fun onTransitionPause(transition: Transition) {
                }

                override fun onTransitionResume(transition: Transition) {
                }
            })
        }
        // beginDelayedTransition animates only changes made to the container after this call,
        // within the same frame.
        TransitionManager.beginDelayedTransition(
            requireView().findViewById<ConstraintLayout>(R.id.container),
            transition
        )
    }

    /**
     * Scales the suggestion overlay out, and only when the animation ends removes both overlays.
     * Without a suggestion view the animation never starts and nothing is removed, which is why
     * handleCloseSearchView calls this only when one exists.
     */
    private fun closeSearchBar() {
        val animation =
            AnimationUtils.loadAnimation(
                context,
                R.anim.scale_in_from_bottom
            )
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                hideAllSuggestionKeyword()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        getSearchSuggestionView()?.startAnimation(animation)
    }

    /**
     * Stops media in rows that are currently bound. Video rows pause and ad rows stop sliding.
     * Rows that are not bound have no view holder and are skipped.
     */
    internal fun onPauseVideo() {
        val positionList = adapterPersonalHome?.getAllVideoItem()
        if (positionList != null) {
            if (positionList.isNotEmpty()) {
                for (i in positionList.indices) {
                    val viewHolder =
                        requireView().findViewById<RecyclerView>(R.id.rvPersonalHome)
                            .findViewHolderForAdapterPosition(positionList[i])
                    if (viewHolder is ItemVideoPersonalHomeViewHolder) {
                        viewHolder.pause()
                    }
                    if (viewHolder is ItemMediaAdsPersonalHomeViewHolder) {
                        viewHolder.stopSlide()
                    }
                }
            }
        }
    }

    /**
     * Deletes a reply. uuid names the entry and commentId its parent comment in the request.
     */
    override fun callApiDeleteReply(uuid: String?, commentId: String) {
        presenter.pPerformServerDeleteComment(
            CommentRequest.DeleteCommentParam(
                uuid,
                commentId
            )
        )
    }

    override fun callApiCreateNewReply(
        postId: String,
        commentId: String,
        description: String?,
        mode: Int?
    ) {
        // The mode sent is read from the detail view's current comment mode. It is null when there
        // is no detail view.
        val modeComment = customDetailPostView?.currentModeComment?.mode
        presenter.pPerformServerPostCreateNewComment(
            CommentRequest.CreateNewCommentParam(
                postId = postId,
                commentId = commentId,
                content = description,
                modeComment = modeComment
            )
        )
    }

    override fun callApiDeleteComment(commentId: String) {
        presenter.pPerformServerDeleteComment(
            CommentRequest.DeleteCommentParam(
                id = commentId
            )
        )
    }

    override fun callApiCreateNewComment(
        currentPostId: String?,
        currentContentComment: String?,
        mode: Int?
    ) {
        // A user who is not logged in gets the register screen instead of a posted comment. The
        // same check guards voting, reacting, following, cancelling and unfollowing below.
        presenter.validRequestApi(
            valid = {
                presenter.pPerformServerPostCreateNewComment(
                    CommentRequest.CreateNewCommentParam(
                        postId = currentPostId,
                        commentId = null,
                        content = currentContentComment,
                        modeComment = mode
                    )
                )
            },
            notValid = {
                vOpenRegister(false, TAG)
            }
        )
    }

    /**
     * An edited reply carries uuid as its id together with the parent commentId. Editing a
     * top-level comment in callApiEditComment sends no commentId.
     */
    override fun callApiUpdateReply(uuid: String?, description: String?, commentId: String) {
        presenter.pPerformServerPutEditOldComment(
            CommentRequest.ModifiedNewCommentParam(
                id = uuid,
                commentId = commentId,
                content = description
            )
        )
    }

    override fun callApiGetListReactViaPost(postId: String, reactId: String) {
        presenter.pGetTypeReactPost(postId, reactId)
    }

    /**
     * Replies are fetched one page at a time for the given comment.
     */
    override fun callApiGetListReplyOfComment(postId: String, commentId: String, page: Int) {
        presenter.pPerformServerGetListReplyViaNewComment(
            CommentRequest.ListReplyViaCommentParam(
                postId = postId,
                commentId = commentId,
                page = page
            )
        )
    }

    override fun callApiEditComment(id: String, content: String) {
        presenter.pPerformServerPutEditOldComment(
            CommentRequest.ModifiedNewCommentParam(
                id = id,
                content = content
            )
        )
    }

    override fun callApiFetchListSharedPost(id: String) {
        presenter.pPerformServerGetListPostShareDetail(
            ListSharingPostDetailRequest.ListSharingPostDetailParam(
                postId = id,
                page = 1
            )
        )
    }

    override fun callApiFetchListCommentPost(id: String, page: Int) {
        presenter.pPerformServerGetListNewComment(
            CommentRequest.ListCommentParam(
                postId = id,
                page = page
            )
        )
    }

    override fun callApiVoteThisPost(voted: Int, postId: String) {
        presenter.validRequestApi(
            {
                // The callback object is built and invoked at once, inside the login check.
                VoteThisPostCallback(postId, voted, this)()
            },
            {
                vOpenRegister(false, TAG)
            }
        )
    }

    override fun callApiReactThisPost(postId: String, reactId: String, type: Int, pos: Int) {
        presenter.validRequestApi(
            {
                // pos is passed through to the callback together with the reaction type.
                ReactThisPostCallback(postId, reactId, type, this, pos)()
            },
            {
                vOpenRegister(false, TAG)
            }
        )
    }

    /**
     * Always sends 1 with the id to pSendFollowingUser. The outcome comes back through
     * refreshSearchResultFollowState.
     */
    override fun callApiFollowingThisUser(id: String) {
        presenter.validRequestApi(
            valid = {
                presenter.pSendFollowingUser(id, 1)
            },
            notValid = {
                vOpenRegister(false, TAG)
            }
        )
    }

    override fun callApiCancelRequestFollow(id: String) {
        presenter.validRequestApi(
            valid = {
                presenter.pServerPostCancelRequestFollow(id)
            },
            notValid = {
                vOpenRegister(false, TAG)
            }
        )
    }

    override fun callApiUnfollowThisUser(id: String) {
        presenter.validRequestApi(
            valid = {
                presenter.pServerPostUnfollowRequestFollow(id)
            },
            notValid = {
                vOpenRegister(false, TAG)
            }
        )
    }

    /**
     * Opening another user's profile also needs a login. Otherwise the register screen opens.
     */
    override fun requestOpenProfileOther(id: String) {
        presenter.validRequestApi(
            valid = {
                vOpenProfileOtherScreen(TAG, id)
            },
            notValid = {
                vOpenRegister(false, TAG)
            }
        )
    }

    override fun callApiGetListReportDetailPost() {
        presenter.pPerformServerGetListReportPostDetail()
    }

    override fun callApiPostReportDetailPost(request: DetailPostRequest.DetailPostParam) {
        presenter.pPerformServerPostReportPostDetail(request)
    }

    override fun callApiPutHideDetailPost(request: DetailPostRequest.DetailPostParam) {
        presenter.pPerformServerPutHidePostDetail(request)
    }

    override fun callApiDeleteDetailPost(postId: String) {
        presenter.pDeletePost(postId)
    }

    override fun callApiPostNotiDetailPost(request: PostNotiParam) {
        presenter.pPostNoti(request)
    }

    /**
     * Returns the presenter's login state without sending a request.
     */
    override fun callApiCheckLogin(): Boolean {
        return presenter.prCheckUserLogined()
    }

    /**
     * Restarts auto-sliding for ad rows that are currently bound. Ad rows off screen start when
     * they are bound again.
     */
    private fun resumeAds() {
        val positionList = adapterPersonalHome?.getAllVideoItem(TypeListPersonalHomeData.ITEM_LIST_MEDIA_ADS)
        if (positionList != null) {
            if (positionList.isNotEmpty()) {
                for (position in positionList) {
                    val viewHolder =
                        requireView().findViewById<RecyclerView>(R.id.rvPersonalHome)
                            .findViewHolderForAdapterPosition(position)
                    if (viewHolder is ItemMediaAdsPersonalHomeViewHolder) {
                        viewHolder.autoSlide()
                    }
                }
            }
        }
    }
}
