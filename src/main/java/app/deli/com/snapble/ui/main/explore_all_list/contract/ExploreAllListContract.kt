/*
 * Implements IExploreAllListContract by forwarding each request to apiHelper. Every method returns
 * the Observable from exactly one matching apiHelper call and adds no mapping, scheduling or error
 * handling of its own, so the caller chooses threads and handles failures when subscribing. The
 * methods fall into event, promotion, partner, challenge, nearby-map and favorite-location groups,
 * and calls within a group share a response type.
 */
package app.deli.com.snapble.ui.main.explore_all_list.contract

import app.deli.com.snapble.data.network.ApiHelper
import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.network.param.explore.ExploreFilterRequest
import app.deli.com.snapble.data.network.param.explore.ExploreNearbyRequest
import app.deli.com.snapble.data.network.response.explore.ExploreChallengeResponse
import app.deli.com.snapble.data.network.response.explore.ExploreNearbyResponse
import app.deli.com.snapble.data.network.response.explore.ExplorePromotionResponse
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor
import app.deli.com.snapble.ui.main.explore_all_list.data.AllEventDaysExploreResponse
import app.deli.com.snapble.ui.main.explore_all_list.data.AllEventExploreResponse
import app.deli.com.snapble.ui.main.explore_all_list.data.CategoryFilterResponse
import app.deli.com.snapble.ui.main.explore_all_list.data.FavoriteLocationResponse
import app.deli.com.snapble.ui.main.explore_all_list.data.PartnerExploreResponse
import app.deli.com.snapble.ui.main.explore_all_list.param.ModifiedFavoriteRequest

import io.reactivex.Observable

import javax.inject.Inject

/**
 * AppApiHelper is injected and upcast to ApiHelper for the CoreInteractor constructor together
 * with PreferenceHelper; no method in this class reads the preferences.
 */
