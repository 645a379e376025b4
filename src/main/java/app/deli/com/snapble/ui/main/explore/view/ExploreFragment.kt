/*
 * Runs the explore screen: a looping banner carousel on top, a vertically paged list of sections
 * below, and a search overlay with suggestion and result views. Presenter responses arrive in
 * vRefreshApiResponse and vRefreshGeneralData, which store each one under its endpoint name and
 * then call the matching vGet*Success method. That method writes the data into the section at a
 * fixed index of listExplore and notifies that adapter position. vForceResetProcessApi rebuilds
 * the section placeholders and fills them from the stored responses, or asks the presenter when
 * nothing is stored. The search views are added to and removed from the R.id.container frame and
 * found again by tag, while the lower methods pass post-detail, comment, follow and report actions
 * on to the presenter.
 */
package app.deli.com.snapble.ui.main.explore.view

import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.challenges.ChallengeRequest
import app.deli.com.snapble.data.network.param.comment.CommentRequest
import app.deli.com.snapble.data.network.param.detail_post.ListSharingPostDetailRequest
import app.deli.com.snapble.data.network.param.explore.ExploreNearbyRequest
import app.deli.com.snapble.data.network.param.home.SearchingHomeRequest
import app.deli.com.snapble.data.network.response.FollowUserData
import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.data.network.response.challenges.ChallengeData
import app.deli.com.snapble.data.network.response.explore.ChildExploreChallengeData
import app.deli.com.snapble.data.network.response.explore.ExploreBannerData
import app.deli.com.snapble.data.network.response.explore.ExploreChallengeResponseData
import app.deli.com.snapble.data.network.response.explore.ExploreEventResponseData
import app.deli.com.snapble.data.network.response.explore.ExploreNearbyResponseData
import app.deli.com.snapble.data.network.response.explore.ExplorePartnerResponseData
import app.deli.com.snapble.data.network.response.explore.ExploreProductData
import app.deli.com.snapble.data.network.response.explore.ExplorePromotionResponseData
import app.deli.com.snapble.data.network.response.home.ChildTypeSearchingData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomAnimSearch
import app.deli.com.snapble.ui.custom.CustomItemMenuProfile
import app.deli.com.snapble.ui.custom.CustomTouchableView
import app.deli.com.snapble.ui.custom.data.SlideData
import app.deli.com.snapble.ui.main.explore.adapter.ListAllExploreAdapter
import app.deli.com.snapble.ui.main.explore.adapter.ListTypeExploreAdapter
import app.deli.com.snapble.ui.main.explore.contract.IExploreContract
import app.deli.com.snapble.ui.main.explore.custom.CustomFilterExplore
import app.deli.com.snapble.ui.main.explore.custom.OnlyVerticalSwipeRefreshLayout
import app.deli.com.snapble.ui.main.explore.data.ExploreData
import app.deli.com.snapble.ui.main.explore.data.ItemListAllExploreData
import app.deli.com.snapble.ui.main.explore.data.ItemListTypeExploreData
import app.deli.com.snapble.ui.main.explore.data.ObjectTypeExploreData.CHALLENGE
import app.deli.com.snapble.ui.main.explore.data.ObjectTypeExploreData.EVENT
import app.deli.com.snapble.ui.main.explore.data.ObjectTypeExploreData.MERCHANT
import app.deli.com.snapble.ui.main.explore.data.ObjectTypeExploreData.NEARBY
import app.deli.com.snapble.ui.main.explore.data.ObjectTypeExploreData.PROMOTION
import app.deli.com.snapble.ui.main.explore.data.ObjectTypeExploreData.SHOPPING
import app.deli.com.snapble.ui.main.explore.presenter.ExplorePresenter
import app.deli.com.snapble.ui.main.explore.view_holder.ItemAllChallengeViewHolder
import app.deli.com.snapble.ui.main.explore.view_holder.ItemAllEventViewHolder
import app.deli.com.snapble.ui.main.explore.view_holder.ItemAllMerchantViewHolder
import app.deli.com.snapble.ui.main.explore.view_holder.ItemAllPromotionViewHolder
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomSearchData
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.PostNotiParam
import app.deli.com.snapble.ui.main.new_detail_post.data.request.DetailPostRequest
import app.deli.com.snapble.ui.main.new_detail_post.view.FrgCoreNewDetailPost
import app.deli.com.snapble.ui.main.personal_home.custom.CustomSearchResultView
import app.deli.com.snapble.ui.main.personal_home.custom.CustomSearchSuggestionView
import app.deli.com.snapble.ui.main.personal_home.data.ListItemCategoryData
import app.deli.com.snapble.ui.main.personal_home.view.PersonalHomeFragment
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.PostDetailDataResponse
import app.deli.com.snapble.util.CommonUtils
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue
import app.deli.com.snapble.util.constants.LocalConstant
import app.deli.com.snapble.util.snap_helper.OnSnapPositionChangeListener
import app.deli.com.snapble.util.snap_helper.SnapOnScrollListener
import app.deli.com.snapble.util.snap_helper.attachSnapHelperWithListener
import app.deli.com.snapble.util.snap_helper.getSnapPosition

import com.github.dhl.linkablelog.Log
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.github.satoshun.coroutine.autodispose.lifecycle.autoDisposeScope
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.leochuan.ScaleLayoutManager

import im.ene.toro.widget.Container

import javax.inject.Inject

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Base class FrgCoreNewDetailPost supplies the detail-post view, the local data store helpers
 * (getCurrentLocalData, updateCurrentData, updateCurrentLocal) and the default click and response
 * handling that the overrides here fall back to.
 */
class ExploreFragment : FrgCoreNewDetailPost(), IExploreView {

    /**
     * Attached in initPresenter and detached in removePresenter. The fetches started from onCreate
     * already call into it.
     */
    @Inject
    lateinit var presenter: ExplorePresenter<IExploreView, IExploreContract>

    /**
     * Built in initAdapter. Being lateinit, any read before initAdapter runs throws.
     */
    private lateinit var scaleManager: ScaleLayoutManager
    /**
     * Wraps listExplore itself rather than a copy, so the vGet*Success methods change section data
     * in place and only need notifyItemChanged. It stays null until initAdapter, so those notifies
     * are skipped before then.
     */
    private var adapterExplore: ListTypeExploreAdapter? = null
    /**
     * Filled through submitList in vGetListBannerSuccess and also updated by challenge uuid after
     * a challenge is accepted.
     */
    internal var adapterBanner: ListAllExploreAdapter? = null
    /**
     * Holds the search type last requested. Keyword search stores 6, which matches no explicit
     * branch in requestSearchingByOnType and so maps to its "all" request.
     */
    internal var lastSearchType = 0
    /**
     * Section order is positional: 0 event, 1 challenge, 2 promotion, 3 nearby, 4 merchant, 5
     * shopping. The vGet*Success methods and handleAcceptedChallenge index into it by these
     * numbers, so a new section must keep this order in vForceResetProcessApi.
     */
    private val listExplore = mutableListOf<ItemListTypeExploreData>()
    /**
     * Attached to the banner list with a position listener. initView also uses it to work out
     * which section of rvListType is snapped, so the filter bar can follow it.
     */
    private val snapHelper = PagerSnapHelper()
    private val gravitySnapHelper = GravitySnapHelper(Gravity.TOP)
    /**
     * Makes rvListType stop on one whole section per fling.
     */
    private val pagerSnapHelper = PagerSnapHelper()

    /**
     * Searches the container by tag on every read, so null simply means the suggestion overlay is
     * not on screen right now. requireView throws if the fragment has no view.
     */
    private val wrapperSearchSuggestion: CustomSearchSuggestionView? get() = this@ExploreFragment.requireView().findViewById<FrameLayout?>(R.id.container)?.findViewWithTag(KEY_SEARCH_SUGGESTION_VIEW)
    /**
     * Same tag lookup as above, for the search result view. Null means no result view is currently
     * attached.
     */
    internal val wrapperCustomDetailPostView : CustomSearchResultView? get() = this@ExploreFragment.requireView().findViewById<FrameLayout?>(R.id.container)?.findViewWithTag(KEY_SEARCH_RESULT_VIEW)

    /**
     * Returns the keyword saved by requestGetSearchingTypeSuggestion or requestSearchingByOnType.
     * It returns "" when nothing is stored or the stored value is not a String.
     */
    private fun getLastestSearchKeyword(): String {
        return getCurrentLocalData(KEY_LASTEST_SEARCH_KEYWORD) as? String ?: ""
    }

