/*
 * Server answers reach the screen through vRefreshApiResponse, which matches the reported endpoint
 * name against KeyPrefix and hands the cast result to one vGet…Success handler. Most handlers
 * store the data under the event-scoped key and redraw only when currentTab is the tab that shows
 * it, so an answer for another tab waits in the cache until that tab opens. refreshTab sets
 * currentTab, closes the expandable search and runs one action object per tab, then redraws the
 * bottom bars and the whole adapter. listEvent is the one backing list given to
 * EventContainerAdapter; handlers clear, append to or filter it in place and then notify the
 * adapter.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.TransitionManager

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.BookmarkRequest
import app.deli.com.snapble.data.network.param.comment.CommentRequest
import app.deli.com.snapble.data.network.response.EventData
import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.data.network.response.comment.CommentData
import app.deli.com.snapble.data.network.response.comment.ModeComment
import app.deli.com.snapble.data.network.response.comment.ModifiedReply
import app.deli.com.snapble.data.network.response.comment.ReplyData
import app.deli.com.snapble.data.network.response.explore.StatusExplore
import app.deli.com.snapble.data.network.response.explore_event_detail.BlogData
import app.deli.com.snapble.data.network.response.explore_event_detail.EventBlogData
import app.deli.com.snapble.data.network.response.explore_event_detail.EventContentData
import app.deli.com.snapble.data.network.response.explore_event_detail.EventDetail
import app.deli.com.snapble.data.network.response.explore_event_detail.EventJoinedData
import app.deli.com.snapble.data.network.response.explore_event_detail.EventLocationData
import app.deli.com.snapble.data.network.response.explore_event_detail.EventPostsData
import app.deli.com.snapble.data.network.response.explore_event_detail.EventRankingResponseData
import app.deli.com.snapble.data.network.response.explore_event_detail.EventVoteResultData
import app.deli.com.snapble.data.network.response.explore_event_detail.EventVotingData
import app.deli.com.snapble.data.network.response.explore_event_detail.ListEventGalleryData
import app.deli.com.snapble.data.network.response.explore_event_detail.ListEventSuggestionData
import app.deli.com.snapble.data.network.response.explore_event_detail.PostData
import app.deli.com.snapble.data.network.response.explore_event_detail.TabListData
import app.deli.com.snapble.data.network.response.explore_event_detail.VotingData
import app.deli.com.snapble.ui.main.comment.data.ItemListReplyData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.sub.navigation.data.SharingConnectModel
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.custom.CustomItemComment
import app.deli.com.snapble.ui.custom.CustomTouchableView
import app.deli.com.snapble.ui.custom.data.SlideData
import app.deli.com.snapble.ui.custom.slide_show.CustomSlideShowView
import app.deli.com.snapble.ui.custom.tab_header.CustomTabHeader
import app.deli.com.snapble.ui.custom.tab_header.DynamicEventMenuTab
import app.deli.com.snapble.ui.main.explore.custom.CustomButtonExplore
import app.deli.com.snapble.ui.main.explore_event_detail.adapter.EventContainerAdapter
import app.deli.com.snapble.ui.main.explore_event_detail.contract.IExploreEventContract
import app.deli.com.snapble.ui.main.explore_event_detail.custom.CustomItemBotEvent
import app.deli.com.snapble.ui.main.explore_event_detail.custom.TypeFilterEvent
import app.deli.com.snapble.ui.main.explore_event_detail.custom.golden_ball.CustomBottomGoldenBall
import app.deli.com.snapble.ui.main.explore_event_detail.custom.golden_ball.StateChooseBall
import app.deli.com.snapble.ui.main.explore_event_detail.custom.StateSubmitPlayer
import app.deli.com.snapble.ui.main.explore_event_detail.custom.miss_event.BottomSlideViewMissEvent
import app.deli.com.snapble.ui.main.explore_event_detail.custom.miss_event.CustomMissEventBottomBar
import app.deli.com.snapble.ui.main.explore_event_detail.data.EventType
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListEventContainerData
import app.deli.com.snapble.ui.main.explore_event_detail.data.miss_event_data.MissEventObj
import app.deli.com.snapble.ui.main.explore_event_detail.data.request.EventRequest
import app.deli.com.snapble.ui.main.explore_event_detail.data.request.EventVote
import app.deli.com.snapble.ui.main.explore_event_detail.data.request.EventVoteParam
import app.deli.com.snapble.ui.main.explore_event_detail.presenter.ExploreEventPresenter
import app.deli.com.snapble.ui.main.explore_merchant_detail.custom.CustomBlogDetail
import app.deli.com.snapble.ui.main.explore_merchant_detail.custom.CustomExploreDetailHeader
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerBlogDetailData
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.LocalConstant
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

import com.github.florent37.runtimepermission.kotlin.askPermission
import com.github.satoshun.coroutine.autodispose.lifecycle.autoDisposeScope

import java.util.concurrent.CopyOnWriteArrayList

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Detail screen of one event (KEY_EVENT_ID in its arguments): a header, a tab bar built from the
 * event's tab_list and one list (rvContainer) whose rows each tab rebuilds. Every response is
 * cached in LocalConstant under a key that carries the event id, so the tabs redraw from the cache
 * and only fetch what is missing.
 */
class ExploreEventFragment : CoreFragment(), IExploreEventView {

    /**
     * Attached in initPresenter and detached in removePresenter; every request, login check and
     * vote goes through it.
     */
    @Inject
    lateinit var presenter: ExploreEventPresenter<IExploreEventView, IExploreEventContract>

    /**
     * Read from the arguments on every access; orEmpty turns a missing argument into an empty id,
     * which then enters every cache key and request below.
     */
    internal val eventId: String
        get() = arguments?.getString(AppConstants.KeyPassData.KEY_EVENT_ID.name).orEmpty()

    /**
     * EventContainerAdapter is given this same instance. Iteration over a CopyOnWriteArrayList
     * walks a snapshot, so removeIf or addAll during a forEach over it does not throw; each write
     * copies the array.
     */
    internal val listEvent = CopyOnWriteArrayList<ItemListEventContainerData>()
    internal var eventContainerAdapter: EventContainerAdapter? = null
    /**
     * Span count of the grid last installed; validUpdateLayoutManager compares against it to skip
     * swapping the layout manager.
     */
    internal var latestSpanCount: Int = 1

