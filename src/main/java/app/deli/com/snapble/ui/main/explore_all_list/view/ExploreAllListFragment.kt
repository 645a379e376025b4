/*
 * Shows the "see all" screen for one explore section, either as a paged RecyclerView or as a map
 * with markers. getPassData reads objId and typeClick from the arguments. initMenuTop, initAdapter
 * and initApi then branch on that pair to choose the title, the filter chips, list or map, and the
 * loader that calls the presenter. If getPassData has not run, they fall back to the EVENT and
 * FilterTypeAll defaults. The presenter's answers come back through vRefreshPagination,
 * vRefreshApiResponse and vRefreshGeneralData, keyed by endpoint name strings. The same keys drive
 * paging: latestApiLogic, mapPagination and requestApiLogic use them to fetch the next page. On
 * the map path, the map is created only after the location permission is granted. onMapReady
 * stores googleMap, and later nearby and favorite results turn into markers kept in listMarker.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.explore.ExploreFilterRequest
import app.deli.com.snapble.data.network.param.explore.ExploreNearbyRequest
import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.data.network.response.challenges.ChallengeData
import app.deli.com.snapble.data.network.response.explore.CategoryFilter
import app.deli.com.snapble.data.network.response.explore.ChildExploreChallengeData
import app.deli.com.snapble.data.network.response.explore.ChildExploreEventData
import app.deli.com.snapble.data.network.response.explore.ChildExploreNearbyData
import app.deli.com.snapble.data.network.response.explore.ChildExplorePromotionData
import app.deli.com.snapble.data.network.response.explore.ExplorePromotionResponse
import app.deli.com.snapble.data.network.response.explore.ExplorePromotionResponseData
import app.deli.com.snapble.data.network.response.ShareLocationData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.view.activity.CoreActivity
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.custom.CustomItemMenuProfile
import app.deli.com.snapble.ui.custom.CustomTouchableView
import app.deli.com.snapble.ui.custom.explore_all_list.CustomLayoutViewMainFilterExplore
import app.deli.com.snapble.ui.main.explore.data.ObjectTypeExploreData
import app.deli.com.snapble.ui.main.explore.view_holder.TypeExploreClick
import app.deli.com.snapble.ui.main.explore_all_list.adapter.ListALLExploreAdapter
import app.deli.com.snapble.ui.main.explore_all_list.adapter.ListPartnerExploreAdapter
import app.deli.com.snapble.ui.main.explore_all_list.adapter.ListTagTrendingAdapter
import app.deli.com.snapble.ui.main.explore_all_list.contract.IExploreAllListContract
import app.deli.com.snapble.ui.main.explore_all_list.custom.CustomAddFavoriteLocationView
import app.deli.com.snapble.ui.main.explore_all_list.custom.CustomSearchFavoriteLocationView
import app.deli.com.snapble.ui.main.explore_all_list.data.AllEventExploreResponse
import app.deli.com.snapble.ui.main.explore_all_list.data.ChildEventExploreResponse
import app.deli.com.snapble.ui.main.explore_all_list.data.ChildFavoriteLocationData
import app.deli.com.snapble.ui.main.explore_all_list.data.ChildSearchPlaceLocationData
import app.deli.com.snapble.ui.main.explore_all_list.data.ListCategoryFilterExplore
import app.deli.com.snapble.ui.main.explore_all_list.data.ListGeneralListExplore
import app.deli.com.snapble.ui.main.explore_all_list.data.ListMerchantExplore
import app.deli.com.snapble.ui.main.explore_all_list.data.ListTagTrending
import app.deli.com.snapble.ui.main.explore_all_list.data.ListTitleFilterExplore
import app.deli.com.snapble.ui.main.explore_all_list.data.PartnerExploreData
import app.deli.com.snapble.ui.main.explore_all_list.data.getListChallengeTitleFilter
import app.deli.com.snapble.ui.main.explore_all_list.param.ModifiedFavoriteRequest
import app.deli.com.snapble.ui.main.explore_all_list.presenter.ExploreAllListPresenter
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeSearchData
import app.deli.com.snapble.util.CommonStringUtils
import app.deli.com.snapble.util.CommonUtils
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

import com.github.florent37.runtimepermission.kotlin.askPermission
import com.github.satoshun.coroutine.autodispose.lifecycle.autoDisposeScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson

import java.net.URL
import java.util.Calendar

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The "see all" list of one explore section (events, challenges, promotions, partners or nearby),
 * opened with OBJECT_TYPE, TYPE_CLICK and KEY_CATEGORY_ID in its arguments. Nearby lists show a
 * map with markers instead of a list.
 */
class ExploreAllListFragment : CoreFragment(), IExploreAllListFragment, OnMapReadyCallback {

    /**
     * Every server call goes through this presenter. initPresenter attaches this fragment as its
     * view and removePresenter detaches it, so calls made outside that window have no view to
     * answer.
     */
    @Inject
    lateinit var presenter: ExploreAllListPresenter<IExploreAllListFragment, IExploreAllListContract>

    /** ObjectTypeExploreData.objectId of the list shown. */
    internal var objId: Int = ObjectTypeExploreData.EVENT.objectId
    /** The string resource id of the TypeExploreClick the list was opened with. */
    internal var typeClick: Int = TypeExploreClick.FilterTypeAll.type
    /**
     * Category id from the arguments, or null when none is passed. It is placed in the category
     * field of every ExploreFilterParam built here.
     */
    internal var categoryId: String? = null

    /**
     * Label text of typeClick, resolved in getPassData; it stays empty if no context is available
     * then.
     */
    internal var filterCategory: String = ""
    /**
     * Search text sent in the search field of filter requests; callApiGetListAllEvent and
     * requestApiLogic read it directly instead of taking it as a parameter.
     */
    internal var currentSearch: String = ""
    internal val categories = mutableListOf<String>()
    /**
     * refreshTagTrending checks each trending keyword against this list to decide whether its tag
     * starts out selected.
     */
    internal val keyWords = mutableListOf<String>()