    /**
     * Runs from onCreate, from pull-to-refresh, and from onHiddenChanged when the sections or the
     * banner cache are empty. It first resets the sections to placeholders with null data, so the
     * fixed-index lookups in vGet*Success always find an item to fill.
     */
    override fun vForceResetProcessApi() {
        listExplore.clear()
        listExplore.add(ItemListTypeExploreData.ItemListType(ExploreData(type = EVENT.objectId, eventData = null), true))
        listExplore.add(ItemListTypeExploreData.ItemListType(ExploreData(type = CHALLENGE.objectId, challengeData = null), true))
        listExplore.add(ItemListTypeExploreData.ItemListType(ExploreData(type = PROMOTION.objectId, promotionData = null), true))
        listExplore.add(ItemListTypeExploreData.ItemListType(ExploreData(type = NEARBY.objectId, nearbyData = null), true))
        listExplore.add(ItemListTypeExploreData.ItemListType(ExploreData(type = MERCHANT.objectId, merchantData = null), true))

        // The shopping placeholder is only added in testing mode. Outside it listExplore has five
        // items and index 5 does not exist, so the shopping fetch below sits behind the same
        // guard.
        AppConstants.testingMode {
            listExplore.add(ItemListTypeExploreData.ItemListType(ExploreData(type = SHOPPING.objectId, shoppingData = null), true))
        }
        // Each processFetch* call shows the cached response at once if there is one, and only asks
        // the presenter for a network fetch when the cache is missing. A pull-to-refresh also asks
        // the presenter for every section, so fresh data replaces the cached one.
        processFetchListBannerIndex()
        processFetchListBannerEvent()
        processFetchListBannerChallenge()
        processFetchListBannerPromotion()
        processFetchListBannerNearby()
        processFetchListBannerPartner()
        AppConstants.testingMode {
            processFetchListBannerShopping()
        }
    }

    //region search
    fun closeSearchView() {
        // If the search widget is present, it animates closed and then runs the usual close
        // cleanup. If the widget is absent, nothing happens.
        this@ExploreFragment.requireView().findViewById<CustomAnimSearch?>(R.id.csAnimSearch)?.let {
            it.invokeCloseSearch {
                handleCloseSearchView()
            }
        }
    }
    /**
     * Wires every callback of the search widget to this fragment. It is called from refreshLayout,
     * so it runs again each time the layout is refreshed.
     */
    private fun initAnimatedMenuTop() {
        this@ExploreFragment.requireView().findViewById<CustomAnimSearch?>(R.id.csAnimSearch)?.let {
            it.changeTitle(resources.getString(R.string.lb_title_explore_home))
        }

        // Gaining open focus builds the suggestion overlay only when none is attached, so repeated
        // focus events do not stack duplicate overlays.
        this@ExploreFragment.requireView().findViewById<CustomAnimSearch?>(R.id.csAnimSearch)?.onOpenSearchFocusListener {
            if (this@ExploreFragment.wrapperSearchSuggestion == null) {
                this@ExploreFragment.openSearchBar()
            }
        }

        this@ExploreFragment.requireView().findViewById<CustomAnimSearch?>(R.id.csAnimSearch)?.onCloseSearchFocusListener {
            handleCloseSearchView()
        }

        // The keyboard's done action runs a full keyword search rather than a suggestion lookup.
        this@ExploreFragment.requireView().findViewById<CustomAnimSearch?>(R.id.csAnimSearch)?.defineCallbackDoneText {
            actionSearchResultFromKeywordApi(it)
        }

        // Each text change is passed through defaultDelayAction before the suggestion request is
        // sent with that text.
        this@ExploreFragment.requireView().findViewById<CustomAnimSearch?>(R.id.csAnimSearch)?.defineSearchingText { text ->
            defaultDelayAction {
                requestGetSearchingTypeSuggestion(text)
            }
        }

        // Focus on the text field shows the keyword suggestions. Losing focus swaps them for the
        // result view, which is how actionSearchResultFromKeywordApi ends up showing results.
        this@ExploreFragment.requireView().findViewById<CustomAnimSearch?>(R.id.csAnimSearch)?.defineOnFocusSearchingText { isFocus ->
            if(isFocus) {
                displaySuggestionKeyword()
            } else {
                displayResultSuggestion()
            }
        }

        // Clearing the text rebuilds the suggestion overlay and resets its local list with an
        // empty keyword.
        this@ExploreFragment.requireView().findViewById<CustomAnimSearch?>(R.id.csAnimSearch)?.defineClearText {
            refreshLocalSuggestionKey()
        }
    }

    /**
     * Asks the widget to close. Unlike closeSearchView, it passes no completion block.
     */
    fun requestCloseSuggestionView() {
        this@ExploreFragment.requireView().findViewById<CustomAnimSearch?>(R.id.csAnimSearch)?.closeSearch()
    }

    /**
     * Returns the banner position last saved by the snap listener in initAdapter, or 0 before any
     * snap or when a non-Int value is stored.
     */
    private fun getCurrentIndexBanner(): Int {
        return getCurrentLocalData(KEY_CURRENT_INDEX_BANNER) as? Int ?: 0
    }

    /**
     * Returns null when nothing, or something other than ChildExploreChallengeData, is stored
     * under the challenge key.
     */
    internal fun getDataExploreChallenge(): ChildExploreChallengeData? {
        return getCurrentLocalData(KEY_CURRENT_CHALLENGE) as? ChildExploreChallengeData
    }

    /**
     * With the suggestion overlay attached, it animates it out, and closeSearchBar removes the
     * views only when the animation ends. Without the overlay, any result or suggestion view is
     * removed at once. The keyboard is hidden in both cases when an activity is attached.
     */
    private fun handleCloseSearchView() {
        if (wrapperSearchSuggestion != null) {
            closeSearchBar()
        } else {
            hideAllSuggestionKeyword()
        }
        activity?.let {
            hideKeyboard(it)
        }
    }

    /**
     * Saves the keyword into the local suggestion history and puts it into the field. Removing
     * focus fires the focus listener registered in initAdapter's sibling initAnimatedMenuTop,
     * which swaps in the result view before the request is sent.
     */
    internal fun actionSearchResultFromKeywordApi(keyword: String) {
        this@ExploreFragment.wrapperSearchSuggestion?.updateListSuggestionLocal(keyword)
        this@ExploreFragment.requireView().findViewById<CustomAnimSearch?>(R.id.csAnimSearch)?.requestSearchingText(keyword)
        this@ExploreFragment.requireView().findViewById<CustomAnimSearch?>(R.id.csAnimSearch)?.removeFocusSearchingText()
        requestSearchResultFromKeywordApi(keyword)
    }

    /*lifecycle*/
    override fun refreshLayout() {
        // Wires the search widget first, then the detail-post view under this fragment's tag, then
        // the list scroll and app bar listeners in initView.
        initAnimatedMenuTop()
        initDetailPostView(TAG)
        initView()
    }

    override fun removePresenter() {
        presenter.onDetach()
    }

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    override fun initListener() {
        // The spinner is cleared straight away inside the deferred block rather than when
        // responses arrive. Nearby is requested with AppConstants.DEFAULT_LOCATION, not a device
        // position, and the shopping section gets no forced request here.
        this@ExploreFragment.requireView().findViewById<OnlyVerticalSwipeRefreshLayout?>(R.id.swiExplore)?.setOnRefreshListener {
            defaultDelayAction {
                this@ExploreFragment.view?.findViewById<OnlyVerticalSwipeRefreshLayout?>(R.id.swiExplore)?.isRefreshing = false
                vForceResetProcessApi()
                presenter.pPerformServerGetExploreListBanner()
                presenter.pPerformServerGetExploreListEvent()
                presenter.pPerformServerGetExploreListChallenge()
                presenter.pPerformServerGetExploreListPromotion()
                presenter.pPerformServerGetExploreListNearby(
                    ExploreNearbyRequest.ExploreNearbyParam(
                        latitude = AppConstants.DEFAULT_LOCATION.latitude,
                        longitude = AppConstants.DEFAULT_LOCATION.longitude
                    )
                )
                presenter.pPerformServerGetExploreListPartner()
            }
        }

        this@ExploreFragment.requireView().findViewById<OnlyVerticalSwipeRefreshLayout?>(R.id.swiExplore)?.setColorSchemeResources(R.color.branding_color)
    }