    /**
     * Null until the first refreshTab. Handlers compare it to choose between redrawing and only
     * caching, and initTabMenu uses it to keep the same tab selected when the menu is rebuilt.
     */
    internal var currentTab: DynamicEventMenuTab? = null
    internal var eventStyle: EventType = EventType.Default
    /**
     * Set to canCheckIn == 1 in vGetEventDetailSuccess; stays null until a detail arrives.
     */
    internal var isCanCheckin: Boolean? = null
    internal var isEdit: Boolean = false
    /**
     * True while a search answer is expected: post and blog pages arriving off their tab are not
     * cached then, and vGetEventJoinedSuccess sends joined data to the search view and clears the
     * flag.
     */
    internal var isSearch: Boolean = false
    internal var isVoteSearch: Boolean = false
    /**
     * keySearch, stringFilter, filterClub, filterPosition and isVoteSearch form the vote-tab
     * search state; resetSearchVoting clears all of them together.
     */
    internal var keySearch: String? = null
    internal var stringFilter: String = ""
    internal var filterClub: String? = null
    internal var filterPosition: String? = null
    /**
     * Copied from the detail in vGetEventDetailSuccess each time one arrives.
     */
    internal var mNumJoined: Int = 0
    internal var mNumLocation: Int = 0

    /**
     * Comment-bar state; the reply handlers reset modifiedReply to null once the server confirms.
     */
    internal var modeComment: ModeComment = ModeComment.MODE_OPEN
    internal var modifiedComment: CommentData? = null
    internal var modifiedReply: ModifiedReply? = null

    /** Golden-ball votes picked so far, one per ball type. */
    internal val listPlayerVoting = mutableListOf<VotingData>()

    /**
     * Looked up on each access, so it is null before the view exists or after it is gone; every
     * caller uses ?..
     */
    internal val missMenu: CustomMissEventBottomBar?
        get() = view?.findViewById(R.id.csMissEventBottomBar)

    //region cache keys (per event)
    internal val detailEventKey get() = "${KeyPrefix.DETAIL}_$eventId"
    /**
     * Each key is the endpoint name plus _ and the event id, e.g.
     * ENDPOINT_SERVER_GET_LIST_EVENT_CONTENT_42 for event 42, so two events opened in turn keep
     * separate caches.
     */
    internal val detailContentKey get() = "${KeyPrefix.CONTENT}_$eventId"
    internal val detailEventGalleryKey get() = "${KeyPrefix.GALLERY}_$eventId"
    internal val detailEventJoinedKey get() = "${KeyPrefix.JOINED}_$eventId"
    internal val detailEventLocationKey get() = "${KeyPrefix.LOCATIONS}_$eventId"
    internal val detailEventSuggestionsKey get() = "${KeyPrefix.SUGGESTION}_$eventId"
    internal val detailEventRankingKey get() = "${KeyPrefix.RANKING}_$eventId"
    internal val detailEventPostsKey get() = "${KeyPrefix.POSTS}_$eventId"
    internal val detailEventBlogKey get() = "${KeyPrefix.BLOGS}_$eventId"
    internal val detailEventDiscussionsKey get() = "${KeyPrefix.COMMENT}_$eventId"
    internal val eventPlayerVotingKey get() = "${KeyPrefix.VOTING}_$eventId"
    internal val detailEventPlayerResultKey get() = "${KeyPrefix.VOTING_RESULT}_$eventId"
    /**
     * The miss-vote keys reuse the VOTING and VOTING_RESULT names with an extra MISS part: for
     * event 42 they are ENDPOINT_SERVER_GET_LIST_EVENT_VOTING_MISS_42 and
     * ENDPOINT_SERVER_GET_LIST_EVENT_VOTING_RESULT_MISS_42, apart from the golden-ball key
     * ENDPOINT_SERVER_GET_LIST_EVENT_VOTING_42.
     */
    internal val detailEventMissVotingKey get() = "${KeyPrefix.VOTING}_MISS_$eventId"
    internal val detailEventMissVotingResultKey get() = "${KeyPrefix.VOTING_RESULT}_MISS_$eventId"
    internal val detailEventMissVotingSearchResultKey get() = "${KeyPrefix.VOTING}_MISS_SEARCH_$eventId"

    /** The endpoint names the presenter reports pages under; each page is also kept per event. */
    private object KeyPrefix {
        /**
         * vRefreshApiResponse matches these exact strings against the method it receives, so a
         * changed value here stops that answer from reaching its handler and moves its cache key
         * as well.
         */
        const val DETAIL = "ENDPOINT_SERVER_GET_LIST_EVENT_DETAIL"
        const val CONTENT = "ENDPOINT_SERVER_GET_LIST_EVENT_CONTENT"
        const val GALLERY = "ENDPOINT_SERVER_GET_LIST_EVENT_GALLERY"
        const val JOINED = "ENDPOINT_SERVER_GET_LIST_EVENT_JOINED"
        const val LOCATIONS = "ENDPOINT_SERVER_GET_LIST_EVENT_LOCATIONS"
        const val SUGGESTION = "ENDPOINT_SERVER_GET_LIST_EVENT_SUGGESTION"
        const val RANKING = "ENDPOINT_SERVER_GET_LIST_EVENT_RANKING"
        const val POSTS = "ENDPOINT_SERVER_GET_LIST_EVENT_POSTS"
        const val BLOGS = "ENDPOINT_SERVER_GET_LIST_EVENT_BLOGS"
        const val COMMENT = "ENDPOINT_SERVER_GET_LIST_EVENT_NEW_COMMENT"
        const val VOTING = "ENDPOINT_SERVER_GET_LIST_EVENT_VOTING"
        const val VOTING_RESULT = "ENDPOINT_SERVER_GET_LIST_EVENT_VOTING_RESULT"
    }
    //endregion

