/*
 * Drives the explore list screen's network calls and routes each result back to its view. Every
 * request method registers an endpoint key with initApi. The lambda it passes receives that key
 * and the interactor, and hands the interactor's call to runApi, sometimes with an extra options
 * value. Results come back through executeResponse. It first calls the base presenter's handler,
 * then picks a branch by the same key string, casts the response and pushes pagination and list
 * data to the view. The key given to initApi and the branch label must match character for
 * character, because a key with no label reaches no branch here.
 */
package app.deli.com.snapble.ui.main.explore_all_list.presenter

import app.deli.com.snapble.data.network.param.explore.ExploreFilterRequest
import app.deli.com.snapble.data.network.param.explore.ExploreNearbyRequest
import app.deli.com.snapble.data.network.response.challenges.ChallengeResponse
import app.deli.com.snapble.data.network.response.explore.ExploreChallengeResponse
import app.deli.com.snapble.data.network.response.explore.ExploreNearbyResponse
import app.deli.com.snapble.data.network.response.explore.ExplorePromotionResponse
import app.deli.com.snapble.data.network.response.home.TypeSearchingResponse
import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main.explore_all_list.contract.IExploreAllListContract
import app.deli.com.snapble.ui.main.explore_all_list.data.AllEventDaysExploreResponse
import app.deli.com.snapble.ui.main.explore_all_list.data.AllEventExploreResponse
import app.deli.com.snapble.ui.main.explore_all_list.data.CategoryFilterResponse
import app.deli.com.snapble.ui.main.explore_all_list.data.ChildFavoriteLocationData
import app.deli.com.snapble.ui.main.explore_all_list.data.FavoriteLocationResponse
import app.deli.com.snapble.ui.main.explore_all_list.data.PartnerExploreResponse
import app.deli.com.snapble.ui.main.explore_all_list.param.ModifiedFavoriteRequest
import app.deli.com.snapble.ui.main.explore_all_list.view.IExploreAllListFragment
import app.deli.com.snapble.util.CommonStringUtils
import app.deli.com.snapble.util.SchedulerProvider