    /**
     * Shows the bottom bar, builds the section adapter over listExplore, sets up both lists, and
     * renders the banner from whatever is cached. That cache may be empty, in which case the
     * banner stays blank until a response arrives.
     */
    override fun initAdapter() {
        showBottom()
        adapterExplore = ListTypeExploreAdapter(listExplore) { _, callBackData, actionClick ->
            doingActionClick(callBackData, actionClick)
        }

        this@ExploreFragment.requireView().findViewById<RecyclerView?>(R.id.rvListType)?.apply {
            setRecycledViewPool(this.recycledViewPool)
            layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
            adapter = this@ExploreFragment.adapterExplore
            // With no item animator, notifyItemChanged redraws a section in place instead of
            // cross-fading it.
            itemAnimator = null
            // SnapHelper.attachToRecyclerView throws if the list already has a different fling
            // listener. The check lets initAdapter run again on the same list without crashing.
            if (onFlingListener == null) {
                this@ExploreFragment.pagerSnapHelper.attachToRecyclerView(this)
            }
        }
        adapterBanner = ListAllExploreAdapter { _, callBackData, actionClick ->
            doingActionClick(callBackData, actionClick)
        }
        // Any banner response that arrived before adapterBanner existed was only stored, so it is
        // rendered here from the cache.
        vGetListBannerSuccess(getExploreBannerIndex())

        // Negative so neighbouring banner cards overlap. For example, a dimension of 45.0 px gives
        // an offset of -45.
        val offset = (-resources.getDimension(R.dimen._30sdp)).toInt()
        scaleManager = ScaleLayoutManager(context, offset)
        // Makes the carousel loop, so scrolling past the last banner reaches the first again.
        scaleManager.setInfinite(true)
        this@ExploreFragment.requireView().findViewById<Container?>(R.id.rvBanner)?.apply {
            setRecycledViewPool(this.recycledViewPool)
            layoutManager = this@ExploreFragment.scaleManager
            adapter = this@ExploreFragment.adapterBanner
            attachSnapHelperWithListener(
                this@ExploreFragment.snapHelper,
                SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
                object : OnSnapPositionChangeListener {
                    // Storing the snapped position lets vGetListBannerSuccess restore it after new
                    // data and lets resumeAllVideos find the centred card.
                    override fun onSnapPositionChange(position: Int) {
                        Log.d(TAG, "onSnapPositionChange position= $position")
                        updateCurrentData(KEY_CURRENT_INDEX_BANNER, position)
                    }
                })
            itemAnimator = null
        }

    }
    //region data handle
    override fun onCreate(savedInstanceState: Bundle?) {
        // Fetching starts here, before any view or adapter exists. Responses that arrive early
        // only fill listExplore or the cache, and initAdapter later shows them.
        super.onCreate(savedInstanceState)
        Log.d(TAG, "initApi")
        vForceResetProcessApi()
    }

    private fun processFetchListBannerPartner() {
        val response = getExploreBannerPartner()
        if (response == null) {
            presenter.pPerformServerGetExploreListPartner()
        } else {
            vGetListPartnerSuccess(response)
        }
    }

    /**
     * Nearby data is always requested at the fixed default location.
     */
    private fun processFetchListBannerNearby() {
        val response = getExploreBannerNearby()
        if (response == null) {
            presenter.pPerformServerGetExploreListNearby(
                ExploreNearbyRequest.ExploreNearbyParam(
                    latitude = AppConstants.DEFAULT_LOCATION.latitude,
                    longitude = AppConstants.DEFAULT_LOCATION.longitude
                )
            )
        } else {
            vGetListNearbySuccess(response)
        }
    }

    private fun processFetchListBannerPromotion() {
        val response = getExploreBannerPromotion()
        if (response == null) {
            presenter.pPerformServerGetExploreListPromotion()
        } else {
            vGetListPromotionSuccess(response)
        }
    }

    private fun processFetchListBannerChallenge() {
        val response = getExploreBannerChallenge()
        if (response == null) {
            presenter.pPerformServerGetExploreListChallenge()
        } else {
            vGetListChallengeSuccess(response)
        }
    }

    private fun processFetchListBannerEvent() {
        val response = getExploreBannerEvent()
        if (response == null) {
            presenter.pPerformServerGetExploreListEvent()
        } else {
            vGetListEventSuccess(response)
        }
    }

    /**
     * Unlike the other sections, an empty cached banner list counts as missing, so an empty
     * response leads to a new request next time.
     */
    private fun processFetchListBannerIndex() {
        val listBannerIndex = getExploreBannerIndex()
        if (listBannerIndex.isNullOrEmpty()) {
            presenter.pPerformServerGetExploreListBanner()
        } else {
            vGetListBannerSuccess(listBannerIndex)
        }
    }

    private fun processFetchListBannerShopping() {
        val response = getExploreBannerProduct()
        if (response == null) {
            presenter.pPerformServerGetExploreListProduct()
        } else {
            vGetListProductSuccess(response)
        }
        presenter.pPerformServerGetExploreListProduct()
    }
    //endregion

    //region refresh data
    //handle result for list
    override fun <T> vRefreshGeneralData(method: String, t: List<T>, vararg arrayAny: Any?) {
        when (method) {
            "ENDPOINT_SERVER_GET_EXPLORE_LIST_INDEX" -> (t as? MutableList<ExploreBannerData>)?.let { list ->
                updateCurrentLocal(method, list)
                vGetListBannerSuccess(list)
            }
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_PEOPLE", "ENDPOINT_SERVER_GET_HOME_SEARCHING_ALL", "ENDPOINT_SERVER_GET_HOME_SEARCHING_CHALLENGE"
            , "ENDPOINT_SERVER_GET_HOME_SEARCHING_MERCHANT", "ENDPOINT_SERVER_GET_HOME_SEARCHING_EVENT", "ENDPOINT_SERVER_GET_HOME_SEARCHING_POSTS"
            , "ENDPOINT_SERVER_GET_HOME_SEARCHING_PROMOTION" -> (t as? MutableList<ChildTypeSearchingData>)?.let { list ->
                if (wrapperCustomDetailPostView == null)
                    this@ExploreFragment.displayResultSuggestion()

                // The result view is given the list read back from the local store rather than the
                // converted list. The second argument is true for any page other than the first,
                // for example true for page 2 and false for page 1.
                updateCurrentLocal(KEY_GET_SEARCHING_RESULT_BY_TYPE, convertTypeCategoryData(list).toMutableList())
                wrapperCustomDetailPostView?.updateListResult(
                    getCurrentLocalList(KEY_GET_SEARCHING_RESULT_BY_TYPE) as List<ListItemCategoryData>,
                    getCurrentPage(KEY_GET_SEARCHING_RESULT_BY_TYPE) != 1
                )
            }
            "ENDPOINT_SERVER_GET_ECOM_SEARCH_KEYWORD" -> (t as? MutableList<EcomSearchData>)?.let {
                if (wrapperCustomDetailPostView == null)
                    this@ExploreFragment.displayResultSuggestion()

                // Every e-commerce hit becomes a shopping category item and is stored and shown
                // through the same result key as the other search types.
                val listResult = mutableListOf<Any>()
                listResult.addAll(it.map { data -> ListItemCategoryData.ItemShoppingCategory(data) }.toMutableList())
                updateCurrentLocal(KEY_GET_SEARCHING_RESULT_BY_TYPE, listResult)
                wrapperCustomDetailPostView?.updateListResult(
                    getCurrentLocalList(KEY_GET_SEARCHING_RESULT_BY_TYPE) as List<ListItemCategoryData>,
                    getCurrentPage(KEY_GET_SEARCHING_RESULT_BY_TYPE) != 1
                )
            }
            "ENDPOINT_SERVER_GET_HOME_SUGGEST_KEYWORD" -> (t as? MutableList<String>)?.let { wrapperSearchSuggestion?.updateListSuggestionFromApi(it) }
            else -> super.vRefreshGeneralData(method, t, *arrayAny)
        }
    }
    //endregion