class ExploreAllListContract @Inject constructor(preferenceHelper: PreferenceHelper, appApiHelper: AppApiHelper) :
    CoreInteractor(preferenceHelper, appApiHelper as ApiHelper), IExploreAllListContract {


    override fun iPerformServerGetListAllEvent(param: ExploreFilterRequest.ExploreFilterParam): Observable<AllEventExploreResponse> {
        // Takes the same ExploreFilterParam as the trending and loved calls; only the endpoint
        // differs.
        return apiHelper.performServerGetExploreAllListEvent(param)
    }

    override fun iPerformServerGetListTrendingEvent(param: ExploreFilterRequest.ExploreFilterParam): Observable<AllEventExploreResponse> {
        // Trending events come back as AllEventExploreResponse, the same type as the all-events
        // list.
        return apiHelper.performServerGetExploreListTrending(param)
    }

    override fun iPerformServerGetListCategory(): Observable<CategoryFilterResponse> {
        // The event category list is requested with no filter or paging argument.
        return apiHelper.performServerGetListEventCategory()
    }


    /*** calendar list event ***/
    override fun iPerformServerGetListCalendarEvent(
        page: Int,
        time: Long
    ): Observable<AllEventExploreResponse> {
        // Calendar events are paged by a page number and a time value rather than by a filter
        // param, and both values go to apiHelper unchanged.
        return apiHelper.performServerGetListEventCalendar(page, time)
    }

    /*** Loved list event ***/
    override fun iPerformServerGetListLovedEvent(param: ExploreFilterRequest.ExploreFilterParam): Observable<AllEventExploreResponse> {
        // Loved events reuse the event response type and the shared filter param.
        return apiHelper.performServerGetListEventLoved(param)
    }

    override fun iPerformServerGetListLovedChallenge(param: ExploreFilterRequest.ExploreFilterParam): Observable<ExploreChallengeResponse> {
        // Loved challenges take the event filter param but return ExploreChallengeResponse.
        return apiHelper.performServerGetListChallengeLoved(param)
    }

    override fun iPerformServerGetListLovedPromotion(param: ExploreFilterRequest.ExploreFilterParam): Observable<ExplorePromotionResponse> {
        // Loved promotions take the same filter param and return ExplorePromotionResponse.
        return apiHelper.performServerGetListPromotionLoved(param)
    }

    override fun iPerformServerGetListEventDaysCalendar(second: Long): Observable<AllEventDaysExploreResponse> {
        // Takes a single Long named second instead of a page and time pair, and returns the
        // days-type response that the promotion days call also uses.
        return apiHelper.performServerGetListEventDaysCalendar(second)
    }

    /*** Promotions ***/
    override fun iPerformServerGetListPromotionCategory(): Observable<CategoryFilterResponse> {
        // The promotion category list, like the event one, needs no argument.
        return apiHelper.performServerGetListPromotionCategory()
    }

    override fun iPerformServerGetAllListPromotion(param: ExploreFilterRequest.ExploreFilterParam): Observable<ExplorePromotionResponse> {
        // All promotions use the shared filter param and return ExplorePromotionResponse.
        return apiHelper.performServerGetListPromotionAllList(param)
    }

    override fun iPerformServerGetCalendarListPromotion(
        page: Int,
        time: Long
    ): Observable<ExplorePromotionResponse> {
        // Mirrors the event calendar call: page and time are passed through, but the result is
        // promotions.
        return apiHelper.performServerGetListPromotionCalendarList(page, time)
    }

    override fun iPerformServerGetListPromotionTrending(param: ExploreFilterRequest.ExploreFilterParam): Observable<ExplorePromotionResponse> {
        // Trending promotions share their response type with the other promotion lists.
        return apiHelper.performServerGetListPromotionTrending(param)
    }


    /*** Partner ***/
    override fun iPerformServerGetListCategoryPartner(): Observable<CategoryFilterResponse> {
        // The interface name and the apiHelper name put the words in a different order, but this
        // is the partner category list.
        return apiHelper.performServerGetCategoryListPartner()
    }

    override fun iPerformServerGetAllListPartner(param: ExploreFilterRequest.ExploreFilterParam): Observable<PartnerExploreResponse> {
        // All partners come back as PartnerExploreResponse, filtered by the shared param.
        return apiHelper.performServerGetAllListPartner(param)
    }

    override fun iPerformServerGetListPartnerFollowing(param: ExploreFilterRequest.ExploreFilterParam): Observable<PartnerExploreResponse> {
        // Followed partners return the same PartnerExploreResponse as the full partner list.
        return apiHelper.performServerGetListPartnerFollowing(param)
    }

    /*** Challenge ***/
    override fun iPerformServerGetListChallengeCategory(): Observable<CategoryFilterResponse> {
        // Takes no argument and returns CategoryFilterResponse, the same type as the other
        // category calls.
        return apiHelper.performServerGetListChallengeCategory()
    }

    override fun iPerformServerGetAllListChallenge(param: ExploreFilterRequest.ExploreFilterParam): Observable<ExploreChallengeResponse> {
        // All challenges return ExploreChallengeResponse, the type the loved-challenge call also
        // returns.
        return apiHelper.performServerGetListChallengeAllList(param)
    }

    override fun iPerformServerGetCalendarListChallenge(param: ExploreFilterRequest.ExploreFilterParam): Observable<ExploreChallengeResponse> {
        // Unlike the event and promotion calendar calls, the challenge calendar takes a filter
        // param rather than page and time.
        return apiHelper.performServerGetListChallengeCalendarList(param)
    }

    override fun iPerformServerGetListChallengeTrending(param: ExploreFilterRequest.ExploreFilterParam): Observable<ExploreChallengeResponse> {
        // Trending challenges use the shared filter param.
        return apiHelper.performServerGetListChallengeTrending(param)
    }

    /** service location **/
    override fun iPerformServerGetExploreListNearbyOnMap(request: ExploreNearbyRequest.ExploreNearbyParam):Observable<ExploreNearbyResponse>{
        // The nearby map request param is forwarded as is, and the result is
        // ExploreNearbyResponse.
        return apiHelper.performServerGetExploreListNearbyOnMap(request)
    }

    override fun iPerformServerGetAllListNearbyOnMap(request: ExploreNearbyRequest.ExploreNearbyParam):Observable<ExploreNearbyResponse>{
        // Takes the same request type and returns the same response type as the nearby map call
        // above, through a separate endpoint.
        return apiHelper.performServerGetAllListNearbyOnMap(request)
    }

    /** Favorite Location **/
    override fun iPerformServerGetListFavoriteLocation(param: ModifiedFavoriteRequest.GetListFavoriteParam): Observable<FavoriteLocationResponse> {
        // Fetching favorite locations uses its own GetListFavoriteParam rather than the explore
        // filter param.
        return apiHelper.performServerGetListFavoriteLocation(param)
    }

    override fun iPerformServerDeleteFavoriteLocation(param: ModifiedFavoriteRequest.ModifiedFavoriteParam): Observable<FavoriteLocationResponse> {
        // Deleting a favorite returns FavoriteLocationResponse, the same type as listing them.
        return apiHelper.performServerDeleteFavoriteLocation(param)
    }

    override fun iPerformServerPostAddNewFavoriteLocation(param: ModifiedFavoriteRequest.AddNewFavoriteParam): Observable<FavoriteLocationResponse> {
        // Adding a favorite takes AddNewFavoriteParam and returns the same response type as list
        // and delete.
        return apiHelper.performServerPostAddNewFavoriteLocation(param)
    }

    override fun iPerformServerGetListPromotionDaysCalendar(second: Long): Observable<AllEventDaysExploreResponse> {
        // The promotion counterpart of the event days call: it also takes a single Long and
        // returns AllEventDaysExploreResponse.
        return apiHelper.performServerGetListPromotionDaysCalendar(second)
    }

    override fun iPerformServerGetExploreListPromotionNearbyOnMap(request: ExploreNearbyRequest.ExploreNearbyParam): Observable<ExploreNearbyResponse> {
        // The promotion nearby-map list shares the nearby request and response types.
        return apiHelper.performServerGetExploreListPromotionNearbyOnMap(request)
    }

    override fun iPerformServerGetExploreListPartnerNearbyOnMap(request: ExploreNearbyRequest.ExploreNearbyParam): Observable<ExploreNearbyResponse> {
        // The partner nearby-map list also shares the nearby request and response types.
        return apiHelper.performServerGetExploreListPartnerNearbyOnMap(request)
    }



}