    //region cached data
    internal val eventData: EventDetail? get() = getCurrentLocalData(detailEventKey) as? EventDetail
    /**
     * Each getter reads the cache anew on every access and gives null when nothing is stored or
     * the stored value has another type; refreshLayout and fetchEventData act on that null.
     */
    internal val eventContentData: EventContentData? get() = getCurrentLocalData(detailContentKey) as? EventContentData
    internal val eventGalleryList: ListEventGalleryData? get() = getCurrentLocalData(detailEventGalleryKey) as? ListEventGalleryData
    internal val eventJoinedData: EventJoinedData? get() = getCurrentLocalData(detailEventJoinedKey) as? EventJoinedData
    internal val eventLocationData: EventLocationData? get() = getCurrentLocalData(detailEventLocationKey) as? EventLocationData
    internal val eventSuggestionsData: ListEventSuggestionData? get() = getCurrentLocalData(detailEventSuggestionsKey) as? ListEventSuggestionData
    internal val eventRankingData: EventRankingResponseData? get() = getCurrentLocalData(detailEventRankingKey) as? EventRankingResponseData
    /**
     * Unlike the object getters above, these are typed non-null: a key with nothing stored still
     * yields a list from LocalConstant.getCurrentLocalList.
     */
    internal val eventPostsData: MutableList<PostData> get() = LocalConstant.getCurrentLocalList(detailEventPostsKey)
    internal val eventBlogData: MutableList<BlogData> get() = LocalConstant.getCurrentLocalList(detailEventBlogKey)
    internal val eventDiscussionData: MutableList<ItemListEventContainerData> get() = LocalConstant.getCurrentLocalList(detailEventDiscussionsKey)
    internal val missVotingData: MutableList<MissEventObj> get() = LocalConstant.getCurrentLocalList(detailEventMissVotingKey)
    internal val missVotingResultData: MutableList<MissEventObj> get() = LocalConstant.getCurrentLocalList(detailEventMissVotingResultKey)
    internal val missVotingSearchResultData: MutableList<MissEventObj> get() = LocalConstant.getCurrentLocalList(detailEventMissVotingSearchResultKey)
    //endregion

    companion object {
        // Returned by getTagFragment and passed to vOpenLoginScreen from vOpenLogin.
        const val TAG = "ExploreEventFragment"

        // Sets no arguments; the caller must add KEY_EVENT_ID before eventId returns anything but
        // an empty id.
        fun newInstance(): ExploreEventFragment = ExploreEventFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opening the event shows the server's comments: those held from an earlier opening are dropped.
        removeCurrentLocalData(detailEventDiscussionsKey)
    }

    override fun getInflateView(): Int = R.layout.layout_explore_event_detail_fragment

    override fun getTagFragment(): String = TAG

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    override fun removePresenter() {
        presenter.onDetach()
    }

    override fun initData() {}

    override fun initShrinkClick() {}

    override fun initMenuTop() {
        // Back presses on the header go to vOnClickedBack.
        requireView().findViewById<CustomExploreDetailHeader>(R.id.csEventHeader)?.onBackPress { vOnClickedBack() }
    }

    /**
     * Both branches end in vGetEventDetailSuccess: a cached detail is handed over directly,
     * otherwise the server's answer comes back through vRefreshApiResponse.
     */
    override fun refreshLayout() {
        val detail = eventData
        if (detail == null) {
            presenter.pPerformServerGetListEventDetail(EventRequest.EventParam(eventId))
        } else {
            vGetEventDetailSuccess(detail)
        }
    }

    /**
     * The adapter holds listEvent itself, so handlers only edit the list and call notify; its
     * clicks go to doingActionClick.
     */
    override fun initAdapter() {
        eventContainerAdapter = EventContainerAdapter(eventId, listEvent) { _, data, action -> doingActionClick(data, action) }
        requireView().findViewById<RecyclerView>(R.id.rvContainer)?.apply {
            layoutManager = getLayoutManger(latestSpanCount)
            adapter = eventContainerAdapter
            itemAnimator = null
            addOnScrollListener(LoadMoreScrollListener(this, this@ExploreEventFragment))
        }
        // The miss-vote bottom bar routes its clicks through the same doingActionClick as the
        // rows.
        missMenu?.setListener { _, data, action -> doingActionClick(data, action) }
    }

    override fun initListener() {
        requireView().findViewById<CustomTouchableView>(R.id.imvSendComment)?.setOnClickListener { SendCommentClickAction(this).invoke() }
        requireView().findViewById<AppCompatTextView>(R.id.tvPreviousComments)?.setOnClickListener { LoadMoreAction(this).invoke() }
        // Does nothing before a tab has been opened, since currentTab is still null then.
        requireView().findViewById<View>(R.id.icSearch)?.setOnClickListener { currentTab?.let { toggleSearch(it) } }
        requireView().findViewById<CustomButtonExplore>(R.id.btnEvent)?.setOnClickListener { joinEvent() }
        // The love icon goes through ValidRequestAction; the bookmark toggle itself is
        // handleLoveClick.
        requireView().findViewById<View>(R.id.icLoveEvent)?.setOnClickListener { ValidRequestAction(this).invoke() }
        // A Submit state from the golden-ball bar sends the vote; any other button state withdraws
        // that ball from the player rows through offerGoldenBall(false, ball).
        requireView().findViewById<CustomBottomGoldenBall>(R.id.btmGoldenBall)?.handleClickButton { state, ball ->
            if (state == StateSubmitPlayer.Submit.state) VoteAction(this).invoke() else offerGoldenBall(false, ball)
        }
        // The ball is offered on the rows only when the bar reports Choosing; any other state
        // withdraws it.
        requireView().findViewById<CustomBottomGoldenBall>(R.id.btmGoldenBall)?.onChooseBallClick { state, ball ->
            offerGoldenBall(state == StateChooseBall.Choosing.state, ball)
        }
    }

    override fun onPause() {
        super.onPause()
        // Only the holders of rows currently attached to the list are visited, so recycled rows
        // are not reached.
        forEachHolder(VideoResetOnPause)
    }

    override fun onResume() {
        super.onResume()
        // Same pass as onPause with the resume action, again over attached rows only.
        forEachHolder(ExploreEventFragmentResumeAllVideos)
    }

    /**
     * As on the partner page: while the keyboard shows, the search view (when shown) takes the
     * height above it, and the whole screen again once it hides. The rest resizes with the window.
     */
    override fun vIsDisplayKeyboard(isDisplay: Boolean, heightKeyboard: Int) {
        val search = view?.findViewById<View>(R.id.csExpandSearch)
        if (search?.visibility != View.VISIBLE) return
        // Example: a 2000 px screen with an 800 px keyboard gives the search view 1200 px; once
        // the keyboard hides it goes back to MATCH_PARENT.
        search.layoutParams?.height = if (isDisplay) resources.displayMetrics.heightPixels - heightKeyboard else ViewGroup.LayoutParams.MATCH_PARENT
        search.requestLayout()
    }

    /**
     * Does nothing when the view or list is missing; action receives each ViewHolder typed as Any.
     */
    private fun forEachHolder(action: (Any) -> Unit) {
        view?.findViewById<RecyclerView>(R.id.rvContainer)?.let { rv ->
            for (i in 0 until rv.childCount) action(rv.getChildViewHolder(rv.getChildAt(i)))
        }
    }

    override fun pauseAllVideo() = forEachHolder(PauseAllVideoAction)