    /** Start of the current week, in seconds. */
    internal val defaultSelectedTime: Long = Calendar.getInstance().run {
        set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        // Calendar moves to the first day of the current week at 00:00:00, e.g. Thursday 15:42
        // becomes Monday 00:00:00 where weeks start on Monday. Milliseconds are not reset, but the
        // integer division by 1000 drops them.
        timeInMillis / 1000
    }
    /**
     * Week start in seconds sent with calendar requests, both for events and for promotions,
     * including their later pages.
     */
    internal var selectedTime: Long = defaultSelectedTime
    /**
     * Endpoint key of the list currently bound to the RecyclerView; initListExploreAdapter and
     * initPartnerExploreAdapter overwrite it.
     */
    internal var latestApiLogic: String = "ENDPOINT_SERVER_GET_ALL_LIST_EVENT_EXPLORE"

    /**
     * Filter chips for the title bar, refilled by the ListTitleFilterInit helpers or
     * getListChallengeTitleFilter in initMenuTop.
     */
    internal val listTitleFilter = mutableListOf<ListTitleFilterExplore>()
    internal val listCategory = mutableListOf<ListCategoryFilterExplore>()
    internal val listTagTrending = mutableListOf<ListTagTrending>()
    /**
     * Backing list given to adapterGeneral when it is built. refreshGeneralList changes it in
     * place and then notifies that adapter.
     */
    private val listGeneral = mutableListOf<ListGeneralListExplore>()
    private val listPartner = mutableListOf<ListMerchantExplore>()
    /**
     * Last Pagination received per endpoint key. loadMoreListData reads it to pick the next page,
     * and isFirstPage reads it to decide between replacing and appending.
     */
    private val mapPagination = mutableMapOf<String, Pagination>()

    /**
     * Built in refreshLayout over listTagTrending; refreshTagTrending notifies it after filling
     * the list.
     */
    internal var adapterTagTrending: ListTagTrendingAdapter? = null
    private var adapterGeneral: ListALLExploreAdapter? = null
    private var adapterPartner: ListPartnerExploreAdapter? = null

    /**
     * Null until onMapReady; the marker and camera helpers use safe calls, so they do nothing
     * before the map is ready.
     */
    internal var googleMap: GoogleMap? = null
    /**
     * Markers added for nearby results and favorite places. A new nearby result removes every one
     * of them from the map and empties the list.
     */
    internal val listMarker = mutableListOf<Marker>()
    /**
     * Reference position for nearby requests, the first camera target and search-result distances;
     * it starts at AppConstants.DEFAULT_LOCATION_FULL.
     */
    internal var lastCurrent: ShareLocationData = AppConstants.DEFAULT_LOCATION_FULL

    companion object {
        const val TAG = "ExploreAllListFragment"

        fun newInstance(): ExploreAllListFragment = ExploreAllListFragment()

        /**
         * A disabled button gets the bg5 background and stops taking clicks; an enabled one gets
         * status_button. A null button is ignored.
         */
        fun statusButtonAcceptChallenge(button: Button?, isEnable: Boolean) {
            if (!isEnable) {
                button?.setBackgroundResource(R.drawable.bg_round_corner_bg5)
                button?.isEnabled = false
            } else {
                button?.setBackgroundResource(R.drawable.status_button)
                button?.isEnabled = true
            }
        }
    }

    override fun getInflateView(): Int = R.layout.layout_explore_all_list_fragment

    override fun getTagFragment(): String = TAG

    override fun initPresenter() {
        // Attaches this fragment as the presenter's view so its callbacks can reach the methods
        // below.
        presenter.onAttach(this)
    }

    override fun removePresenter() {
        presenter.onDetach()
    }

    override fun initData() {}

    /**
     * Without arguments the defaults stay, which means the EVENT section with the FilterTypeAll
     * filter.
     */
    override fun getPassData() {
        arguments?.let {
            objId = it.getInt("OBJECT_TYPE", ObjectTypeExploreData.EVENT.objectId)
            // typeClick is a string resource id, so getString(typeClick) turns it into the visible
            // label.
            typeClick = it.getInt("TYPE_CLICK", TypeExploreClick.FilterTypeAll.type)
            categoryId = it.getString(AppConstants.KeyPassData.KEY_CATEGORY_ID.name)
        }
        // getString throws Resources.NotFoundException if the passed TYPE_CLICK is not a string
        // resource id.
        context?.let { filterCategory = it.resources.getString(typeClick) }
    }