    /*onClick*/
    internal fun displayDialogConfirmAcceptChallenge(data: ChallengeData) {
        context?.let { ctx ->
            var lbConfirm = ctx.resources.getString(R.string.lb_confirm_accept_challenge)
            // A timed challenge replaces the plain text with a warning whose "xxx" placeholder
            // becomes the duration rendered by CommonUtils.getMinutesFromSecondStr. A duration of
            // 0 or less keeps the plain confirmation.
            if (data.duration > 0) {
                val lbWarning = ctx.resources.getString(R.string.lb_warning_finish_challenge)
                lbConfirm = lbWarning.replace("xxx", CommonUtils.getMinutesFromSecondStr(data.duration.toDouble(), ctx),false)
            }
            BottomSheetDialog(ctx).apply {
                this@ExploreFragment.layoutInflater.inflate(R.layout.layout_bottom_sheet_confirm_accept_challenge, null)?.let { idView ->
                    setContentView(idView)
                    show()
                    setDismissWithAnimation(true)

                    val lbTitle1 = idView.findViewById<AppCompatTextView?>(R.id.lbTitle1)
                    val cipAction1 = idView.findViewById<CustomItemMenuProfile?>(R.id.cipAction1)
                    val cipCancel = idView.findViewById<CustomItemMenuProfile?>(R.id.cipCancel)

                    // The confirm text is parsed as HTML, so the string resources may carry
                    // markup.
                    lbTitle1?.text = Html.fromHtml(lbConfirm, Html.FROM_HTML_MODE_LEGACY)

                    cipAction1?.defineActionClickItemMenuProfile {
                        dismiss()
                        presenter.pPerformServerPostAcceptChallenges(ChallengeRequest.ActionChallenges(data.uuid ?: ""))
                    }
                    cipCancel?.defineActionClickItemMenuProfile {
                        dismiss()
                    }
                }
            }
        }
    }

    /**
     * Lists the three join conditions of a challenge. A met condition selects its label and hides
     * its action button, and an unmet one shows the button. The fourth callback turns the accept
     * button on or off. When data is null, no condition is checked and the accept button keeps its
     * layout state.
     */
    internal fun displayConditionAcceptChallenge(data: ChallengeData?) {
        context?.let { ctx ->
            BottomSheetDialog(ctx).apply {
                this@ExploreFragment.layoutInflater.inflate(R.layout.layout_bottom_sheet_confirm_condition_accept_challenge, null)?.let { idView ->
                    setContentView(idView)
                    show()
                    setDismissWithAnimation(true)

                    val lbTitle1 = idView.findViewById<AppCompatTextView?>(R.id.lbTitle1)
                    val lbTitle2 = idView.findViewById<AppCompatTextView?>(R.id.lbTitle2)
                    val lbTitle3 = idView.findViewById<AppCompatTextView?>(R.id.lbTitle3)

                    val cipAction1 = idView.findViewById<Button?>(R.id.cipAction1)

                    val btnAction1 = idView.findViewById<AppCompatTextView?>(R.id.btnAction1)
                    val btnAction2 = idView.findViewById<AppCompatTextView?>(R.id.btnAction2)
                    val btnAction3 = idView.findViewById<AppCompatTextView?>(R.id.btnAction3)

                    val cipCancel = idView.findViewById<CustomTouchableView?>(R.id.cipCancel)

                    // A disabled accept button gets the grey rounded background and ignores taps.
                    // An enabled one gets the status_button background.
                    fun statusButtonAcceptChallenge(button: Button?, isEnable: Boolean) {
                        if (!isEnable) {
                            button?.setBackgroundResource(R.drawable.bg_round_corner_bg5)
                            button?.isEnabled = false
                        } else {
                            button?.setBackgroundResource(R.drawable.status_button)
                            button?.isEnabled = true
                        }
                    }

                    data?.checkConditionAcceptChallenge(
                        { isValid: Boolean ->
                            lbTitle1?.isSelected = isValid
                            btnAction1?.visibility = if (isValid) View.GONE else View.VISIBLE
                        },
                        { isValid: Boolean ->
                            lbTitle2?.isSelected = isValid
                            btnAction2?.visibility = if (isValid) View.GONE else View.VISIBLE
                        },
                        { isValid: Boolean ->
                            lbTitle3?.isSelected = isValid
                            btnAction3?.visibility = if (isValid) View.GONE else View.VISIBLE
                        },
                        { isValid: Boolean ->
                            statusButtonAcceptChallenge(cipAction1, isValid)
                        }
                    )

                    // This dialog closes before the confirm dialog opens, so the two bottom sheets
                    // are never shown together.
                    cipAction1?.setOnClickListener {
                        dismiss()
                        data?.let {
                            displayDialogConfirmAcceptChallenge(data)
                        }
                    }

                    btnAction1?.setOnClickListener {
                        dismiss()
                    }

                    btnAction2?.setOnClickListener {
                        dismiss()
                    }

                    // Of the three condition buttons, only the third does more than close the
                    // dialog: it starts phone verification.
                    btnAction3?.setOnClickListener {
                        dismiss()
                        vRequestVerifyPhone()
                    }
                    cipCancel?.setOnClickListener {
                        dismiss()
                    }
                }
            }
        }
    }

    //region api callback
    override fun vGetListBannerSuccess(list: List<ExploreBannerData>) {
        Log.d("vGetListBannerSuccess", "init ${Thread.currentThread().name}")
        // Submitting the list runs on the Main dispatcher inside the fragment's auto-dispose scope.
        // Restoring the scroll position touches the view and also runs on Main. It
        // scrolls to the index last saved by the snap listener, or 0 if none was saved.
        this@ExploreFragment.autoDisposeScope.launch(Dispatchers.Main) {
            Log.d("vGetListBannerSuccess", "start ${Thread.currentThread().name}")
            Log.d("vGetListBannerSuccess", "async ${Thread.currentThread().name}")
            adapterBanner?.submitList(convertBannerDataToUI(list))
            launch(Dispatchers.Main) {
                this@ExploreFragment.view?.findViewById<Container?>(R.id.rvBanner)?.scrollToPosition(getCurrentIndexBanner())
            }
        }
    }

    /**
     * The event section is always the first ItemListType. This is the only success handler that
     * hides the explore loading view, so that view goes away once events arrive from either cache
     * or network.
     */
    override fun vGetListEventSuccess(data: ExploreEventResponseData) {
        if (listExplore.isNotEmpty()) {
            listExplore.filterIsInstance<ItemListTypeExploreData.ItemListType>()[0].let {
                it.data.eventData = data
                adapterExplore?.notifyItemChanged(0)
            }
        }
        this@ExploreFragment.view?.findViewById<View?>(R.id.loadingStateExplore)?.toGone()
    }

    /**
     * Fills the challenge section, the second ItemListType, and redraws position 1.
     */
    override fun vGetListChallengeSuccess(data: ExploreChallengeResponseData) {
        if (listExplore.isNotEmpty()) {
            listExplore.filterIsInstance<ItemListTypeExploreData.ItemListType>()[1].let {
                it.data.challengeData = data
                adapterExplore?.notifyItemChanged(1)
            }
        }
    }

    /**
     * Fills the promotion section at index 2.
     */
    override fun vGetListPromotionSuccess(data: ExplorePromotionResponseData) {
        if (listExplore.isNotEmpty()) {
            listExplore.filterIsInstance<ItemListTypeExploreData.ItemListType>()[2].let {
                it.data.promotionData = data
                adapterExplore?.notifyItemChanged(2)
            }
        }
    }

    /**
     * Fills the nearby section at index 3.
     */
    override fun vGetListNearbySuccess(data: ExploreNearbyResponseData) {
        if (listExplore.isNotEmpty()) {
            listExplore.filterIsInstance<ItemListTypeExploreData.ItemListType>()[3].let {
                it.data.nearbyData = data
                adapterExplore?.notifyItemChanged(3)
            }
        }
    }

    /**
     * Fills the merchant section at index 4.
     */
    override fun vGetListPartnerSuccess(data: ExplorePartnerResponseData) {
        if (listExplore.isNotEmpty()) {
            listExplore.filterIsInstance<ItemListTypeExploreData.ItemListType>().let {
                it[4].data.merchantData = data
                adapterExplore?.notifyItemChanged(4)
            }
        }
    }

    /**
     * Index 5 exists only when the shopping placeholder was added in testing mode.
     */
    override fun vGetListProductSuccess(data: ExploreProductData) {
        if (listExplore.isNotEmpty()) {
            listExplore.filterIsInstance<ItemListTypeExploreData.ItemListType>().let {
                it[5].data.shoppingData = data
                adapterExplore?.notifyItemChanged(5)
            }
        }
    }
    //endregion