    //region layout
    internal fun getLayoutManger(spanCount: Int): GridLayoutManager =
        GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false)

    /**
     * A non-grid manager is installed without touching latestSpanCount, so the next
     * validUpdateLayoutManager still compares against the last grid span.
     */
    internal fun updateLayoutManager(layoutManager: RecyclerView.LayoutManager) {
        if (layoutManager is GridLayoutManager) latestSpanCount = layoutManager.spanCount
        view?.findViewById<RecyclerView>(R.id.rvContainer)?.layoutManager = layoutManager
    }

    /** Runs action (which swaps the layout manager) only when the span count changes. */
    internal fun validUpdateLayoutManager(spanCount: Int, action: () -> Unit) {
        // A missing layout manager also lets the action run with an unchanged span, e.g. spanCount
        // 1 while latestSpanCount is still 1.
        if (spanCount != latestSpanCount || view?.findViewById<RecyclerView>(R.id.rvContainer)?.layoutManager == null) {
            latestSpanCount = spanCount
            action()
        }
    }

    /**
     * A null bottomSlide does nothing. The Slide transition is begun on container before the
     * visibility change so that change animates over delayTime ms; with no container the view
     * simply shows or hides.
     */
    internal fun toggleInfoBottom(bottomSlide: View?, container: RelativeLayout?, isDisplay: Boolean, delayTime: Long) {
        bottomSlide ?: return
        container?.let { TransitionManager.beginDelayedTransition(it, Slide().setDuration(delayTime).addTarget(bottomSlide)) }
        if (isDisplay) bottomSlide.toVisible() else bottomSlide.toGone()
    }

    internal fun clearResultView() {
        requireView().findViewById<CustomItemBotEvent>(R.id.csItemBotEvent)?.hideResultView()
    }

    internal fun showCommentBar() {
        requireView().findViewById<CustomItemComment>(R.id.csDiscussion)?.toVisible()
        requireView().findViewById<CustomTouchableView>(R.id.imvSendComment)?.toVisible()
    }

    /** A tab with a search shows its search icon (the vote tab also its search field); the icon opens the search. */
    internal fun showSearch(tab: DynamicEventMenuTab) {
        requireView().findViewById<View>(R.id.icSearch)?.toVisible()
        // Only the voting tab opens its search straight away; other tabs show just the icon until
        // it is tapped.
        if (tab == DynamicEventMenuTab.TypeVotingTab) toggleSearch(tab)
    }

    /**
     * Tabs without their own search action, such as About or Ranking, fall to
     * ExploreEventFragmentShowSearch.
     */
    private fun toggleSearch(tab: DynamicEventMenuTab) {
        when (tab) {
            DynamicEventMenuTab.TypeNewsTab -> ExploreEventFragmentShowSearchNewsAction(this).invoke()
            DynamicEventMenuTab.TypePostTab -> ExploreEventFragmentShowSearchToggle(this).invoke()
            DynamicEventMenuTab.TypeVotingTab -> ExploreEventFragmentShowSearchVotingAction(this).invoke()
            else -> ExploreEventFragmentShowSearch.invoke()
        }
    }
    //endregion

    //region tabs
    internal fun initTabMenu(tabs: List<TabListData>) {
        // Unknown tab types are dropped and repeats collapsed, so positions follow the first
        // appearance of each known type.
        val types = tabs.mapNotNull { tab -> tabOf(tab.type) }.distinct()
        // indexOfFirst gives -1 when the open tab is absent or none is open, and coerceAtLeast
        // turns that into 0. Example: types [About, Voting] with currentTab Voting select 1.
        val selected = types.indexOfFirst { it == currentTab }.coerceAtLeast(0)
        val menu = types.mapIndexed { index, type ->
            CustomTabHeader.TabHeaderData(title = tabTitle(type), isSelect = index == selected, position = index, type = type)
        }.toMutableList()
        // A server list with no known type still yields one About tab, so menu[selected] below,
        // with selected then 0, always finds an entry.
        if (menu.isEmpty()) {
            menu.add(CustomTabHeader.TabHeaderData(tabTitle(DynamicEventMenuTab.TypeAboutTab), isSelect = true, position = 0, type = DynamicEventMenuTab.TypeAboutTab))
        }
        requireView().findViewById<CustomTabHeader>(R.id.rvFilter)?.refreshView(menu, selected, false) { _, data, action ->
            doingActionClick(data, action)
        }
        // The type on TabHeaderData is nullable as declared, hence the About default.
        refreshTab(menu[selected].type ?: DynamicEventMenuTab.TypeAboutTab)
    }

    /**
     * Matches the server's type string against these eight tabs; a null or unknown string gives
     * null.
     */
    private fun tabOf(type: String?): DynamicEventMenuTab? = listOf(
        DynamicEventMenuTab.TypeAboutTab, DynamicEventMenuTab.TypeDetailTab, DynamicEventMenuTab.TypePostTab,
        DynamicEventMenuTab.TypeRankingTab, DynamicEventMenuTab.TypeNewsTab, DynamicEventMenuTab.TypeCommentTab,
        DynamicEventMenuTab.TypeVotingTab, DynamicEventMenuTab.TypeResultTab
    ).firstOrNull { it.type == type }

    /**
     * The when has no else branch, so a tab type added to DynamicEventMenuTab must get a title
     * here before this compiles; refreshTab below is built the same way.
     */
    private fun tabTitle(tab: DynamicEventMenuTab): String = getString(
        when (tab) {
            DynamicEventMenuTab.TypeAboutTab -> R.string.lb_event
            DynamicEventMenuTab.TypeDetailTab -> R.string.lb_detail
            DynamicEventMenuTab.TypePostTab -> R.string.lb_list_post
            DynamicEventMenuTab.TypeRankingTab -> R.string.lb_challenge_tab_ranking_title
            DynamicEventMenuTab.TypeNewsTab -> R.string.lb_news
            DynamicEventMenuTab.TypeCommentTab -> R.string.lb_discussions
            DynamicEventMenuTab.TypeVotingTab -> R.string.lb_vote
            DynamicEventMenuTab.TypeResultTab -> R.string.lb_all_results
        }
    )

    internal fun refreshTab(tab: DynamicEventMenuTab) {
        // Set before the tab action runs, so anything the action triggers already sees the new
        // tab.
        currentTab = tab
        // A search opened on the previous tab is closed on every switch.
        requireView().findViewById<View>(R.id.csExpandSearch)?.toGone()
        when (tab) {
            DynamicEventMenuTab.TypeAboutTab -> EventTabAction(this).invoke()
            DynamicEventMenuTab.TypeDetailTab -> ContentTabAction(this).invoke()
            DynamicEventMenuTab.TypePostTab -> CheckInTabAction(this, tab).invoke()
            DynamicEventMenuTab.TypeRankingTab -> RankingTabAction(this).invoke()
            DynamicEventMenuTab.TypeNewsTab -> BlogTabAction(this, tab).invoke()
            DynamicEventMenuTab.TypeCommentTab -> ExploreEventFragmentRefreshCommentTab(this).invoke()
            DynamicEventMenuTab.TypeVotingTab -> ExploreEventFragmentRefreshVotingTab(this, tab).invoke()
            DynamicEventMenuTab.TypeResultTab -> ExploreEventFragmentRefreshVoteResultTab(this).invoke()
        }
        // Each tab, whatever its action did, ends with the bottom bars updated and one full
        // adapter refresh.
        showVoteBottomBar()
        eventContainerAdapter?.notifyDataSetChanged()
    }

    /** The list at rest at its bottom loads a tab's next page; older comments come above, from "Previous comments". */
    internal fun handleLoadMoreByTab() {
        when (currentTab) {
            DynamicEventMenuTab.TypePostTab -> HandleLoadMorePostsKey(this).invoke()
            DynamicEventMenuTab.TypeNewsTab -> HandleLoadMoreBlogsKey(this).invoke()
            // About, Detail, Ranking, Comment and a null currentTab fall to
            // HandleLoadMoreNoOpFirst.
            DynamicEventMenuTab.TypeVotingTab -> handleVoteTabLoadMore()
            DynamicEventMenuTab.TypeResultTab -> handleVoteResultTabLoadMore()
            else -> HandleLoadMoreNoOpFirst.invoke()
        }
    }

    internal fun fetchEventData() {
        // Without a cached detail nothing is built or requested.
        if (eventData == null) return
        autoDisposeScope.launch {
            buildEventList()
            refreshEventLayout()
        }
        // Each side request goes out only when its part is not cached yet; its answer later
        // rebuilds the About list through its handler when that tab is open.
        if (eventGalleryList == null) presenter.pPerformServerGetListEventGalleries(EventRequest.EventParam(eventId))
        if (eventJoinedData == null) presenter.pPerformServerGetListEventJoined(EventRequest.EventParam(eventId))
        if (eventLocationData == null) presenter.pPerformServerGetListEventLocations(EventRequest.EventParam(eventId))
        if (eventSuggestionsData == null) presenter.pPerformServerGetListEventSuggestion(EventRequest.EventParam(eventId))
    }

    internal fun fetchContentData() {
        buildContentList()
        refreshContentLayout()
    }

    internal fun fetchCheckInPostData() {
        autoDisposeScope.launch {
            // eventPostsData is a fresh cache lookup on each of its two reads.
            loadCheckInPostListEvents(eventPostsData)
            refreshCheckInPostViews(eventPostsData)
        }
    }

    internal fun fetchBlogData() {
        autoDisposeScope.launch {
            loadBlogListEvents()
            refreshBlogEventViews()
        }
    }

    internal fun fetchDiscussionData() {
        buildDiscussionList()
        refreshDiscussionLayout()
    }

    internal fun fetchRankingData() {
        fetchRankingDataResult(this)
        fetchRankingDataUpdate(this)
    }

    internal fun initItemRanking() {
        // Edit mode is left before the ranking rows are rebuilt.
        isEdit = false
        autoDisposeScope.launch {
            rankingResult()
            rankingNotify()
        }
    }

    internal fun fetchEventVotingData() {
        fetchEventVotingDataResult(this)
        fetchEventVotingDataUpdate(this)
    }
    //endregion

    //region converters
    internal fun convertBlogDataToUI(blogs: List<BlogData>): List<ItemListEventContainerData> =
        blogs.map { ItemListEventContainerData.ItemBlog(it) }

    internal fun convertPostDataToUI(posts: List<PostData>): List<ItemListEventContainerData> =
        posts.map { ItemListEventContainerData.ItemCheckInPost(it) }

    internal fun convertReplyDataToUI(replies: List<ReplyData>): List<ItemListReplyData> =
        replies.map { ItemListReplyData.ItemListReply(it) }

    /**
     * canReply is taken from the login check once per comment when converting, so each row keeps
     * the value it had when it was built.
     */
    private fun convertCommentDataToUI(comments: List<CommentData>): List<ItemListEventContainerData> =
        comments.map { ItemListEventContainerData.ItemDiscussion(it, canReply = presenter.prCheckUserLogined()) }
    //endregion

    //region golden ball / miss votes
    internal fun checkGoldenBallResult(): Boolean =
        eventStyle == EventType.GoldenBall && eventData?.statusExplore == StatusExplore.Closed

    /** While a ball is being chosen, each player row without a ball offers it (a tap gives it to that player); otherwise rows
     *  open player info. A ball taken back leaves its player without a ball. */
    private fun offerGoldenBall(choosing: Boolean, ball: Int) {
        // Only player rows are touched, and every one gets isSelected equal to choosing.
        listEvent.filterIsInstance<ItemListEventContainerData.ItemVotingPlayer>().forEach { row ->
            row.isSelected = choosing
            // Example: silver is 2; taking silver back clears hasVoted on the row whose typeClick
            // is 2 and drops that player's vote from listPlayerVoting, so the row can take a ball
            // again.
            if (row.hasVoted && row.typeClick == ball) {
                row.hasVoted = false
                listPlayerVoting.removeIf { it.id == row.data.id }
            }
            // Rows already holding another ball keep their typeClick.
            if (choosing && !row.hasVoted) row.typeClick = ball
        }
        eventContainerAdapter?.notifyDataSetChanged()
    }

    internal fun updateVotePlayerMenuData() {
        requireView().findViewById<CustomBottomGoldenBall>(R.id.btmGoldenBall)?.apply {
            if (currentTab == DynamicEventMenuTab.TypeVotingTab) toVisible() else toGone()
            // The voting slots are passed only when the detail has at least three; fewer, or none,
            // pass null.
            setVotingData(eventData?.voting?.takeIf { it.size >= 3 })
        }
    }

    internal fun showMissBottomBar() {
        // Shown on the voting tab only, the same rule the golden-ball bar follows.
        if (currentTab == DynamicEventMenuTab.TypeVotingTab) missMenu?.toVisible() else missMenu?.toGone()
    }

    internal fun updateBottomBarValue(list: MutableList<MissEventObj>) {
        list.forEach { missMenu?.updateSelectedMiss(it, it.rank) }
        // updateAllDone is called once, after every miss has been placed at its rank.
        missMenu?.updateAllDone()
    }

    /** The picked gold, silver and bronze votes as a request; null until all three are picked. */
    internal fun votePlayer(): EventVote? {
        val voting = requireView().findViewById<CustomBottomGoldenBall>(R.id.btmGoldenBall)?.getVoting() ?: return null
        val slots = eventData?.voting ?: return null
        // More votes than slots returns null here instead of failing on slots[index] below.
        if (voting.isEmpty() || slots.size < voting.size) return null
        // Each picked vote is paired with the slot at the same index, the first with slots[0] and
        // so on; a vote with no id is sent with an empty id.
        return EventVote(eventId, voting.mapIndexed { index, vote -> EventVoteParam(vote.id.orEmpty(), slots[index].id) })
    }

    internal fun resetSearchVoting() {
        isVoteSearch = false
        keySearch = null
        filterClub = null
        filterPosition = null
        stringFilter = ""
    }

    /**
     * Search counts as active when called automatically or with any text: ("", false) gives false,
     * while ("", true) and ("x", false) give true.
     */
    internal fun handleKeySearch(key: String, auto: Boolean) {
        keySearch = key
        isVoteSearch = auto || key.isNotEmpty()
    }

    internal fun vGetEventVotingSearchSuccess(list: MutableList<MissEventObj>, key: String) {
        // Reached from the three-argument vRefreshApiResponse, with key being the String options
        // it received.
        votingSearchResult(list, key)
        votingSearchSuccessLayout()
    }

    internal fun openMissSlideShow(list: MutableList<ItemListEventContainerData>, position: Int) {
        // Nothing happens when the slide view is missing; clicks inside it go to doingActionClick
        // and it slides in over 300 ms.
        val slide = requireView().findViewById<BottomSlideViewMissEvent>(R.id.btmSlideMissEvent) ?: return
        slide.initData(list, position) { _, data, action -> doingActionClick(data, action) }
        toggleInfoBottom(slide, requireView().findViewById(R.id.container), true, 300L)
    }

    internal fun closeMissSlideShow() {
        toggleInfoBottom(requireView().findViewById(R.id.btmSlideMissEvent), requireView().findViewById(R.id.container), false, 300L)
    }
    //endregion

    //region actions
    override fun doingActionClick(callback: CallBackData?, action: ActionClick?) {
        // Every row, tab and bar click of this screen ends here; the routing itself is in
        // ExploreEventDoingActionClick.
        ExploreEventDoingActionClick(callback, action, this).invoke()
    }

    /**
     * The login screen is opened with TAG so it is tied to this fragment.
     */
    internal fun vOpenLogin() = vOpenLoginScreen(false, TAG)

    internal fun vOpenProfileOtherFragment(userId: String?) {
        // A row without a user id opens nothing.
        userId ?: return
        OpenProfileClickAction(userId, this).invoke()
    }

    internal fun vOpenSlideShow(list: MutableList<String>, index: Int) {
        // Each URL becomes an image slide, filling both the first and third SlideData fields;
        // index picks the slide shown first.
        vOpenSlideRotatedFullMedia(index, list.map { SlideData(it, CustomSlideShowView.SlideType.IMAGE, it) }.toMutableList())
    }

    internal fun joinEvent() {
        // Joining needs the cached detail; the request copies its id, name, dates, description,
        // style and address.
        val detail = eventData ?: return
        // validRequestApi gets two lambdas: the first opens the join flow, the second opens login;
        // which one runs is up to the presenter.
        presenter.validRequestApi({
            vOnClickJoinEvent(EventData().apply {
                uuid = detail.uuid
                title = detail.name
                valid_from = detail.valid_from
                valid_to = detail.valid_to
                content = detail.description
                style = detail.eventStyle
                address = detail.location?.address
            })
        }, { vOpenLogin() })
    }

    internal fun handleLoveClick() {
        val detail = eventData ?: return
        // The cached detail's bookmark is flipped before sending: 1 becomes 0 and any other value
        // becomes 1, and that new value is what the server receives.
        detail.bookmark = if (detail.bookmark == 1) 0 else 1
        presenter.pServerSendBookmarkEvent(BookmarkRequest.BookmarkParam(eventId, detail.bookmark))
    }

    internal fun checkPermissionDownload(link: String) {
        askPermission("android.permission.WRITE_EXTERNAL_STORAGE") {
            // Example: media/clip.mov is saved with name clip and extension mov; a link with no
            // dot at all gets the extension mp4.
            vDownloadFile(link, link.substringAfterLast('/').substringBeforeLast('.'), link.substringAfterLast('.', "mp4")) {}
        }?.onDeclined(IgnorePermissionResult)
    }

    internal fun sharePost(data: PostData): SharingConnectModel = SharingConnectModel(
        id = data.uuid,
        title = data.owner?.name,
        background = data.attachment?.mediaPath,
        content = data.content,
        type = ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_POST.type,
        userImage = data.owner?.avatar as? String,
        userName = data.owner?.name,
        userId = data.owner?.uuid
    )
    //endregion

    //region api callback
    override fun vRefreshPagination(method: String, pagination: Pagination) {
        // Pagination is stored twice, under the bare endpoint name and under name_eventId, the
        // same form as the cache keys, so getCurrentPage(detailEventDiscussionsKey) reads the
        // comment paging.
        super.vRefreshPagination(method, pagination)
        updateLocalPagination(method, pagination)
        updateLocalPagination("${method}_$eventId", pagination)
    }

    override fun vRefreshApiResponse(method: String, result: Any?) {
        // A result whose type does not fit its method is dropped by the as? casts, and methods not
        // listed are ignored.
        when (method) {
            KeyPrefix.DETAIL -> (result as? EventDetail)?.let { vGetEventDetailSuccess(it) }
            KeyPrefix.CONTENT -> (result as? EventContentData)?.let { vGetEventContentSuccess(it) }
            KeyPrefix.JOINED -> (result as? EventJoinedData)?.let { vGetEventJoinedSuccess(it) }
            KeyPrefix.RANKING -> (result as? EventRankingResponseData)?.let { vGetEventRankingSuccess(it) }
            KeyPrefix.SUGGESTION -> (result as? ListEventSuggestionData)?.let { vGetEventSuggestionSuccess(it) }
            KeyPrefix.BLOGS -> (result as? EventBlogData)?.let { vGetEventBlogSuccess(it) }
            KeyPrefix.POSTS -> (result as? EventPostsData)?.let { vGetEventPostsSuccess(it) }
            KeyPrefix.LOCATIONS -> (result as? EventLocationData)?.let { vGetEventLocationSuccess(it) }
            KeyPrefix.GALLERY -> (result as? ListEventGalleryData)?.let { vGetEventGallerySuccess(it) }
            // VOTING carries two shapes: golden-ball pages come as EventVotingData and miss votes
            // as a plain list, of which only the MissEventObj entries are kept.
            KeyPrefix.VOTING -> when (result) {
                is EventVotingData -> vGetEventListVotingSuccess(result)
                is MutableList<*> -> {
                    votingSuccessResult(result.filterIsInstance<MissEventObj>())
                    votingSuccessLayout()
                }
            }
            KeyPrefix.VOTING_RESULT -> (result as? EventVoteResultData)?.let { vGetEventVotingResultSuccess(it) }
            "ENDPOINT_SERVER_POST_EVENT_VOTE" -> {
                Toast.makeText(context, getString(R.string.lb_event_thank_voted), Toast.LENGTH_SHORT).show()
                // After a vote is accepted the detail is fetched again, so the tabs rebuild
                // through vGetEventDetailSuccess.
                presenter.pPerformServerGetListEventDetail(EventRequest.EventParam(eventId))
            }
        }
    }

    override fun vRefreshApiResponse(method: String, result: Any?, options: Any?) {
        // Only a voting list with a String option counts as a miss search, the option being the
        // search key; everything else takes the two-argument dispatch.
        if (method == KeyPrefix.VOTING && result is MutableList<*> && options is String) {
            vGetEventVotingSearchSuccess(result.filterIsInstance<MissEventObj>().toMutableList(), options)
        } else {
            vRefreshApiResponse(method, result)
        }
    }

    override fun vGetEventDetailSuccess(data: EventDetail) {
        // Cached first so the getters and tab actions that follow read this detail.
        updateCurrentData(detailEventKey, data)
        eventStyle = setEventStyle(data.eventStyle)
        isCanCheckin = data.canCheckIn == 1
        mNumJoined = data.numUserJoined
        mNumLocation = data.numLocation
        requireView().findViewById<CustomExploreDetailHeader>(R.id.csEventHeader)?.setTitle(data.name.orEmpty())
        requireView().findViewById<AppCompatTextView>(R.id.tvDetailEventStatus)?.text = getString(
            when {
                // An event without check-in shows the cannot-check-in text whatever its status;
                // otherwise the status picks the text, and Closed or any unlisted status shows the
                // closed text.
                data.canCheckIn != 1 -> R.string.lb_cannot_checkin_event
                else -> when (data.statusExplore) {
                    StatusExplore.Upcoming -> R.string.lb_event_coming_soon
                    StatusExplore.Opening -> R.string.lb_event_opening
                    StatusExplore.AlwaysOpening -> R.string.lb_event_opening_always
                    else -> R.string.lb_event_close
                }
            }
        )
        requireView().findViewById<CustomButtonExplore>(R.id.btnEvent)?.apply {
            // The join button needs both check-in and a status other than Closed.
            if (data.canCheckIn == 1 && data.statusExplore != StatusExplore.Closed) toVisible() else toGone()
        }
        InitTabMenuAction(data, this).invoke()
        // With no tab list the open tab, or About when none is open, is refreshed here.
        if (data.tab_list.isNullOrEmpty()) refreshTab(currentTab ?: DynamicEventMenuTab.TypeAboutTab)
        autoDisposeScope.launch {
            updateEventDetailItems(data)
            notifyEventDetailEnd()
        }
    }

    override fun vGetEventContentSuccess(data: EventContentData) {
        autoDisposeScope.launch {
            // EventContentResult runs whatever the tab; the detail view is redrawn only when the
            // Detail tab is open.
            EventContentResult(this@ExploreEventFragment, data).invoke()
            if (currentTab == DynamicEventMenuTab.TypeDetailTab) UpdateEventContentView(this@ExploreEventFragment).invoke()
        }
    }

    override fun vGetEventPostsSuccess(data: EventPostsData) {
        if (currentTab != DynamicEventMenuTab.TypePostTab) {
            // Off the post tab a page is only cached, and not at all while a search runs, so a
            // search's pages are not written to the posts cache here.
            if (!isSearch) updateCurrentLocal(detailEventPostsKey, data.posts)
            return
        }
        autoDisposeScope.launch {
            updateEventPosts(eventPostsResult(data))
        }
    }

    override fun vGetEventLocationSuccess(data: EventLocationData) {
        autoDisposeScope.launch {
            updateEventLocation(data)
            // Location, gallery and joined answers rebuild the whole About list, but only while
            // that tab is open.
            if (currentTab == DynamicEventMenuTab.TypeAboutTab) buildEventList().also { refreshEventLayout() }
        }
    }

    override fun vGetEventJoinedSuccess(data: EventJoinedData) {
        autoDisposeScope.launch {
            loadEventJoinedResult(data)
            // During a search the joined data goes to the search view instead of the About list;
            // isSearch is cleared after either path.
            if (isSearch) updateEventJoinedSearch(data) else if (currentTab == DynamicEventMenuTab.TypeAboutTab) buildEventList().also { refreshEventLayout() }
            isSearch = false
        }
    }

    override fun vGetEventBlogSuccess(data: EventBlogData) {
        if (currentTab != DynamicEventMenuTab.TypeNewsTab) {
            // Same rule as posts: off the news tab a page is only cached, and not while a search
            // runs.
            if (!isSearch) updateCurrentLocal(detailEventBlogKey, data.list)
            return
        }
        autoDisposeScope.launch {
            EventBlogResult(this@ExploreEventFragment, data).invoke()
            UpdateEventBlogView(this@ExploreEventFragment, data).invoke()
        }
    }

    override fun vGetEventSuggestionSuccess(data: ListEventSuggestionData) {
        eventSuggestionResult(data)
        // The suggestion result is kept whatever the tab; the adapter is refreshed only on About.
        if (currentTab == DynamicEventMenuTab.TypeAboutTab) eventSuggestionAdapterRefresh()
    }

    override fun vGetEventListCommentSuccess(data: List<CommentData>) {
        // The server pages from the newest; the tab shows the oldest first, as the deal and challenge screens do, so each
        // page is reversed and an older page goes before the comments held, adding only those not held (a comment posted
        // since shifts the pages).
        val held = if (getCurrentPage(detailEventDiscussionsKey) <= 1) emptyList() else eventDiscussionData.toList()
        val heldIds = held.filterIsInstance<ItemListEventContainerData.ItemDiscussion>().map { it.data.uuid }
        // The key is emptied first; the merged list written next already contains the held rows.
        removeCurrentLocalData(detailEventDiscussionsKey)
        updateCurrentLocal(detailEventDiscussionsKey, convertCommentDataToUI(data.asReversed().filter { it.uuid !in heldIds }) + held)
        if (currentTab != DynamicEventMenuTab.TypeCommentTab) return
        // The tab shows the comments now held, under the previous-comments link as entering the tab sets it.
        ExploreEventFragmentRefreshCommentTab(this).showPreviousComments()
        fetchDiscussionData()
    }

    override fun vGetEventListVotingSuccess(data: EventVotingData) {
        // Each page is cached whatever the tab is.
        updateCurrentLocal(eventPlayerVotingKey, data.posts.list)
        if (currentTab != DynamicEventMenuTab.TypeVotingTab) return
        // The first page replaces the rows; later pages append after the empty placeholder is
        // removed.
        if (getCurrentPage(eventPlayerVotingKey) <= 1) listEvent.clear()
        listEvent.removeIf { it is ItemListEventContainerData.ItemEmpty }
        listEvent.addAll(data.posts.list.map { player ->
            ItemListEventContainerData.ItemVotingPlayer(player, hasVoted = listPlayerVoting.any { it.id == player.id })
        })
        if (listEvent.isEmpty()) listEvent.add(ItemListEventContainerData.ItemEmpty(TypeFilterEvent.Voting.typeId))
        // One column while only the placeholder shows, two columns for player rows.
        updateLayoutManager(getLayoutManger(if (listEvent.first() is ItemListEventContainerData.ItemEmpty) 1 else 2))
        eventContainerAdapter?.notifyDataSetChanged()
    }

    private fun vGetEventVotingResultSuccess(data: EventVoteResultData) {
        if (currentTab != DynamicEventMenuTab.TypeResultTab) return
        listEvent.clear()
        // Ranks count from 1 in the server's order: the first result gets rank 1, the third rank
        // 3.
        data.result.orEmpty().forEachIndexed { index, player -> listEvent.add(ItemListEventContainerData.ItemResultHeader(index + 1, player)) }
        // An empty or null result shows the voting-result placeholder.
        if (listEvent.isEmpty()) listEvent.add(ItemListEventContainerData.ItemEmpty(TypeFilterEvent.VotingResult.typeId))
        eventVotingResultLayoutUpdate()
    }

    override fun vGetEventGallerySuccess(data: ListEventGalleryData) {
        autoDisposeScope.launch {
            updateEventGalleryItems(data)
            if (currentTab == DynamicEventMenuTab.TypeAboutTab) buildEventList().also { refreshEventLayout() }
        }
    }

    override fun vGetEventRankingSuccess(data: EventRankingResponseData) {
        if (currentTab != DynamicEventMenuTab.TypeRankingTab) {
            // Off the ranking tab the answer is only cached; opening that tab later reads it from
            // there.
            updateCurrentData(detailEventRankingKey, data)
            return
        }
        eventRankingResult(data)
        eventRankingLayoutUpdate()
    }

    override fun vGetEventBlogDetailSuccess(data: PartnerBlogDetailData) {
        requireView().findViewById<CustomBlogDetail>(R.id.csBlogDetail)?.apply {
            // The loading indicator is hidden only after the news is handed over.
            getEventBlogDetailData(data.news)
            hideLoading()
        }
    }

    override fun vGetEventListBlogSuggestionSuccess(data: EventBlogData) {
        requireView().findViewById<CustomBlogDetail>(R.id.csBlogDetail)?.getEventListBlogSuggestionData(data.list)
    }

    override fun vGetEventListReplySuccess(data: List<ReplyData>, commentId: String) {
        autoDisposeScope.launch {
            // The replies are attached under commentId before the changed row is notified.
            notifyEventReplyChanged(addEventReplies(commentId, data))
        }
    }

    override fun vPostEventCommentSuccess(data: CommentData) {
        // The comment itself is placed by VPostEventCommentResult; the input is cleared last.
        VPostEventCommentResult(this, data).result()
        postEventCommentSuccess()
        requireView().findViewById<EditText>(R.id.edtSendComment)?.setText("")
    }

    override fun vPostEventReplySuccess(data: ReplyData, commentId: String) {
        // The returned reply is not inserted; instead page 1 of that comment's replies is
        // requested again.
        modifiedReply = null
        presenter.pPerformServerGetListEventReply(
            CommentRequest.ListReplyViaCommentParam(eventId, commentId, 1)
        )
        requireView().findViewById<EditText>(R.id.edtSendComment)?.setText("")
    }

    override fun vEditEventCommentSuccess(data: CommentData) {
        autoDisposeScope.launch {
            EditEventCommentResult(this@ExploreEventFragment, data).invoke()
            eventContainerAdapter?.notifyDataSetChanged()
            requireView().findViewById<EditText>(R.id.edtSendComment)?.setText("")
        }
    }

    override fun vEditEventReplySuccess(data: CommentData, commentId: String) {
        modifiedReply = null
        // The edited reply is rewrapped as ReplyData and takes the same refetch path as a new
        // reply; vDeleteEventReplySuccess below does the same.
        vPostEventReplySuccess(ReplyData(data.uuid, data.member, data.description), commentId)
    }

    override fun vDeleteEventCommentSuccess(data: CommentData) {
        // Matching is by uuid, so every row with that comment's uuid is removed.
        listEvent.removeIf { it is ItemListEventContainerData.ItemDiscussion && it.data.uuid == data.uuid }
        // An emptied list shows the Discussions placeholder.
        if (listEvent.isEmpty()) listEvent.add(ItemListEventContainerData.ItemEmpty(TypeFilterEvent.Discussions.typeId))
        removeCurrentLocalData(detailEventDiscussionsKey)
        // The cache is rewritten from the discussion rows that remain, so the placeholder is never
        // stored there.
        updateCurrentLocal(detailEventDiscussionsKey, listEvent.filterIsInstance<ItemListEventContainerData.ItemDiscussion>())
        eventContainerAdapter?.notifyDataSetChanged()
    }

    override fun vDeleteEventReplySuccess(data: CommentData, commentId: String) {
        vPostEventReplySuccess(ReplyData(data.uuid, data.member, data.description), commentId)
    }
    //endregion
}