    override fun initMenuTop() {
        // Only events get special titles: trending events use TrendingEventTitleSetter and other
        // event lists use AllEventTitleSetter. Other sections show the typeClick label in
        // tvTitleTypeList.
        if (objId == ObjectTypeExploreData.EVENT.objectId) {
            if (typeClick == TypeExploreClick.FilterTypeTrending.type) TrendingEventTitleSetter(this).invoke()
            else AllEventTitleSetter(this).invoke()
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.tvTitleTypeList)?.text = getString(typeClick)
        }
        requireView().findViewById<CustomLayoutViewMainFilterExplore>(R.id.customLayoutFilter)?.let { explore ->
            listTitleFilter.clear()
            // Sections without their own initializer, such as challenges, build chips with
            // getListChallengeTitleFilter for the current typeClick.
            when (objId) {
                ObjectTypeExploreData.EVENT.objectId -> ListTitleFilterInitEvent(explore, this).invoke()
                ObjectTypeExploreData.PROMOTION.objectId -> ListTitleFilterInitPromotion(explore, this).invoke()
                ObjectTypeExploreData.MERCHANT.objectId -> ListTitleFilterInitMerchant(explore, this).invoke()
                ObjectTypeExploreData.NEARBY.objectId -> ListTitleFilterInitNearby(explore, this).invoke()
                else -> explore.initAdapterTitleFilter(
                    getListChallengeTitleFilter(explore.context, listTitleFilter, typeClick), ActionHandler(this))
            }
            // Closing the panel fades it to transparent over 600 ms and hides it when the fade
            // ends.
            explore.defineCallbackClose {
                toggleFilterCategory(explore, requireView().findViewById(R.id.container), false, 600)
            }
        }
    }

    override fun initShrinkClick() {
        // The filter icon opens the same panel with a 600 ms fade-in.
        requireView().findViewById<AppCompatImageView>(R.id.icFilterAllList)?.setOnClickListener {
            toggleFilterCategory(requireView().findViewById(R.id.customLayoutFilter),
                requireView().findViewById(R.id.container), true, 600)
        }
    }

    /**
     * Wires the place-search and add-favorite views and the horizontal trending-tag row.
     * adapterTagTrending must exist before refreshTagTrending notifies it, or the tags are stored
     * but not drawn.
     */
    override fun refreshLayout() {
        requireView().findViewById<CustomSearchFavoriteLocationView>(R.id.viewSearchLocationFavorite)
            ?.initSearchViewAdapter(ActionHandler(this))
        requireView().findViewById<CustomAddFavoriteLocationView>(R.id.viewAddFavoriteLocation)
            ?.initSearchViewAdapter(ActionHandler(this))
        adapterTagTrending = ListTagTrendingAdapter(listTagTrending, ActionHandler(this))
        requireView().findViewById<RecyclerView>(R.id.rvTagTrending)?.apply {
            // The horizontal layout lets the tags scroll sideways in one row.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = adapterTagTrending
        }
    }

    /**
     * Chooses the view by section and filter. For example, PROMOTION with Trending binds the list
     * to the trending promotion key, so later pages for it go through requestApiLogic. Nearby
     * events, nearby promotions and any unlisted section show the map instead of the list.
     */
    override fun initAdapter() {
        when (objId) {
            ObjectTypeExploreData.EVENT.objectId -> when (typeClick) {
                // Nearby events go to the map through InitMapChildsAction, not through the list
                // adapter.
                TypeExploreClick.FilterTypeNearby.type -> InitMapChildsAction(this).invoke()
                TypeExploreClick.FilterTypeTrending.type -> LoadTrendingListAction(this).invoke()
                TypeExploreClick.FilterTypeCalendar.type -> LoadCalendarListAction(this).invoke()
                TypeExploreClick.FilterTypeLoved.type -> initListExploreAdapter("ENDPOINT_SERVER_GET_LIST_EVENT_EXPLORE_LOVED")
                else -> LoadAllListAction(this).invoke()
            }
            ObjectTypeExploreData.CHALLENGE.objectId -> when (typeClick) {
                TypeExploreClick.FilterTypeLoved.type -> initListExploreAdapter("ENDPOINT_SERVER_GET_LIST_CHALLENGE_EXPLORE_LOVED")
                else -> initListExploreAdapter("ENDPOINT_SERVER_GET_ALL_LIST_CHALLENGE_EXPLORE")
            }
            ObjectTypeExploreData.PROMOTION.objectId -> when (typeClick) {
                TypeExploreClick.FilterTypeNearby.type -> InitMapChildsAlternateAction(this).invoke()
                TypeExploreClick.FilterTypeTrending.type -> initListExploreAdapter("ENDPOINT_SERVER_GET_LIST_PROMOTION_EXPLORE_TRENDING")
                TypeExploreClick.FilterTypeCalendar.type -> initListExploreAdapter("ENDPOINT_SERVER_GET_LIST_PROMOTION_EXPLORE_CALENDAR")
                TypeExploreClick.FilterTypeLoved.type -> initListExploreAdapter("ENDPOINT_SERVER_GET_LIST_PROMOTION_EXPLORE_LOVED")
                else -> ExploreAllListFragmentInitAdapterAllPromotions(this).invoke()
            }
            ObjectTypeExploreData.MERCHANT.objectId -> when (typeClick) {
                // Partners use their own adapter and item types rather than the general list.
                TypeExploreClick.FilterTypeNearby.type -> ExploreAllListFragmentInitAdapterNearbyPartners(this).invoke()
                else -> ExploreAllListFragmentInitAdapterAllPartners(this).invoke()
            }
            else -> initMapChildsView()
        }
    }

    /**
     * The first `when` loads the section's content with the same section and filter split as
     * initAdapter. The second asks for that section's category filter list.
     */
    override suspend fun initApi() {
        when (objId) {
            ObjectTypeExploreData.EVENT.objectId -> when (typeClick) {
                TypeExploreClick.FilterTypeTrending.type -> ExploreAllListFragmentInitApiTrendingEvents(this).invoke()
                TypeExploreClick.FilterTypeCalendar.type -> ExploreAllListFragmentInitApiCalendarEvents(this).invoke()
                TypeExploreClick.FilterTypeNearby.type -> ExploreAllListFragmentInitApiNearbyEvents(this).invoke()
                TypeExploreClick.FilterTypeLoved.type -> ExploreAllListFragmentInitApiLovedEvents(this).invoke()
                else -> ExploreAllListFragmentInitApiAllEvents(this).invoke()
            }
            ObjectTypeExploreData.CHALLENGE.objectId -> when (typeClick) {
                TypeExploreClick.FilterTypeLoved.type -> ExploreAllListFragmentInitApiLovedChallenges(this).invoke()
                else -> ExploreAllListFragmentInitApiAllChallenges(this).invoke()
            }
            ObjectTypeExploreData.PROMOTION.objectId -> when (typeClick) {
                TypeExploreClick.FilterTypeTrending.type -> TrendingPromotionLoader(this).invoke()
                TypeExploreClick.FilterTypeCalendar.type -> WeekPromotionLoader(this).invoke()
                TypeExploreClick.FilterTypeNearby.type -> NearbyPromotionLoader(this).invoke()
                TypeExploreClick.FilterTypeLoved.type -> LovedPromotionLoader(this).invoke()
                else -> AllPromotionLoader(this).invoke()
            }
            ObjectTypeExploreData.MERCHANT.objectId -> when (typeClick) {
                TypeExploreClick.FilterTypeNearby.type -> NearbyPartnerLoader(this).invoke()
                TypeExploreClick.FilterTypeFollowing.type -> FollowingPartnerLoader(this).invoke()
                else -> AllPartnerLoader(this).invoke()
            }
            else -> {
                FavoriteLocationLoader(this).invoke()
                NearbyMapLoader(this).invoke()
            }
        }
        // This `when` has no else branch, so the map section requests no categories.
        when (objId) {
            ObjectTypeExploreData.EVENT.objectId -> presenter.pPerformServerGetListCategory()
            ObjectTypeExploreData.CHALLENGE.objectId -> presenter.pPerformServerGetListChallengeCategory()
            ObjectTypeExploreData.PROMOTION.objectId -> presenter.pPerformServerGetListPromotionCategory()
            ObjectTypeExploreData.MERCHANT.objectId -> presenter.pPerformServerGetListCategoryPartner()
        }
    }

    //region list
    internal fun initListExploreAdapter(apiLogic: String) {
        // Recorded before binding so other code can tell which endpoint feeds the visible list.
        latestApiLogic = apiLogic
        adapterGeneral = ListALLExploreAdapter(listGeneral, ActionHandler(this))
        // The map frame and the list are never shown together; initMapChildsView does the reverse
        // swap.
        requireView().findViewById<FrameLayout>(R.id.flMapAllList)?.toGone()
        requireView().findViewById<RecyclerView>(R.id.rvAllList)?.apply {
            toVisible()
            layoutManager = LinearLayoutManager(context)
            adapter = adapterGeneral
            // Rebinding without clearing would stack several scroll listeners, and each of them
            // would request the same next page.
            clearOnScrollListeners()
            // The listener carries the endpoint key, so the pages it loads go to the same list
            // that is bound here.
            addOnScrollListener(LoadMoreScrollListener(this, this@ExploreAllListFragment, apiLogic))
        }
    }

    internal fun initPartnerExploreAdapter() {
        // Partner lists record the all-partners key, and their pages are loaded by
        // PartnerExploreScrollListener instead of LoadMoreScrollListener.
        latestApiLogic = "ENDPOINT_SERVER_GET_LIST_ALL_PARTNER"
        adapterPartner = ListPartnerExploreAdapter(listPartner, ActionHandler(this))
        requireView().findViewById<FrameLayout>(R.id.flMapAllList)?.toGone()
        requireView().findViewById<RecyclerView>(R.id.rvAllList)?.apply {
            toVisible()
            layoutManager = LinearLayoutManager(context)
            adapter = adapterPartner
            clearOnScrollListeners()
            addOnScrollListener(PartnerExploreScrollListener(this, this@ExploreAllListFragment))
        }
    }

    /**
     * Asks for the next page only when a pagination entry exists and pages remain. For example,
     * current 2 of total 5 requests page 3, while 5 of 5 requests nothing. With no entry nothing
     * is requested, so the first page has to come from the loaders.
     */
    internal fun loadMoreListData(apiLogic: String) {
        mapPagination[apiLogic]?.let {
            if (it.current_page < it.total_page) {
                requestApiLogic(apiLogic, it.current_page + 1)
            }
        }
    }

    /**
     * count is the page number. Keys not listed here are ignored.
     */
    internal fun requestApiLogic(apiLogic: String, count: Int) {
        // Used by the branches that call the presenter directly; the other branches build their
        // own parameters inside the callApi helpers.
        val param = ExploreFilterRequest.ExploreFilterParam(categoryId, currentSearch, count)
        when (apiLogic) {
            "ENDPOINT_SERVER_GET_ALL_LIST_EVENT_EXPLORE" -> callApiGetListAllEvent(count, categoryId)
            "ENDPOINT_SERVER_GET_LIST_EVENT_EXPLORE_TRENDING" -> callApiGetListEventTrending(count, currentSearch, categoryId)
            "ENDPOINT_SERVER_GET_LIST_EVENT_EXPLORE_CALENDAR" -> callApiGetListCalendarEvent(count, selectedTime)
            "ENDPOINT_SERVER_GET_LIST_EVENT_EXPLORE_LOVED" -> callApiGetListEventLoved(count, currentSearch, categoryId)
            "ENDPOINT_SERVER_GET_ALL_LIST_CHALLENGE_EXPLORE" -> presenter.pPerformServerGetAllListChallenge(param)
            "ENDPOINT_SERVER_GET_LIST_CHALLENGE_EXPLORE_TRENDING" -> presenter.pPerformServerGetListChallengeTrending(param)
            "ENDPOINT_SERVER_GET_LIST_CHALLENGE_EXPLORE_CALENDAR" -> presenter.pPerformServerGetCalendarListChallenge(param)
            "ENDPOINT_SERVER_GET_LIST_CHALLENGE_EXPLORE_LOVED" -> callApiGetListChallengeLoved(count, currentSearch, categoryId)
            "ENDPOINT_SERVER_GET_ALL_LIST_PROMOTION_EXPLORE" -> presenter.pPerformServerGetListAllPromotion(param)
            "ENDPOINT_SERVER_GET_LIST_PROMOTION_EXPLORE_TRENDING" -> callApiGetListPromotionTrending(count, currentSearch, categoryId)
            "ENDPOINT_SERVER_GET_LIST_PROMOTION_EXPLORE_CALENDAR" -> callApiGetListCalendarPromotion(count, selectedTime)
            "ENDPOINT_SERVER_GET_LIST_PROMOTION_EXPLORE_LOVED" -> callApiGetListPromotionLoved(count, currentSearch, categoryId)
            "ENDPOINT_SERVER_GET_LIST_ALL_PARTNER" -> callApiGetAllListPartner(count, currentSearch, categoryId)
            "ENDPOINT_SERVER_GET_LIST_ALL_PARTNER_FOLLOWING" -> callApiGetListPartnerFollowing(count, currentSearch, categoryId)
        }
    }

    /**
     * Takes its search text from currentSearch, while the helpers below it receive the search as
     * an argument.
     */
    internal fun callApiGetListAllEvent(page: Int, category: String?) {
        presenter.pPerformServerGetListAllEvent(ExploreFilterRequest.ExploreFilterParam(category, currentSearch, page))
    }

    internal fun callApiGetListEventTrending(page: Int, search: String, category: String?) {
        presenter.pPerformServerGetListTrending(ExploreFilterRequest.ExploreFilterParam(category, search, page))
    }

    internal fun callApiGetListEventLoved(page: Int, search: String, category: String?) {
        presenter.pPerformServerGetListLovedEvent(ExploreFilterRequest.ExploreFilterParam(category, search, page))
    }

    /**
     * Calendar requests carry only the page and the week-start seconds; search and category are
     * not sent.
     */
    internal fun callApiGetListCalendarEvent(page: Int, time: Long) {
        presenter.pPerformServerGetListCalendar(page, time)
    }

    /** weekIndex is the week's offset from the selected week; it comes back with the result. */
    internal fun callApiGetListEventInWeek(time: Long, weekIndex: Int) {
        presenter.pPerformServerGetListEventDaysCalendar(time, weekIndex)
    }

    /**
     * Only the page is set; category and search keep ExploreFilterParam's defaults.
     */
    internal fun callApiGetListAllChallenge(page: Int) {
        presenter.pPerformServerGetAllListChallenge(ExploreFilterRequest.ExploreFilterParam(page = page))
    }

    internal fun callApiGetListChallengeLoved(page: Int, search: String, category: String?) {
        presenter.pPerformServerGetListLovedChallenge(ExploreFilterRequest.ExploreFilterParam(category, search, page))
    }

    internal fun callApiGetListPromotionTrending(page: Int, search: String, category: String?) {
        presenter.pPerformServerGetListPromotionTrending(ExploreFilterRequest.ExploreFilterParam(category, search, page))
    }

    internal fun callApiGetListPromotionLoved(page: Int, search: String, category: String?) {
        presenter.pPerformServerGetListLovedPromotion(ExploreFilterRequest.ExploreFilterParam(category, search, page))
    }

    /**
     * Asks for promotions in the week that starts at time, given in seconds like selectedTime.
     */
    internal fun callApiGetListPromotionInWeek(time: Long) {
        presenter.pPerformServerGetListPromotionDaysCalendar(time)
    }

    internal fun callApiGetListCalendarPromotion(page: Int, time: Long) {
        presenter.pPerformServerGetListCalendarPromotion(page, time)
    }

    internal fun callApiGetAllListPartner(page: Int, search: String, category: String?) {
        presenter.pPerformServerGetAllListPartner(ExploreFilterRequest.ExploreFilterParam(category, search, page))
    }

    internal fun callApiGetListPartnerFollowing(page: Int, search: String, category: String?) {
        presenter.pPerformServerGetListPartnerFollowing(ExploreFilterRequest.ExploreFilterParam(category, search, page))
    }

    /**
     * The nearby requests read lastCurrent when they are called, so lastCurrent has to be updated
     * first to search around another point.
     */
    internal fun callApiGetListNearbyEvent() {
        presenter.pPerformServerGetExploreListNearbyOnMap(ExploreNearbyRequest.ExploreNearbyParam(lastCurrent.lat, lastCurrent.lon))
    }

    internal fun callApiGetListPromotionNearby() {
        presenter.pPerformServerGetExploreListPromotionNearbyOnMap(ExploreNearbyRequest.ExploreNearbyParam(lastCurrent.lat, lastCurrent.lon))
    }

    internal fun callApiGetListPartnerNearby() {
        presenter.pPerformServerGetExploreListPartnerNearbyOnMap(ExploreNearbyRequest.ExploreNearbyParam(lastCurrent.lat, lastCurrent.lon))
    }

    /**
     * Reloads the favorite places; it runs the same loader that initApi uses for the map section.
     */
    internal fun requestFavoriteLocationApi() {
        FavoriteLocationLoader(this).invoke()
    }
    //endregion

    //region api callback
    override fun getDataAllListEventExplore(allEventExploreResponse: AllEventExploreResponse) {
        // If the response has no data or no list, nothing changes and the current items stay on
        // screen.
        allEventExploreResponse.data?.list?.let { vRefreshGeneralData("ENDPOINT_SERVER_GET_ALL_LIST_EVENT_EXPLORE", it) }
    }

    /**
     * Forwards the payload to the two-argument vRefreshApiResponse under the trending promotion
     * key, which updates both the tags and the list.
     */
    override fun refreshListPromotionTrending(response: ExplorePromotionResponse) {
        response.data?.let { vRefreshApiResponse("ENDPOINT_SERVER_GET_LIST_PROMOTION_EXPLORE_TRENDING", it) }
    }

    /**
     * Store this before the matching list arrives, because the page number kept here decides
     * whether that list replaces the shown items or is added to them.
     */
    override fun vRefreshPagination(method: String, pagination: Pagination) {
        mapPagination[method] = pagination
    }

    /** A page above 1 appends to the shown list; page 1 (or no pagination) replaces it. */
    private fun isFirstPage(method: String): Boolean = (mapPagination[method]?.current_page ?: 1) <= 1

    /**
     * Payloads of a different type fail the `as?` cast and are dropped without an error. Keys not
     * listed here are ignored.
     */
    override fun vRefreshApiResponse(method: String, result: Any?) {
        when (method) {
            "ENDPOINT_SERVER_GET_LIST_EVENT_EXPLORE_TRENDING" -> (result as? ChildEventExploreResponse)?.let {
                // The tags are refreshed before the list so both come from the same response.
                refreshTagTrending(it.keywords)
                vRefreshGeneralData(method, it.list)
            }
            "ENDPOINT_SERVER_GET_LIST_PROMOTION_EXPLORE_TRENDING" -> (result as? ExplorePromotionResponseData)?.let {
                refreshTagTrending(it.keywords)
                vRefreshGeneralData(method, it.listPromotion)
            }
        }
    }

    /**
     * A challenge accepted from this screen opens at once by its uuid. Every other key goes to the
     * two-argument overload, and options is ignored.
     */
    override fun vRefreshApiResponse(method: String, result: Any?, options: Any?) {
        if (method == "ENDPOINT_SERVER_POST_ACCEPT_CHALLENGES_CHALLENGES") {
            (result as? ChallengeData)?.uuid?.let { vOpenChallengeFromExplore(it) }
        } else {
            vRefreshApiResponse(method, result)
        }
    }

    private fun refreshTagTrending(keywords: List<String>) {
        // Tags are filled only once, so keywords from later pages or later responses do not change
        // the row.
        if (listTagTrending.isNotEmpty()) return
        // Each keyword starts selected if it is already in keyWords.
        listTagTrending.addAll(keywords.map { ListTagTrending.ItemTagTrendingExplore(it, keyWords.contains(it)) })
        adapterTagTrending?.notifyDataSetChanged()
        // The row is shown when keywords arrive; an empty keyword list leaves it as it was.
        if (keywords.isNotEmpty()) requireView().findViewById<RecyclerView>(R.id.rvTagTrending)?.toVisible()
    }

    /**
     * Dispatches on the endpoint key. filterIsInstance drops items of the wrong type, so a list of
     * the wrong kind becomes empty and then shows the empty placeholder.
     */
    override fun <T> vRefreshGeneralData(method: String, list: List<T>, vararg options: Any?) {
        when (method) {
            "ENDPOINT_SERVER_GET_ALL_LIST_EVENT_EXPLORE", "ENDPOINT_SERVER_GET_LIST_EVENT_EXPLORE_TRENDING",
            "ENDPOINT_SERVER_GET_LIST_EVENT_EXPLORE_LOVED", "ENDPOINT_SERVER_GET_LIST_EVENT_EXPLORE_CALENDAR" ->
                refreshGeneralList(method, list.filterIsInstance<ChildExploreEventData>().map { ListGeneralListExplore.ItemAllListExplore(it) })
            "ENDPOINT_SERVER_GET_ALL_LIST_CHALLENGE_EXPLORE", "ENDPOINT_SERVER_GET_LIST_CHALLENGE_EXPLORE_TRENDING",
            "ENDPOINT_SERVER_GET_LIST_CHALLENGE_EXPLORE_LOVED", "ENDPOINT_SERVER_GET_LIST_CHALLENGE_EXPLORE_CALENDAR" ->
                refreshGeneralList(method, list.filterIsInstance<ChildExploreChallengeData>().map { ListGeneralListExplore.ItemAllListChallengeExplore(it) })
            "ENDPOINT_SERVER_GET_ALL_LIST_PROMOTION_EXPLORE", "ENDPOINT_SERVER_GET_LIST_PROMOTION_EXPLORE_TRENDING",
            "ENDPOINT_SERVER_GET_LIST_PROMOTION_EXPLORE_LOVED", "ENDPOINT_SERVER_GET_LIST_PROMOTION_EXPLORE_CALENDAR" ->
                refreshGeneralList(method, list.filterIsInstance<ChildExplorePromotionData>().map { ListGeneralListExplore.ItemAllListPromotionExplore(it) })
            "ENDPOINT_SERVER_GET_LIST_ALL_PARTNER", "ENDPOINT_SERVER_GET_LIST_ALL_PARTNER_FOLLOWING" -> {
                // Same paging rule as refreshGeneralList: page 1 replaces the partners and later
                // pages are added after them.
                if (isFirstPage(method)) listPartner.clear()
                listPartner.addAll(list.filterIsInstance<PartnerExploreData>().map { ListMerchantExplore.ItemMerchantExplore(it) })
                // ItemEmpty is added only when nothing at all remains, so the partner list is
                // never shown blank.
                if (listPartner.isEmpty()) listPartner.add(ListMerchantExplore.ItemEmpty())
                adapterPartner?.notifyDataSetChanged()
            }
            "ENDPOINT_SERVER_GET_LIST_CATEGORY_FILTER", "ENDPOINT_SERVER_GET_LIST_CATEGORY_FILTER_PROMOTION",
            "ENDPOINT_SERVER_GET_LIST_CATEGORY_FILTER_CHALLENGE", "ENDPOINT_SERVER_GET_LIST_CATEGORY_FILTER_PARTNER" -> {
                // Categories are replaced as a whole, and the filter view gets a fresh adapter
                // over the new list.
                listCategory.clear()
                listCategory.addAll(list.filterIsInstance<CategoryFilter>().map { ListCategoryFilterExplore.ItemCategoryFilter(it) })
                requireView().findViewById<CustomLayoutViewMainFilterExplore>(R.id.customLayoutFilter)
                    ?.initAdapterCategory(listCategory, ActionHandler(this))
            }
            "ENDPOINT_SERVER_GET_LIST_EVENT_EXPLORE_NEARBY", "ENDPOINT_SERVER_GET_LIST_ALL_NEARBY_ON_MAP",
            "ENDPOINT_SERVER_GET_LIST_PROMOTION_EXPLORE_NEARBY", "ENDPOINT_SERVER_GET_LIST_PARTNER_EXPLORE_NEARBY" -> {
                // Old markers are removed before new ones are drawn. Favorite markers are also
                // kept in listMarker, so they are removed too.
                listMarker.forEach { it.remove() }
                listMarker.clear()
                // Each item loads in its own IO coroutine, so markers appear in the order their
                // images finish, not in list order.
                list.filterIsInstance<ChildExploreNearbyData>().forEach { item ->
                    autoDisposeScope.launch(Dispatchers.IO) {
                        // An item with no image, or whose image cannot be loaded, gets no marker.
                        val thumb = item.image?.let { runCatching { loadMarkerBitmap(URL(it)) }.getOrNull() }
                        // Marker drawing moves back to the main thread because the map may only be
                        // changed there.
                        withContext(Dispatchers.Main) { thumb?.let { renderMarkerOnMap(item, it) } }
                    }
                }
            }
            "ENDPOINT_SERVER_GET_LIST_FAVORITE_PLACES", "ENDPOINT_SERVER_DELETE_REMOVE_FAVORITE_PLACES" -> {
                // Both the load response and the delete response carry the list of favorites, so
                // both refresh the add-favorite view and draw a rose marker for each favorite.
                val favorites = list.filterIsInstance<ChildFavoriteLocationData>()
                requireView().findViewById<CustomAddFavoriteLocationView>(R.id.viewAddFavoriteLocation)?.apply {
                    toVisible()
                    updateAddFavoriteLocation(favorites)
                }
                favorites.forEach { renderFavoriteMarkerOnMap(it) }
            }
            "ENDPOINT_SERVER_GET_SEARCH_LOCATION_PLACE" -> {
                // The results are shown together with a Location built from lastCurrent, which
                // serves as the reference point.
                requireView().findViewById<CustomSearchFavoriteLocationView>(R.id.viewSearchLocationFavorite)
                    ?.updateSearchPlaceLocation(list.filterIsInstance<ChildSearchPlaceLocationData>(),
                        Location("").apply { latitude = lastCurrent.lat; longitude = lastCurrent.lon })
            }
        }
    }

    /**
     * With page size 10, page 1 gives 10 rows and page 2 adds 10 more for 20. A page-1 answer with
     * no items gives a single ItemEmpty row.
     */
    private fun refreshGeneralList(method: String, items: List<ListGeneralListExplore>) {
        if (isFirstPage(method)) listGeneral.clear()
        listGeneral.addAll(items)
        if (listGeneral.isEmpty()) listGeneral.add(ListGeneralListExplore.ItemEmpty())
        adapterGeneral?.notifyDataSetChanged()
    }

    /**
     * Only the add-favorite answer is handled. Its bytes are decompressed with CommonStringUtils
     * and parsed by Gson; if parsing gives null, nothing happens.
     */
    override fun vOnCallApiSuccess(method: String, message: ByteArray?) {
        if (method == "ENDPOINT_SERVER_DELETE_ADD_NEW_FAVORITE_PLACES") {
            message?.let {
                Gson().fromJson(CommonStringUtils.decompress(it), ChildFavoriteLocationData::class.java)?.let { data ->
                    requireView().findViewById<CustomAddFavoriteLocationView>(R.id.viewAddFavoriteLocation)?.addNewFavoriteLocation(data)
                    // The new place is added to the add-favorite view and gets a rose marker
                    // without reloading the whole list.
                    renderFavoriteMarkerOnMap(data)
                }
            }
        }
    }
    //endregion

    //region map
    internal fun initMapChildsView() {
        // Swaps the list for the map frame; the map itself is created only after the permission
        // check.
        requireView().findViewById<RecyclerView>(R.id.rvAllList)?.toGone()
        requireView().findViewById<FrameLayout>(R.id.flMapAllList)?.toVisible()
        checkPermissionLocationMap()
    }

    internal fun checkPermissionLocationMap() {
        // The map fragment is created only after ACCESS_FINE_LOCATION is granted. A refusal goes
        // to CheckPermissionLocationMapLogger and no map is created.
        askPermission("android.permission.ACCESS_FINE_LOCATION") {
            val mapFragment = SupportMapFragment.newInstance()
            // commitAllowingStateLoss lets the replace run even after the fragment state has been
            // saved, at the cost of losing it if that state is later restored.
            childFragmentManager.beginTransaction().replace(R.id.flMapAllList, mapFragment).commitAllowingStateLoss()
            // The map arrives later in onMapReady; the marker helpers do nothing until then.
            mapFragment.getMapAsync(this@ExploreAllListFragment)
        }?.onDeclined(CheckPermissionLocationMapLogger)
    }

    /**
     * Stores the map, sets up the click handlers, centres the camera on lastCurrent, and adds the
     * avatar marker when an avatar URL is known.
     */
    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        map.setOnMarkerClickListener { marker ->
            marker.showInfoWindow()
            // Returning true consumes the tap, so the map's default reaction does not run and only
            // the info window is shown.
            true
        }
        // Tapping an info window opens the detail screen that matches the tag's type. Markers
        // without a ChildExploreNearbyData tag, such as favorites, do nothing.
        map.setOnInfoWindowClickListener { marker ->
            (marker.tag as? ChildExploreNearbyData)?.uuid?.let { id ->
                when ((marker.tag as ChildExploreNearbyData).type) {
                    ObjectTypeExploreData.EVENT.objectType -> vOpenExploreEventFragment(id)
                    ObjectTypeExploreData.PROMOTION.objectType -> vOpenExploreDealDetail(id)
                    ObjectTypeExploreData.CHALLENGE.objectType -> vOpenChallengeFromExplore(id)
                    ObjectTypeExploreData.MERCHANT.objectType -> vOpenExploreMerchantFragment(id)
                }
            }
        }
        moveMapToLocation(LatLng(lastCurrent.lat, lastCurrent.lon))
        // The avatar marker is drawn only when currentUserAvatar is set and not empty. The image
        // is downloaded on IO and drawn on the main thread, and a failed download means no marker.
        AppConstants.currentUserAvatar?.takeIf { it.isNotEmpty() }?.let { avatar ->
            autoDisposeScope.launch(Dispatchers.IO) {
                val thumb = runCatching { currentLocationBitmap(this@ExploreAllListFragment, URL(avatar)) }.getOrNull()
                withContext(Dispatchers.Main) { thumb?.let { addCurrentLocationMarkerAndCircles(map, this@ExploreAllListFragment, it) } }
            }
        }
    }

    /**
     * Animates to a fixed zoom of 14 around the given point; nothing happens while googleMap is
     * null.
     */
    internal fun moveMapToLocation(location: LatLng) {
        googleMap?.animateCamera(
            CameraUpdateFactory.newCameraPosition(CameraPosition.Builder().target(location).zoom(14f).build())
        )
    }

    /**
     * A missing latitude or longitude is replaced by 0.0. The marker is kept in listMarker, so the
     * next nearby result removes it.
     */
    internal fun renderFavoriteMarkerOnMap(loc: ChildFavoriteLocationData) {
        googleMap?.addMarker(
            MarkerOptions().title(loc.name)
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ROSE))
                .position(LatLng(loc.lat ?: 0.0, loc.lon ?: 0.0))
        )?.let { listMarker.add(it) }
    }

    /** Downloads an image for a marker; null when it cannot be read. Not for the main thread. */
    internal fun toBitmap(url: URL): Bitmap? = try {
        // use closes the stream even when decoding fails; decodeStream returns null for data it
        // cannot decode.
        url.openStream().use { BitmapFactory.decodeStream(it) }
    } catch (e: Exception) {
        null
    }

    internal fun createDrawableFromView(thumb: Bitmap): Bitmap = createDrawableFromView(true, thumb)

    /** Draws the thumbnail as a marker icon; a round one unless isCircle is false. */
    internal fun createDrawableFromView(isCircle: Boolean, thumb: Bitmap): Bitmap {
        // The icon is square, with a side equal to the _40sdp dimension in pixels.
        val size = resources.getDimensionPixelSize(R.dimen._40sdp)
        val scaled = Bitmap.createScaledBitmap(thumb, size, size, true)
        if (!isCircle) return scaled
        val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(output)
        val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG)
        // The circle is drawn first as a mask. SRC_IN then keeps only the thumbnail pixels that
        // fall inside it, giving a round icon with transparent corners.
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
        paint.xfermode = android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(scaled, 0f, 0f, paint)
        return output
    }

    /** Horizontal anchor of a marker's info window: longer names centre further right. */
    internal fun getAnchorViaLength(length: Int): Float = if (length > 20) 0.5f + (length - 20) * 0.01f else 0.5f
    //endregion

    //region actions
    override fun doingActionClick(callback: CallBackData?, action: ActionClick?) {
        // Every adapter and custom-view click ends up here and is handled by
        // DoingActionClickLambda.
        DoingActionClickLambda(callback, action, this).invoke()
    }

    internal fun toggleFilterCategory(view: CustomLayoutViewMainFilterExplore?, container: ConstraintLayout?, isOpen: Boolean, duration: Int) {
        // When opening, the view becomes visible as the fade starts so the fade-in is seen. When
        // closing, it is hidden only after the fade-out has played.
        view?.animate()?.alpha(if (isOpen) 1f else 0f)?.setDuration(duration.toLong())?.withStartAction {
            if (isOpen) view.toVisible()
        }?.withEndAction {
            if (!isOpen) view.toGone()
        }?.start()
        // Asks the container to lay out again so it follows the panel's new state.
        container?.requestLayout()
    }

    /**
     * Choice index 0 confirms and asks the presenter to delete the place; any other choice does
     * nothing. The list refreshes when the delete answer reaches vRefreshGeneralData.
     */
    internal fun displayDialogRemoveFavoritePlace(id: String) {
        (activity as? CoreActivity)?.showCustomDialog(getString(R.string.lb_notification), getString(R.string.lb_desc_dialog_remove_favorite_place_name)) { index: Int ->
            if (index == 0) {
                presenter.pPerformServerDeleteFavoriteLocation(ModifiedFavoriteRequest.ModifiedFavoriteParam(id))
            }
        }
    }

    /**
     * The dialog shows the address as its message; choice 0 saves the place.
     */
    internal fun displayDialogAddFavoritePlace(data: PersonalHomeSearchData) {
        (activity as? CoreActivity)?.showCustomDialog(getString(R.string.lb_add_new_favorite_map), data.address) { index: Int ->
            if (index == 0) {
                // A missing address becomes an empty name, and missing coordinates become 0.0. The
                // same values are also placed in a ChildFavoriteLocationData sent with the
                // request.
                val name = data.address.orEmpty()
                val lat = data.latitude ?: 0.0
                val lon = data.longitude ?: 0.0
                presenter.pPerformServerPostAddNewFavoriteLocation(
                    ModifiedFavoriteRequest.AddNewFavoriteParam(name, lat, lon, ChildFavoriteLocationData(name = name, lat = lat, lon = lon))
                )
                // The search view is hidden once a place has been chosen to save.
                requireView().findViewById<CustomSearchFavoriteLocationView>(R.id.viewSearchLocationFavorite)?.toGone()
            }
        }
    }

    /**
     * Uses the plain confirm text unless the challenge has a positive duration. In that case it
     * uses the warning text, with "xxx" replaced by the duration formatted by
     * CommonUtils.getMinutesFromSecondStr.
     */
    internal fun displayDialogConfirmAcceptChallenge(data: ChallengeData) {
        context?.let { ctx ->
            var lbConfirm = ctx.resources.getString(R.string.lb_confirm_accept_challenge)
            if (data.duration > 0) {
                lbConfirm = ctx.resources.getString(R.string.lb_warning_finish_challenge)
                    .replace("xxx", CommonUtils.getMinutesFromSecondStr(data.duration.toDouble(), ctx), false)
            }
            // The view is set before show and the texts are filled right after, which works
            // because they are changed directly on the inflated view.
            BottomSheetDialog(ctx).apply {
                this@ExploreAllListFragment.layoutInflater.inflate(R.layout.layout_bottom_sheet_confirm_accept_challenge, null)?.let { idView ->
                    setContentView(idView)
                    show()
                    setDismissWithAnimation(true)
                    // FROM_HTML_MODE_LEGACY lets the resource text carry simple markup.
                    idView.findViewById<AppCompatTextView?>(R.id.lbTitle1)?.text = Html.fromHtml(lbConfirm, Html.FROM_HTML_MODE_LEGACY)
                    idView.findViewById<CustomItemMenuProfile?>(R.id.cipAction1)
                        ?.defineActionClickItemMenuProfile(ConfirmAcceptChallengeAction(this, this@ExploreAllListFragment, data))
                    idView.findViewById<CustomItemMenuProfile?>(R.id.cipCancel)
                        ?.defineActionClickItemMenuProfile(DismissDialogAction(this))
                }
            }
        }
    }

    /**
     * checkConditionAcceptChallenge gets four helpers that fill the three condition lines, their
     * buttons and the accept button's state for this challenge.
     */
    internal fun displayConditionAcceptChallenge(data: ChallengeData) {
        context?.let { ctx ->
            BottomSheetDialog(ctx).apply {
                this@ExploreAllListFragment.layoutInflater.inflate(R.layout.layout_bottom_sheet_confirm_condition_accept_challenge, null)?.let { idView ->
                    setContentView(idView)
                    show()
                    setDismissWithAnimation(true)
                    val btnAction1 = idView.findViewById<AppCompatTextView?>(R.id.btnAction1)
                    val btnAction2 = idView.findViewById<AppCompatTextView?>(R.id.btnAction2)
                    val btnAction3 = idView.findViewById<AppCompatTextView?>(R.id.btnAction3)
                    val cipAction1 = idView.findViewById<Button>(R.id.cipAction1)
                    // The helpers receive views that may be null, because findViewById returns
                    // null for ids missing from the layout.
                    data.checkConditionAcceptChallenge(
                        ConditionAcceptChallengeTitle1(idView.findViewById(R.id.lbTitle1), ctx, btnAction1, data),
                        ConditionAcceptChallengeTitle2(idView.findViewById(R.id.lbTitle2), btnAction2),
                        ConditionAcceptChallengeTitle3(idView.findViewById(R.id.lbTitle3), btnAction3),
                        ConditionAcceptChallengeStatus1(cipAction1)
                    )
                    // Proceeding closes this sheet and opens the confirm sheet for the same
                    // challenge, so only one sheet is shown at a time.
                    cipAction1?.setOnClickListener {
                        dismiss()
                        displayDialogConfirmAcceptChallenge(data)
                    }
                    // The first two condition buttons only close the sheet.
                    btnAction1?.setOnClickListener { dismiss() }
                    btnAction2?.setOnClickListener { dismiss() }
                    // The third condition button closes the sheet and starts phone verification.
                    btnAction3?.setOnClickListener {
                        dismiss()
                        vRequestVerifyPhone()
                    }
                    idView.findViewById<CustomTouchableView?>(R.id.cipCancel)?.setOnClickListener(View.OnClickListener {
                        // The cancel view's action is handled by ConditionAcceptChallengeDismiss
                        // with this sheet.
                        ConditionAcceptChallengeDismiss(this).invoke()
                    })
                }
            }
        }
    }
    //endregion
}