    override fun vRefreshApiResponse(method: String, result: Any?) {
        // Single-object responses are stored under their endpoint name, the same key the companion
        // getters read, and then rendered. Methods not listed go to the base class.
        when (method) {
            "ENDPOINT_SERVER_GET_EXPLORE_LIST_EVENT" -> (result as? ExploreEventResponseData)?.let { it ->
                updateCurrentData(method, it)
                vGetListEventSuccess(it)
            }
            "ENDPOINT_SERVER_GET_EXPLORE_LIST_PARTNER" -> (result as? ExplorePartnerResponseData)?.let { it ->
                updateCurrentData(method, it)
                vGetListPartnerSuccess(it)
            }
            "ENDPOINT_SERVER_GET_EXPLORE_LIST_PROMOTION" -> (result as? ExplorePromotionResponseData)?.let { it ->
                updateCurrentData(method, it)
                vGetListPromotionSuccess(it)
            }
            "ENDPOINT_SERVER_GET_EXPLORE_LIST_NEARBY" -> (result as? ExploreNearbyResponseData)?.let { it ->
                updateCurrentData(method, it)
                vGetListNearbySuccess(it)
            }
            "ENDPOINT_SERVER_GET_LIST_EXPLORE_PRODUCT" -> (result as? ExploreProductData)?.let { it ->
                updateCurrentData(method, it)
                vGetListProductSuccess(it)
            }
            "ENDPOINT_SERVER_GET_EXPLORE_LIST_CHALLENGE" -> (result as? ExploreChallengeResponseData)?.let { it ->
                updateCurrentData(method, it)
                vGetListChallengeSuccess(it)
            }
            else -> super.vRefreshApiResponse(method, result)
        }
    }

    /**
     * Every search endpoint, including the e-commerce keyword search, shares one pagination key.
     * Switching search type therefore continues the same page state that getCurrentPage reads in
     * vRefreshGeneralData.
     */
    override fun vRefreshPagination(method: String, pagination: Pagination) {
        when (method) {
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_PEOPLE", "ENDPOINT_SERVER_GET_HOME_SEARCHING_ALL", "ENDPOINT_SERVER_GET_HOME_SEARCHING_CHALLENGE"
            , "ENDPOINT_SERVER_GET_HOME_SEARCHING_MERCHANT", "ENDPOINT_SERVER_GET_HOME_SEARCHING_EVENT", "ENDPOINT_SERVER_GET_HOME_SEARCHING_POSTS"
            , "ENDPOINT_SERVER_GET_HOME_SEARCHING_PROMOTION", "ENDPOINT_SERVER_GET_ECOM_SEARCH_KEYWORD" ->
                updateLocalPagination(KEY_GET_SEARCHING_RESULT_BY_TYPE, pagination)
            else -> super.vRefreshPagination(method, pagination)
        }
    }

    //convert data send to ui handle
    internal fun convertExploreAll(): List<SlideData> {
        val list = mutableListOf<SlideData>()
        list.addAll(convertBannerDataToUI(getExploreBannerIndex()).mapNotNull { it.convertSimpleMediaData() })
        return list
    }

    /**
     * Nearby and shopping banners, and any unknown type, become empty placeholder items. A new
     * list is built on every call, so callers that only need the count still pay for the full
     * conversion.
     */
    internal fun convertBannerDataToUI(data: List<ExploreBannerData>): List<ItemListAllExploreData> {
        return data.map {
            when (it.objType) {
                EVENT.objectType -> ItemListAllExploreData.ItemEventExplore(it, false)
                CHALLENGE.objectType -> ItemListAllExploreData.ItemChallengeExplore(it, false)
                PROMOTION.objectType -> ItemListAllExploreData.ItemPromotionExplore(it, false)
                MERCHANT.objectType -> ItemListAllExploreData.ItemMerchantExplore(it, false)
                else -> ItemListAllExploreData.ItemEmptyExplore("", 0)
            }
        }.toMutableList()
    }

    /**
     * Removes both overlays and hides the keyboard before adding a fresh result view. Any result
     * data pushed to the old view is lost, which is why vRefreshGeneralData calls this only when
     * no result view is attached.
     */
    private fun displayResultSuggestion() {
        this@ExploreFragment.hideAllSuggestionKeyword()
        addSearchResultView()
    }

    private fun addSearchResultView() {
        // When customDetailPostView is not a child of the container, indexOfChild returns -1 and
        // addView then appends the result view at the end.
        this@ExploreFragment.context?.let {
            CustomSearchResultView(it).apply {
                layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                tag = KEY_SEARCH_RESULT_VIEW
                initData { _, callBackData, actionClick ->
                    doingActionClick(callBackData, actionClick)
                }
            }.run {
                // Under the post detail view, so a post tapped among the results opens over them.
                this@ExploreFragment.requireView().findViewById<FrameLayout?>(R.id.container)?.let { it.addView(this, it.indexOfChild(customDetailPostView)) }
            }
        }
    }

    /**
     * Always replaces any existing overlay with a new suggestion view, so its state starts over.
     */
    private fun displaySuggestionKeyword() {
        this@ExploreFragment.removeSearchResultView()
        this@ExploreFragment.removeSearchSuggestionView()
        addSearchSuggestionView()
    }

    /**
     * Public, and also called when the close animation in closeSearchBar ends.
     */
    fun hideAllSuggestionKeyword() {
        this@ExploreFragment.removeSearchResultView()
        this@ExploreFragment.removeSearchSuggestionView()
        vHideKeyboard()
    }

    /**
     * Appended last, so it draws above every other child of the container.
     */
    private fun addSearchSuggestionView() {
        this@ExploreFragment.context?.let {
            CustomSearchSuggestionView(it).apply {
                layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                tag = KEY_SEARCH_SUGGESTION_VIEW
                initData { _, callBackData, actionClick ->
                    doingActionClick(callBackData, actionClick)
                }
            }.run {
                this@ExploreFragment.requireView().findViewById<FrameLayout?>(R.id.container)?.addView(this)
            }
        }
    }

    /**
     * Does nothing when no suggestion overlay is attached.
     */
    private fun removeSearchSuggestionView() {
        this@ExploreFragment.wrapperSearchSuggestion?.let {
            this@ExploreFragment.requireView().findViewById<FrameLayout?>(R.id.container)?.removeView(it)
        }
    }
    private fun removeSearchResultView() {
        this@ExploreFragment.wrapperCustomDetailPostView?.let {
            this@ExploreFragment.requireView().findViewById<FrameLayout?>(R.id.container)?.removeView(it)
        }
    }