import com.google.gson.Gson

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class ExploreAllListPresenter<V : IExploreAllListFragment, I : IExploreAllListContract> @Inject constructor(
    contract: I,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : CorePresenter<V, I>(contract, schedulerProvider, compositeDisposable), IExploreAllListPresenter<V, I> {

    override fun pPerformServerGetListAllEvent(param: ExploreFilterRequest.ExploreFilterParam) {
        // Asks for the filtered list of all events. Its response branch reports pagination when
        // present, then sends the data's list to vRefreshGeneralData.
        initApi("ENDPOINT_SERVER_GET_ALL_LIST_EVENT_EXPLORE") { method: String, interactor: I -> runApi(method, interactor.iPerformServerGetListAllEvent(param)) }
    }

    override fun pPerformServerGetListTrending(param: ExploreFilterRequest.ExploreFilterParam) {
        // Trending events return the same response type as the all-events list. Their branch,
        // however, hands the whole data object to vRefreshApiResponse instead of only its list.
        initApi("ENDPOINT_SERVER_GET_LIST_EVENT_EXPLORE_TRENDING") { method: String, interactor: I -> runApi(method, interactor.iPerformServerGetListTrendingEvent(param)) }
    }

    override fun pPerformServerGetListCategory() {
        // The event, promotion, challenge and partner category keys share one branch in
        // executeResponse, so all four must answer with CategoryFilterResponse. A null data or
        // list sends nothing to the view.
        initApi("ENDPOINT_SERVER_GET_LIST_CATEGORY_FILTER") { method: String, interactor: I -> runApi(method, interactor.iPerformServerGetListCategory()) }
    }

    override fun pPerformServerGetListCalendar(page: Int, time: Long) {
        // page and time are forwarded unchanged to the interactor. The response shares the
        // all-events type and reports pagination before the list.
        initApi("ENDPOINT_SERVER_GET_LIST_EVENT_EXPLORE_CALENDAR") { method: String, interactor: I -> runApi(method, interactor.iPerformServerGetListCalendarEvent(page, time)) }
    }

    override fun pPerformServerGetListLovedEvent(param: ExploreFilterRequest.ExploreFilterParam) {
        // Loved events pass no pagination to the view; only a non-null list is forwarded.
        initApi("ENDPOINT_SERVER_GET_LIST_EVENT_EXPLORE_LOVED") { method: String, interactor: I -> runApi(method, interactor.iPerformServerGetListLovedEvent(param)) }
    }

    override fun pPerformServerGetListLovedPromotion(param: ExploreFilterRequest.ExploreFilterParam) {
        // Like the all-promotions list, loved promotions send only a non-null listPromotion and no
        // pagination.
        initApi("ENDPOINT_SERVER_GET_LIST_PROMOTION_EXPLORE_LOVED") { method: String, interactor: I -> runApi(method, interactor.iPerformServerGetListLovedPromotion(param)) }
    }

    override fun pPerformServerGetListLovedChallenge(param: ExploreFilterRequest.ExploreFilterParam) {
        // Unlike loved events and loved promotions, loved challenges do forward pagination when
        // the response carries it.
        initApi("ENDPOINT_SERVER_GET_LIST_CHALLENGE_EXPLORE_LOVED") { method: String, interactor: I -> runApi(method, interactor.iPerformServerGetListLovedChallenge(param)) }
    }

    override fun pPerformServerGetListPromotionCategory() {
        initApi("ENDPOINT_SERVER_GET_LIST_CATEGORY_FILTER_PROMOTION") { method: String, interactor: I -> runApi(method, interactor.iPerformServerGetListPromotionCategory()) }
    }

    override fun pPerformServerGetListCategoryPartner() {
        initApi("ENDPOINT_SERVER_GET_LIST_CATEGORY_FILTER_PARTNER") { method: String, interactor: I -> runApi(method, interactor.iPerformServerGetListCategoryPartner()) }
    }

    override fun pPerformServerGetAllListPartner(param: ExploreFilterRequest.ExploreFilterParam) {
        // All partners and followed partners use branches of the same shape: a
        // PartnerExploreResponse, pagination first, then the list.
        initApi("ENDPOINT_SERVER_GET_LIST_ALL_PARTNER") { method: String, interactor: I -> runApi(method, interactor.iPerformServerGetAllListPartner(param)) }
    }

    override fun pPerformServerGetListPartnerFollowing(param: ExploreFilterRequest.ExploreFilterParam) {
        initApi("ENDPOINT_SERVER_GET_LIST_ALL_PARTNER_FOLLOWING") { method: String, interactor: I -> runApi(method, interactor.iPerformServerGetListPartnerFollowing(param)) }
    }

    override fun pPerformServerGetListAllPromotion(param: ExploreFilterRequest.ExploreFilterParam) {
        // This key reads GET_ALL_LIST while the trending key below reads GET_LIST, so copying one
        // to make the other breaks the match with its when label.
        initApi("ENDPOINT_SERVER_GET_ALL_LIST_PROMOTION_EXPLORE") { method: String, interactor: I -> runApi(method, interactor.iPerformServerGetAllListPromotion(param)) }
    }

    override fun pPerformServerGetListPromotionTrending(param: ExploreFilterRequest.ExploreFilterParam) {
        // Its branch uses a safe cast, so a response of another type is dropped instead of
        // throwing. Like trending events, it passes the whole data object to vRefreshApiResponse.
        initApi("ENDPOINT_SERVER_GET_LIST_PROMOTION_EXPLORE_TRENDING") { method: String, interactor: I -> runApi(method, interactor.iPerformServerGetListPromotionTrending(param)) }
    }

    override fun pPerformServerGetExploreListNearbyOnMap(request: ExploreNearbyRequest.ExploreNearbyParam) {
        // The event, promotion and partner nearby responses all read listNearby from
        // ExploreNearbyResponse and send pagination first.
        initApi("ENDPOINT_SERVER_GET_LIST_EVENT_EXPLORE_NEARBY") { method: String, interactor: I -> runApi(method, interactor.iPerformServerGetExploreListNearbyOnMap(request)) }
    }

    override fun pPerformServerGetAllListNearbyOnMap(request: ExploreNearbyRequest.ExploreNearbyParam) {
        // The all-nearby map request is the one nearby branch that never forwards pagination, only
        // listNearby.
        initApi("ENDPOINT_SERVER_GET_LIST_ALL_NEARBY_ON_MAP") { method: String, interactor: I -> runApi(method, interactor.iPerformServerGetAllListNearbyOnMap(request)) }
    }

    override fun pPerformServerGetExploreListPromotionNearbyOnMap(request: ExploreNearbyRequest.ExploreNearbyParam) {
        initApi("ENDPOINT_SERVER_GET_LIST_PROMOTION_EXPLORE_NEARBY") { method: String, interactor: I -> runApi(method, interactor.iPerformServerGetExploreListPromotionNearbyOnMap(request)) }
    }

    override fun pPerformServerGetExploreListPartnerNearbyOnMap(request: ExploreNearbyRequest.ExploreNearbyParam) {
        initApi("ENDPOINT_SERVER_GET_LIST_PARTNER_EXPLORE_NEARBY") { method: String, interactor: I -> runApi(method, interactor.iPerformServerGetExploreListPartnerNearbyOnMap(request)) }
    }

    /**
     * Dispatches a finished call by its endpoint key. The base presenter's handler is called
     * first, then at most one branch runs. Branches using as throw ClassCastException when the
     * response has another type, while those using as? skip quietly. Most branches report
     * pagination before the list, and a null data object means neither call is made.
     */
    override fun <T> executeResponse(method: String, response: T, options: Any?, isFromPush: Boolean?, vararg arr: String) {
        super.executeResponse(method, response, options, isFromPush, *arr)
        when(method) {
            "ENDPOINT_SERVER_GET_ALL_LIST_EVENT_EXPLORE" -> { (response as AllEventExploreResponse).apply {
                this.data?.apply {
                    // When pagination is null only the list is sent, so the view can receive rows
                    // with no page info.
                    this.pagination?.let { getView()?.vRefreshPagination(method, it) }
                    getView()?.vRefreshGeneralData(method, this.list)
                }
            } }
            "ENDPOINT_SERVER_GET_LIST_EVENT_EXPLORE_TRENDING" -> { (response as AllEventExploreResponse).apply {
                this.data?.apply {
                    this.pagination?.let { getView()?.vRefreshPagination(method, it) }
                    // Passes the data object itself rather than its list.
                    getView()?.vRefreshApiResponse(method, this)
                }
            } }
            "ENDPOINT_SERVER_GET_LIST_EVENT_EXPLORE_LOVED" -> { (response as AllEventExploreResponse).apply {
                // Only the list is null-checked here; any pagination in the response is ignored.
                this.data?.list?.apply {
                    getView()?.vRefreshGeneralData(method, this)
                }
            } }
            "ENDPOINT_SERVER_GET_LIST_EVENT_EXPLORE_CALENDAR" -> { (response as AllEventExploreResponse).apply {
                this.data?.apply {
                    this.pagination?.let { getView()?.vRefreshPagination(method, it) }
                    getView()?.vRefreshGeneralData(method, this.list)

                }
            } }
            "ENDPOINT_SERVER_GET_LIST_EVENT_DAYS_EXPLORE_CALENDAR", "ENDPOINT_SERVER_GET_LIST_PROMOTION_DAYS_EXPLORE_CALENDAR" -> { (response as? AllEventDaysExploreResponse)?.apply {
                this.data?.apply {
                    // `options` is passed on when it is an Int. For the event-days key it is the
                    // `type` that pPerformServerGetListEventDaysCalendar passes to runApi; the
                    // promotion-days key has none, so the list goes on alone.
                    val type = options as? Int
                    if (type != null) getView()?.vRefreshGeneralData(method, this.list, type) else getView()?.vRefreshGeneralData(method, this.list)
                }
            } }
            "ENDPOINT_SERVER_GET_LIST_CHALLENGE_EXPLORE_LOVED" -> { (response as ExploreChallengeResponse).apply {
                (this.data)?.apply {
                    this.pagination?.let { getView()?.vRefreshPagination(method, it) }
                    // Challenge responses keep their rows in listChallenge, not list, in every
                    // challenge branch below.
                    getView()?.vRefreshGeneralData(method, this.listChallenge)
                }
            } }
            "ENDPOINT_SERVER_GET_LIST_CHALLENGE_EXPLORE_TRENDING" -> { (response as ExploreChallengeResponse).apply {
                this.data?.apply {
                    this.pagination?.let { getView()?.vRefreshPagination(method, it) }
                    getView()?.vRefreshGeneralData(method, this.listChallenge)
                }
            } }
            "ENDPOINT_SERVER_GET_LIST_CHALLENGE_EXPLORE_CALENDAR" -> { (response as ExploreChallengeResponse).apply {
                this.data?.apply {
                    this.pagination?.let { getView()?.vRefreshPagination(method, it) }
                    getView()?.vRefreshGeneralData(method, this.listChallenge)
                }
                } }
            "ENDPOINT_SERVER_GET_ALL_LIST_CHALLENGE_EXPLORE" -> { (response as ExploreChallengeResponse).apply {
                this.data?.apply {
                    this.pagination?.let { getView()?.vRefreshPagination(method, it) }
                    getView()?.vRefreshGeneralData(method, this.listChallenge)
                }
            } }
            "ENDPOINT_SERVER_POST_ACCEPT_CHALLENGES_CHALLENGES" -> { (response as ChallengeResponse).apply {
                this.data?.challenge?.apply {
                    // The challenge and the caller's options are forwarded together, so whatever
                    // options runApi received for this key reaches the view unchanged.
                    getView()?.vRefreshApiResponse(method, this, options)
                }
            } }
            "ENDPOINT_SERVER_GET_LIST_PROMOTION_EXPLORE_TRENDING" -> { (response as? ExplorePromotionResponse)?.apply {
                this.data?.apply {
                    this.pagination?.let { getView()?.vRefreshPagination(method, it) }
                    getView()?.vRefreshApiResponse(method, this)
                }
            } }
            "ENDPOINT_SERVER_GET_ALL_LIST_PROMOTION_EXPLORE" -> { (response as ExplorePromotionResponse).apply {
                this.data?.apply {
                    // listPromotion is null-checked before the call. The calendar branch below
                    // passes listPromotion without that check.
                    this.listPromotion?.let { getView()?.vRefreshGeneralData(method, it) }
                }
            } }
            "ENDPOINT_SERVER_GET_LIST_PROMOTION_EXPLORE_LOVED" -> { (response as ExplorePromotionResponse).apply {
                this.data?.apply {
                    this.listPromotion?.let { getView()?.vRefreshGeneralData(method, it) }
                }
            } }
            "ENDPOINT_SERVER_GET_LIST_PROMOTION_EXPLORE_CALENDAR" -> { (response as ExplorePromotionResponse).apply {
                this.data?.apply {
                    this.pagination?.let { getView()?.vRefreshPagination(method, it) }
                    getView()?.vRefreshGeneralData(method, this.listPromotion)
                }
            } }
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_ALL" -> { (response as? TypeSearchingResponse)?.apply {
                this.data?.apply {
                    this.pagination?.let { getView()?.vRefreshPagination(method, it) }
                    // Search hits are read from results. The safe cast above means a differently
                    // typed response leaves the view untouched.
                    getView()?.vRefreshGeneralData(method, this.results)
                }
            } }
            "ENDPOINT_SERVER_GET_LIST_ALL_PARTNER" -> { (response as PartnerExploreResponse).apply {
                this.data?.apply {
                    this.pagination?.let { getView()?.vRefreshPagination(method, it) }
                    getView()?.vRefreshGeneralData(method, this.list)
                }
            } }
            "ENDPOINT_SERVER_GET_LIST_ALL_PARTNER_FOLLOWING" -> { (response as PartnerExploreResponse).apply {
                this.data?.apply {
                    this.pagination?.let { getView()?.vRefreshPagination(method, it) }
                    getView()?.vRefreshGeneralData(method, this.list)
                }
            } }
            "ENDPOINT_SERVER_GET_LIST_CATEGORY_FILTER", "ENDPOINT_SERVER_GET_LIST_CATEGORY_FILTER_PROMOTION", "ENDPOINT_SERVER_GET_LIST_CATEGORY_FILTER_CHALLENGE", "ENDPOINT_SERVER_GET_LIST_CATEGORY_FILTER_PARTNER" -> { (response as CategoryFilterResponse).apply {
                this.data?.apply {
                    this.list?.let { getView()?.vRefreshGeneralData(method, it) }
                }
            } }
            "ENDPOINT_SERVER_GET_LIST_PROMOTION_EXPLORE_NEARBY" -> { (response as ExploreNearbyResponse).apply {
                this.data?.apply {
                    this.pagination?.let { getView()?.vRefreshPagination(method, it) }
                    getView()?.vRefreshGeneralData(method, this.listNearby)
                }
            } }
            "ENDPOINT_SERVER_GET_LIST_EVENT_EXPLORE_NEARBY" -> { (response as ExploreNearbyResponse).apply {
                this.data?.apply {
                    this.pagination?.let { getView()?.vRefreshPagination(method, it) }
                    getView()?.vRefreshGeneralData(method, this.listNearby)
                }
            } }
            "ENDPOINT_SERVER_GET_LIST_ALL_NEARBY_ON_MAP" -> { (response as ExploreNearbyResponse).apply {
                this.data?.apply {
                    getView()?.vRefreshGeneralData(method, this.listNearby)
                }
            } }
            "ENDPOINT_SERVER_GET_LIST_PARTNER_EXPLORE_NEARBY" -> { (response as ExploreNearbyResponse).apply {
                this.data?.apply {
                    this.pagination?.let { getView()?.vRefreshPagination(method, it) }
                    getView()?.vRefreshGeneralData(method, this.listNearby)
                }
            } }
            "ENDPOINT_SERVER_GET_LIST_FAVORITE_PLACES" -> { (response as? FavoriteLocationResponse)?.apply {
                this.data?.apply {
                    this.list?.let { getView()?.vRefreshGeneralData(method, it) }
                }
            } }
            "ENDPOINT_SERVER_DELETE_ADD_NEW_FAVORITE_PLACES" -> { (response as? FavoriteLocationResponse)?.apply {
                // favoriteResponse keeps the outer response reachable, because inside run below,
                // this refers to the location data.
                val favoriteResponse = this
                // Attach the server-assigned id and pass the compressed JSON of the location to the view
                (options as? ChildFavoriteLocationData)?.run {
                    // The location object is changed in place. If the response has no data, _id is
                    // set to null.
                    this._id = favoriteResponse.data?._id
                    // The view receives the compressed serialized form, not the object, so
                    // rebuilding the location means reversing both the compression and the JSON
                    // step.
                    val bytes = CommonStringUtils.compress(Gson().toJson(this))
                    getView()?.vOnCallApiSuccess(method, bytes)
                }
                } }
            "ENDPOINT_SERVER_DELETE_REMOVE_FAVORITE_PLACES" -> { (response as? FavoriteLocationResponse)?.apply {
                // The removal reply is handled like the favorites list reply: only a non-null list
                // is forwarded.
                this.data?.apply {
                    this.list?.let { getView()?.vRefreshGeneralData(method, it) }
                }
            } }
        }
    }

    override fun pPerformServerGetListPromotionDaysCalendar(second: Long) {
        // Promotion days pass no options to runApi, so its branch falls through to the
        // two-argument vRefreshGeneralData.
        initApi("ENDPOINT_SERVER_GET_LIST_PROMOTION_DAYS_EXPLORE_CALENDAR") { method: String, interactor: I -> runApi(method, interactor.iPerformServerGetListPromotionDaysCalendar(second)) }
    }

    override fun pPerformServerGetListEventDaysCalendar(second: Long, type: Int) {
        // type travels as runApi's options and returns in executeResponse. For example, type 2
        // ends as vRefreshGeneralData(method, list, 2), while the second value goes only to the
        // interactor.
        initApi("ENDPOINT_SERVER_GET_LIST_EVENT_DAYS_EXPLORE_CALENDAR") { method: String, interactor: I -> runApi(method, interactor.iPerformServerGetListEventDaysCalendar(second), type) }
    }

    override fun pPerformServerGetListChallengeCategory() {
        // Shares the category branch, so its reply must also be a CategoryFilterResponse.
        initApi("ENDPOINT_SERVER_GET_LIST_CATEGORY_FILTER_CHALLENGE") { method: String, interactor: I -> runApi(method, interactor.iPerformServerGetListChallengeCategory()) }
    }

    override fun pPerformServerGetListCalendarPromotion(page: Int, time: Long) {
        // page and time go to the interactor as given. The branch sends pagination, then
        // listPromotion.
        initApi("ENDPOINT_SERVER_GET_LIST_PROMOTION_EXPLORE_CALENDAR") { method: String, interactor: I -> runApi(method, interactor.iPerformServerGetCalendarListPromotion(page, time)) }
    }

    override fun pPerformServerGetAllListChallenge(param: ExploreFilterRequest.ExploreFilterParam) {
        // The all, calendar and trending challenge lists all use ExploreChallengeResponse branches
        // that report pagination before listChallenge.
        initApi("ENDPOINT_SERVER_GET_ALL_LIST_CHALLENGE_EXPLORE") { method: String, interactor: I -> runApi(method, interactor.iPerformServerGetAllListChallenge(param)) }
    }

    override fun pPerformServerGetCalendarListChallenge(param: ExploreFilterRequest.ExploreFilterParam) {
        initApi("ENDPOINT_SERVER_GET_LIST_CHALLENGE_EXPLORE_CALENDAR") { method: String, interactor: I -> runApi(method, interactor.iPerformServerGetCalendarListChallenge(param)) }
    }

    override fun pPerformServerGetListChallengeTrending(param: ExploreFilterRequest.ExploreFilterParam) {
        initApi("ENDPOINT_SERVER_GET_LIST_CHALLENGE_EXPLORE_TRENDING") { method: String, interactor: I -> runApi(method, interactor.iPerformServerGetListChallengeTrending(param)) }
    }

    override fun pPerformServerGetListFavoriteLocation(param: ModifiedFavoriteRequest.GetListFavoriteParam) {
        // The result reaches the view only when both data and its list are non-null.
        initApi("ENDPOINT_SERVER_GET_LIST_FAVORITE_PLACES") { method: String, interactor: I -> runApi(method, interactor.iPerformServerGetListFavoriteLocation(param))}
    }

    override fun pPerformServerDeleteFavoriteLocation(param: ModifiedFavoriteRequest.ModifiedFavoriteParam) {
        // Removal and listing use different keys but branch bodies that behave the same.
        initApi("ENDPOINT_SERVER_DELETE_REMOVE_FAVORITE_PLACES") { method: String, interactor: I -> runApi(method, interactor.iPerformServerDeleteFavoriteLocation(param))}
    }

    override fun pPerformServerPostAddNewFavoriteLocation(param: ModifiedFavoriteRequest.AddNewFavoriteParam) {
        // param.data is passed as options so the add branch can stamp the returned id onto that
        // same object. If it is not a ChildFavoriteLocationData, the view gets nothing.
        initApi("ENDPOINT_SERVER_DELETE_ADD_NEW_FAVORITE_PLACES") { method: String, interactor: I -> runApi(method, interactor.iPerformServerPostAddNewFavoriteLocation(param), param.data)}
    }


}