    /**
     * The new overlay plays the scale-out animation, and the animation is cleared at its end so
     * the view does not keep holding it.
     */
    private fun openSearchBar() {
        displaySuggestionKeyword()
        val animation = AnimationUtils.loadAnimation(context, R.anim.scale_out_from_top)
        this@ExploreFragment.wrapperSearchSuggestion?.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                this@ExploreFragment.wrapperSearchSuggestion?.clearAnimation()
            }

            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationStart(animation: Animation?) {}
        })
    }

    /**
     * Returns silently for a null or empty promotion id. The confirm message swaps "xxx" for the
     * point value, or "0" when it is null; for example, point "500" reads as 500. The buy request
     * is sent only when the dialog reports index 0.
     */
    internal fun handleChangeGift(proId: String?, point: String?) {
        if (proId.isNullOrEmpty()) {
            return
        }
        coreActivity?.let { coreActivity ->
            val title = resources.getString(R.string.lb_notification)
            val message = resources.getString(R.string.lb_confirm_change_gift)
            coreActivity.showCustomDialog(title, message.replace("xxx", point ?: "0", false)) { index: Int ->
                if (index == 0) {
                    presenter.pPostBuyPromotion(proId)
                }
            }
        }
    }

    /**
     * Views are removed only when the animation ends. With no suggestion overlay attached, the
     * animation never starts and nothing is removed, so handleCloseSearchView calls this only when
     * the overlay exists.
     */
    fun closeSearchBar() {
        val animation = AnimationUtils.loadAnimation(context, R.anim.scale_in_from_bottom)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                this@ExploreFragment.hideAllSuggestionKeyword()
            }

            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationStart(animation: Animation?) {}
        })
        this@ExploreFragment.wrapperSearchSuggestion?.startAnimation(animation)
    }

    internal fun refreshLocalSuggestionKey() {
        displaySuggestionKeyword()
        this@ExploreFragment.wrapperSearchSuggestion?.updateListSuggestionLocal("")
    }

    /**
     * Saves the typed text and then asks for suggestions, always on page 1.
     */
    internal fun requestGetSearchingTypeSuggestion(text: String) {
        updateCurrentData(KEY_LASTEST_SEARCH_KEYWORD, text)
        presenter.pPerformServerGetHomeSearchingSuggestion(SearchingHomeRequest.SearchingHomeParam(text, 1))
    }

    /**
     * Does not save the keyword. Later per-type searches read it from the search field instead.
     */
    private fun requestSearchResultFromKeywordApi(text: String) {
        lastSearchType = 6
        removeSearchSuggestionView()
        presenter.pPerformServerGetHomeSearchingSuggestionAll(SearchingHomeRequest.SearchingHomeParam(text, 1))
    }

    /**
     * Reads the current field text, saves it, and reads it back. Types map as -1 shopping, 0
     * posts, 1 partner, 2 challenge, 3 event, 4 promotion, 5 people, and anything else all; for
     * example, type 3 with page 2 asks for event results page 2.
     */
    internal fun requestSearchingByOnType(type: Int, page: Int) {
        updateCurrentData(KEY_LASTEST_SEARCH_KEYWORD, this@ExploreFragment.requireView().findViewById<CustomAnimSearch?>(R.id.csAnimSearch)?.getSearchText())
        val keyword = getLastestSearchKeyword()
        lastSearchType = type
        when (type) {
            -1 -> presenter.pPerformServerGetHomeSearchingSuggestionShopping(SearchingHomeRequest.SearchingHomeParam(keyword, page))
            0 -> presenter.pPerformServerGetHomeSearchingSuggestionPosts(SearchingHomeRequest.SearchingHomeParam(keyword, page))
            1 -> presenter.pPerformServerGetHomeSearchingSuggestionPartner(SearchingHomeRequest.SearchingHomeParam(keyword, page))
            2 -> presenter.pPerformServerGetHomeSearchingSuggestionChallenge(SearchingHomeRequest.SearchingHomeParam(keyword, page))
            3 -> presenter.pPerformServerGetHomeSearchingSuggestionEvent(SearchingHomeRequest.SearchingHomeParam(keyword, page))
            4 -> presenter.pPerformServerGetHomeSearchingSuggestionPromotion(SearchingHomeRequest.SearchingHomeParam(keyword, page))
            5 -> presenter.pPerformServerGetHomeSearchingSuggestionPeople(SearchingHomeRequest.SearchingHomeParam(keyword, page))
            else -> presenter.pPerformServerGetHomeSearchingSuggestionAll(SearchingHomeRequest.SearchingHomeParam(keyword, page))
        }
    }
    //endregion

    override fun doingActionClick(callback: CallBackData?, action: ActionClick?) {
        defaultDelayAction {
            // Every click is deferred through defaultDelayAction; DoingActionClickBlock hands the
            // actions it has no branch for to the base class.
            DoingActionClickBlock(action, callback, this).invoke()
        }
    }

    /**
     * Calls the base-class click handling. The companion wrapper exposes it to callers outside
     * this class body.
     */
    private fun doingActionClickDefault(callback: CallBackData?, action: ActionClick?) = super.doingActionClick(callback, action)

    private fun refreshDefaultExplore() {
        adapterExplore?.notifyDataSetChanged()
        adapterBanner?.notifyDataSetChanged()
    }

    /**
     * Runs from refreshLayout. It keeps the filter bar, the section list and the app bar in step,
     * and controls when pull-to-refresh is allowed.
     */
    private fun initView() {
        Log.d(TAG, "initView")
        this@ExploreFragment.requireView().findViewById<RecyclerView?>(R.id.rvListType)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // On every scroll, the filter bar highlights the snapped position of rvListType.
                this@ExploreFragment.requireView().findViewById<CustomFilterExplore?>(R.id.csFilterExplore)?.changeTypeFilter(this@ExploreFragment.snapHelper.getSnapPosition(this@ExploreFragment.requireView().findViewById(R.id.rvListType)))
            }
        })

        // Filter tabs 0 to 5 map directly to section positions. A tap collapses the app bar with
        // animation and smooth-scrolls to that section.
        for (idx in 0..5) {
            this@ExploreFragment.requireView().findViewById<CustomFilterExplore?>(R.id.csFilterExplore)?.onFilterClick(idx) {
                this@ExploreFragment.requireView().findViewById<AppBarLayout?>(R.id.appBarLayout)?.setExpanded(false, true)
                this@ExploreFragment.requireView().findViewById<RecyclerView?>(R.id.rvListType)?.smoothScrollToPosition(idx)
            }
        }

        this@ExploreFragment.requireView().findViewById<AppBarLayout?>(R.id.appBarLayout)?.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, vOffset ->
                this@ExploreFragment.requireView().findViewById<OnlyVerticalSwipeRefreshLayout?>(R.id.swiExplore)?.let {
                    // Pull-to-refresh is allowed only when the app bar is fully expanded, so a
                    // downward drag expands the bar before it can refresh.
                    it.isEnabled = (vOffset == 0)
                }
                // Collapsing past 80% pauses the banner videos. With a height of 500, an offset of
                // -450 gives 0.9 and pauses, while -300 gives 0.6 and does not.
                if (abs(vOffset) / appBarLayout.height.toDouble() > 0.8) {
                    Log.d(TAG, "addOnOffsetChangedListener Collapsed")
                    this@ExploreFragment.pauseAllVideo()
                } else {
                    Log.d(TAG, "addOnOffsetChangedListener Expanded")
                }
            }
        )
    }

    /**
     * Does nothing, and never calls finish, when there is no detail view. Otherwise finish runs
     * only when the transform reports it has finished. The finally block clears the detail flag
     * and shows the bottom bar even when a step throws.
     */
    override fun hideDetailPostView(finish: () -> Unit) {
        customDetailPostView?.let { customDetailPostView ->
            try {
                resetMediaItem()
                customDetailPostView.animateDisplayComment(false) {}
                getCurrentTransformView()?.finishTransform(this@ExploreFragment.requireView().findViewById<FrameLayout>(R.id.container))
                getCurrentTransformView()?.setOnTransformFinishListener {
                    finish()
                }
            } catch (e: Exception) {
                Log.d(PersonalHomeFragment.TAG, "ON_CLICK_BACK error $e")
            } finally {
                updateDisplayedDetailPost(false)
                showBottom()
            }
        }
    }

    /**
     * The bottom bar follows the detail view: hidden while it is visible, shown otherwise. Hiding
     * the fragment pauses videos. Showing it puts back the banner adapter and reloads everything
     * when the sections or the banner cache are empty.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (this@ExploreFragment.customDetailPostView?.visibility == View.VISIBLE) {
            this@ExploreFragment.hideBottom()
        } else {
            this@ExploreFragment.showBottom()
        }
        Log.d(TAG, "onHiddenChanged hidden= $hidden")
        if (hidden) {
            this@ExploreFragment.pauseAllVideo()
        } else {
            this@ExploreFragment.requireView().findViewById<Container?>(R.id.rvBanner)?.adapter = this@ExploreFragment.adapterBanner
            if(this@ExploreFragment.listExplore.isEmpty() || getExploreBannerIndex().isEmpty()) {
                vForceResetProcessApi()
            }
        }
    }

    /**
     * Puts back the banner adapter that onPause removed.
     */
    override fun onResume() {
        super.onResume()
        this@ExploreFragment.requireView().findViewById<Container?>(R.id.rvBanner)?.adapter = this@ExploreFragment.adapterBanner
    }

    /**
     * Removing the adapter releases the banner view holders while the fragment is paused. onResume
     * and onHiddenChanged set it again.
     */
    override fun onPause() {
        super.onPause()
        this@ExploreFragment.requireView().findViewById<Container?>(R.id.rvBanner)?.adapter = null
    }

    /**
     * Resumes only the card at the saved snap position. Nothing happens when the banner cache is
     * empty or that position has no laid-out holder.
     */
    override fun resumeAllVideos() {
        if (this@ExploreFragment.convertBannerDataToUI(getExploreBannerIndex()).isNotEmpty()) {
            val id = this@ExploreFragment.getCurrentIndexBanner()
            when (val holder = this@ExploreFragment.requireView().findViewById<Container?>(R.id.rvBanner)?.findViewHolderForAdapterPosition(id)) {
                is ItemAllEventViewHolder -> holder.resumeVideo()
                is ItemAllChallengeViewHolder -> holder.resumeVideo()
                is ItemAllPromotionViewHolder -> holder.resumeVideo()
                is ItemAllMerchantViewHolder -> holder.resumeVideo()
            }
        }
    }

    /**
     * Returns early before initAdapter has built the banner adapter. Otherwise it asks the banner
     * list for a holder at each position and pauses every media holder it finds, skipping
     * positions with no laid-out holder.
     */
    override fun pauseAllVideo() {
        if (adapterBanner == null) {
            return
        }
        for (idx in 0..this@ExploreFragment.convertBannerDataToUI(getExploreBannerIndex()).size) {
            this@ExploreFragment.requireView().findViewById<Container?>(R.id.rvBanner)?.findViewHolderForAdapterPosition(idx)?.let {
                if (it is ItemAllEventViewHolder) {
                    it.pauseVideo()
                }
                if (it is ItemAllChallengeViewHolder) {
                    it.pauseVideo()
                }
                if (it is ItemAllPromotionViewHolder) {
                    it.pauseVideo()
                }
                if (it is ItemAllMerchantViewHolder) {
                    it.pauseVideo()
                }
            }
        }
    }

    companion object {
        const val TAG = "ExploreFragment"
        /**
         * These two tags are how the wrapper properties find the overlay views inside the
         * container.
         */
        private const val KEY_SEARCH_SUGGESTION_VIEW = "KEY_SEARCH_SUGGESTION_VIEW"
        private const val KEY_SEARCH_RESULT_VIEW = "KEY_SEARCH_RESULT_VIEW"
        /**
         * Keys used with the base class's local data store for the stored challenge, banner
         * position, last keyword and search results.
         */
        private const val KEY_CURRENT_CHALLENGE = "KEY_CURRENT_CHALLENGE"
        private const val KEY_CURRENT_INDEX_BANNER = "KEY_CURRENT_INDEX_BANNER"
        private const val KEY_LASTEST_SEARCH_KEYWORD = "KEY_LASTEST_SEARCH_KEYWORD"
        private const val KEY_GET_SEARCHING_RESULT_BY_TYPE = "KEY_GET_SEARCHING_RESULT_BY_TYPE"
        fun newInstance(): ExploreFragment = ExploreFragment().apply {
        }

        /**
         * Gives code outside this class body access to the private base-class click handler.
         */
        fun doingActionClickDefault(fragment: ExploreFragment, callback: CallBackData?, action: ActionClick?) =
            fragment.doingActionClickDefault(callback, action)

        /**
         * Reads the list stored under the banner endpoint's name, the method name
         * vRefreshGeneralData uses when storing the banner response.
         */
        fun getExploreBannerIndex(): List<ExploreBannerData> {
            return LocalConstant.getCurrentLocalList("ENDPOINT_SERVER_GET_EXPLORE_LIST_INDEX")
        }

        /**
         * This getter and the five below return null when nothing, or another type, is stored
         * under the endpoint name. The processFetch methods treat that null as a cache miss.
         */
        fun getExploreBannerEvent(): ExploreEventResponseData? {
            return LocalConstant.getCurrentLocalData("ENDPOINT_SERVER_GET_EXPLORE_LIST_EVENT") as? ExploreEventResponseData
        }

        fun getExploreBannerChallenge(): ExploreChallengeResponseData? {
            return LocalConstant.getCurrentLocalData("ENDPOINT_SERVER_GET_EXPLORE_LIST_CHALLENGE") as? ExploreChallengeResponseData
        }

        fun getExploreBannerPromotion(): ExplorePromotionResponseData? {
            return LocalConstant.getCurrentLocalData("ENDPOINT_SERVER_GET_EXPLORE_LIST_PROMOTION") as? ExplorePromotionResponseData
        }

        fun getExploreBannerNearby(): ExploreNearbyResponseData? {
            return LocalConstant.getCurrentLocalData("ENDPOINT_SERVER_GET_EXPLORE_LIST_NEARBY") as? ExploreNearbyResponseData
        }

        fun getExploreBannerPartner(): ExplorePartnerResponseData? {
            return LocalConstant.getCurrentLocalData("ENDPOINT_SERVER_GET_EXPLORE_LIST_PARTNER") as? ExplorePartnerResponseData
        }

        fun getExploreBannerProduct(): ExploreProductData? {
            return LocalConstant.getCurrentLocalData("ENDPOINT_SERVER_GET_LIST_EXPLORE_PRODUCT") as? ExploreProductData
        }
    }

    override fun initMenuTop() {}

    override fun initShrinkClick() {}

    override fun clearData() {}

    override fun initData() {}


    override fun getInflateView(): Int = R.layout.layout_explore_feature_fragment

    override fun getTagFragment(): String = ExploreFragment.TAG

    override fun onCancelRequestFollowSuccess() {
    }

    private fun onUnfollowUserSuccess() {}

    /**
     * getCurrentKey selects which search-result item to update: 1 updates a user, 2 a merchant,
     * and anything else falls back to the plain handler. The two methods below use the same
     * mapping.
     */
    override fun refreshSearchResultCancelRequestFollowState() {
        when (getCurrentKey()) {
            1 -> this@ExploreFragment.wrapperCustomDetailPostView?.onCancelRequestFollowUserSuccess(getUserId())
            2 -> this@ExploreFragment.wrapperCustomDetailPostView?.onCancelRequestFollowMerchantSuccess(getUserId())
            else -> onCancelRequestFollowSuccess()
        }
    }

    override fun refreshSearchResultUnFollowState() {
        when (getCurrentKey()) {
            1 -> this@ExploreFragment.wrapperCustomDetailPostView?.onUnfollowUserSuccess(getUserId())
            2 -> this@ExploreFragment.wrapperCustomDetailPostView?.onUnfollowMerchantSuccess(getUserId())
            else -> onUnfollowUserSuccess()
        }
    }

    override fun refreshSearchResultFollowState(follow: Int) {
        when (getCurrentKey()) {
            1 -> this@ExploreFragment.wrapperCustomDetailPostView?.onFollowUserSuccess(follow, getUserId())
            2 -> this@ExploreFragment.wrapperCustomDetailPostView?.onFollowMerchantSuccess(follow, getUserId())
            else -> this@ExploreFragment.onFollowUserSuccess(follow)
        }
    }

    /**
     * These detail-post hooks pass straight to the presenter without the login check that the
     * comment, vote, react and follow calls further down go through.
     */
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

    override fun callApiCheckLogin(): Boolean {
        return presenter.prCheckUserLogined()
    }

    /**
     * Follow results need the user id supplied in options. Accepting a challenge uses the request
     * echoed back in options, not the result. Methods other than these two are not handled here.
     */
    override fun vRefreshApiResponse(method: String, result: Any?, options: Any?) {
        when (method) {
            "ENDPOINT_SERVER_FOLLOW_USER" -> {
                (result as? FollowUserData)?.let { follow: FollowUserData ->
                    (options as? String)?.let { userId ->
                        this@ExploreFragment.updateStateFollowInDetailPost(userId, follow.follow)
                    }
                }
            }
            "ENDPOINT_SERVER_POST_ACCEPT_CHALLENGES_CHALLENGES" -> {
                (options as? ChallengeRequest.ActionChallenges)?.let { result ->
                    handleAcceptedChallenge(result)
                }
            }
        }
    }

    /**
     * Marks the accepted challenge as joined inside section 1's data, writes the same object back
     * and redraws position 1. When that section has no data yet, null is written back unchanged.
     * The banner adapter is updated by uuid in every case.
     */
    private fun handleAcceptedChallenge(result: ChallengeRequest.ActionChallenges) {
        if (listExplore.isNotEmpty()) {
            val challengeData = listExplore.filterIsInstance<ItemListTypeExploreData.ItemListType>().let {
                it[1].data.challengeData
            }?.also {
                it.listChallenge?.find { it.uuid == result.uuid }?.apply {
                    is_joined = ConstantsValue.BooleanValue.TRUE.value
                }
            }
            listExplore.filterIsInstance<ItemListTypeExploreData.ItemListType>().let {
                it[1].data.challengeData = challengeData
                adapterExplore?.notifyItemChanged(1)
            }
        }
        adapterBanner?.updateChallenge(result.uuid)
    }

    /**
     * Applies the follow state to the user last marked as modified. It does nothing when no such
     * user is stored.
     */
    override fun onFollowUserSuccess(follow: Int) {
        getCurrentModifiedFollowUser()?.let {
            updateStateFollowInDetailPost(it, follow)
        }
    }

    override fun callApiRefreshEditPost(id: String) {
        presenter.pGetPostDetailViewPersonal(id)
    }

    /**
     * activity!! throws if the fragment is not attached when the keyboard state changes.
     */
    override fun vIsDisplayKeyboard(isDisplay: Boolean, heightKeyboard: Int) {
        customDetailPostView?.vIsDisplayKeyboard(activity!!, isDisplay, heightKeyboard)
    }

    /*************************provide api************************/
    override fun requestLoadmoreRelatedPost(idPost: String) {
        validRequestLoadmore(getKeyLocalSpecialId("ENDPOINT_SERVER_GET_RELATED_POST", idPost)) { page ->
            presenter.pPerformServerGetListRelatedPost(idPost, page)
        }
    }

    override fun callApiGetListReactViaPost(postId: String, reactId: String) {
        presenter.pGetTypeReactPost(postId, reactId)
    }

    override fun callApiGetListReplyOfComment(postId: String, commentId: String, page: Int) {
        presenter.pPerformServerGetListReplyViaNewComment(CommentRequest.ListReplyViaCommentParam(postId, commentId, page))
    }

    override fun callApiFetchListCommentPost(id: String, page: Int) {
        presenter.pPerformServerGetListNewComment(CommentRequest.ListCommentParam(id, page))
    }

    override fun callApiFetchListSharedPost(id: String) {
        presenter.pPerformServerGetListPostShareDetail(ListSharingPostDetailRequest.ListSharingPostDetailParam(id, 1))
    }

    /**
     * Editing a reply sends both its uuid and the parent comment id. Editing a top-level comment,
     * below, sends its id with no parent.
     */
    override fun callApiUpdateReply(uuid: String?, description: String?, commentId: String) {
        presenter.pPerformServerPutEditOldComment(CommentRequest.ModifiedNewCommentParam(uuid, commentId, description))
    }

    override fun callApiDeleteReply(uuid: String?, commentId: String) {
        presenter.pPerformServerDeleteComment(CommentRequest.DeleteCommentParam(uuid, commentId))
    }

    /**
     * The comment mode sent comes from the detail view's current comment mode, not from the mode
     * argument.
     */
    override fun callApiCreateNewReply(postId: String, commentId: String, description: String?, mode: Int?) {
        presenter.pPerformServerPostCreateNewComment(
            CommentRequest.CreateNewCommentParam(postId, commentId, description, customDetailPostView?.currentModeComment?.mode)
        )
    }

    override fun callApiEditComment(id: String, content: String) {
        presenter.pPerformServerPutEditOldComment(CommentRequest.ModifiedNewCommentParam(id, null, content))
    }

    override fun callApiDeleteComment(commentId: String) {
        presenter.pPerformServerDeleteComment(CommentRequest.DeleteCommentParam(commentId, null))
    }

    /**
     * presenter.validRequestApi runs the first block for a logged-in user and otherwise opens
     * registration. Each call below uses the same pair.
     */
    override fun callApiCreateNewComment(currentPostId: String?, currentContentComment: String?, mode: Int?) {
        presenter.validRequestApi({
            presenter.pPerformServerPostCreateNewComment(CommentRequest.CreateNewCommentParam(currentPostId, null, currentContentComment, mode))
        }, {
            vOpenRegister(false, PersonalHomeFragment.TAG)
        })
    }

    /**
     * The vote itself is carried out by ExploreFragmentVoteThisPostAction with this fragment.
     */
    override fun callApiVoteThisPost(voted: Int, postId: String) {
        presenter.validRequestApi({
            ExploreFragmentVoteThisPostAction(postId, voted, this).invoke()
        }, {
            vOpenRegister(false, PersonalHomeFragment.TAG)
        })
    }

    override fun callApiReactThisPost(postId: String, reactId: String, type: Int, pos: Int) {
        presenter.validRequestApi({
            ExploreFragmentReactThisPostAction(postId, reactId, type, this, pos).invoke()
        }, {
            vOpenRegister(false, PersonalHomeFragment.TAG)
        })
    }

    override fun callApiFollowingThisUser(id: String) {
        presenter.validRequestApi({
            presenter.pSendFollowingUser(id, 1)
        }, {
            vOpenRegister(false, PersonalHomeFragment.TAG)
        })
    }

    override fun callApiCancelRequestFollow(id: String) {
        presenter.validRequestApi({
            presenter.pServerPostCancelRequestFollow(id)
        }, {
            vOpenRegister(false, PersonalHomeFragment.TAG)
        })
    }

    override fun callApiUnfollowThisUser(id: String) {
        presenter.validRequestApi({
            presenter.pServerPostUnfollowRequestFollow(id)
        }, {
            vOpenRegister(false, PersonalHomeFragment.TAG)
        })
    }

    override fun requestOpenProfileOther(id: String) {
        presenter.validRequestApi({
            vOpenProfileOtherScreen(PersonalHomeFragment.TAG, id)
        }, {
            vOpenRegister(false, PersonalHomeFragment.TAG)
        })
    }

    override fun requestFetchDetailPost(postId: String) {
        presenter.pGetPostDetailViewPersonal(postId)
    }

    /**
     * Runs on the IO dispatcher. It resets the follow-action marker to -1 and then shows every
     * cached part of the post. Reactions and related posts are requested only when not cached,
     * while detail, shares and first-page comments are always requested at the end. For example, a
     * post with cached comments but no reactions shows its comments at once, requests reactions,
     * and still refetches the comments.
     */
    override fun fetchPostData(postId: String) {
        this@ExploreFragment.autoDisposeScope.launch(Dispatchers.IO) {
            updateCurrentData(KEY_FOLLOW_ACTION, -1)
            processRefreshDetailPost(postId)
            getCurrentLocalList(getKeyLocalSpecialId("ENDPOINT_SERVER_GET_ALL_REACT_POST", postId)).let {
                if (it.isNullOrEmpty()) {
                    presenter.pGetReactPost(postId)
                } else {
                    Log.d("ENDPOINT_SERVER_GET_ALL_REACT_POST", "CustomDetailPostView fetchPostData from cached")
                    vRefreshGeneralData("ENDPOINT_SERVER_GET_ALL_REACT_POST", it, postId)
                }
            }

            getCurrentLocalList(getKeyLocalSpecialId("ENDPOINT_SERVER_GET_RELATED_POST", postId)).let {
                if (it.isNullOrEmpty()) {
                    presenter.pPerformServerGetListRelatedPost(postId, 1)
                } else {
                    Log.d("ENDPOINT_SERVER_GET_RELATED_POST", "CustomDetailPostView fetchPostData from cached")
                    vRefreshGeneralData("ENDPOINT_SERVER_GET_RELATED_POST", it, postId)
                }
            }

            getCurrentLocalList(getKeyLocalSpecialId("ENDPOINT_SERVER_GET_LIST_POST_SHARE_DETAIL", postId)).let {
                if (!it.isNullOrEmpty()) {
                    Log.d("ENDPOINT_SERVER_GET_LIST_POST_SHARE_DETAIL", "CustomDetailPostView fetchPostData from cached")
                    vRefreshGeneralData("ENDPOINT_SERVER_GET_LIST_POST_SHARE_DETAIL", it, postId)
                }
            }

            getCurrentLocalList(getKeyLocalSpecialId("ENDPOINT_SERVER_GET_LIST_NEW_COMMENT", postId)).let {
                if (!it.isNullOrEmpty()) {
                    Log.d("ENDPOINT_SERVER_GET_LIST_NEW_COMMENT", "CustomDetailPostView fetchPostData from cached")
                    vRefreshGeneralData("ENDPOINT_SERVER_GET_LIST_NEW_COMMENT", it, postId)
                }
            }

            requestFetchDetailPost(postId)

            callApiFetchListSharedPost(postId)

            callApiFetchListCommentPost(postId, 1)
        }

    }

    /**
     * Shows the cached detail only when the stored value is a PostDetailDataResponse. Otherwise it
     * does nothing, and the network request sent at the end of fetchPostData fills the detail.
     */
    private fun processRefreshDetailPost(postId: String) {
        (getCurrentLocalData(getKeyLocalSpecialId("ENDPOINT_SERVER_GET_POST_DETAIL", postId)) as? PostDetailDataResponse)?.let { data ->
            Log.d("ENDPOINT_SERVER_GET_POST_DETAIL", "CustomDetailPostView fetchPostData from cached postId= $postId")
            vGetDataPostDetailSuccess(data)
        }
    }
    //endregion
}
