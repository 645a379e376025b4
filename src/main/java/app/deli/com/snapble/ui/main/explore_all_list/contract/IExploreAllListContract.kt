/*
 * Declares the server calls of the explore all-list package, each returning an RxJava Observable
 * of a response type. The calls are grouped by content kind: events, promotions, partners,
 * challenges, nearby maps and favorite locations. Within a kind they differ mainly by what they
 * take: an ExploreFilterParam, a page and time pair, a single Long, nothing, or a nearby or
 * favorite-location param. ExploreAllListContract implements each by forwarding to apiHelper.
 */
package app.deli.com.snapble.ui.main.explore_all_list.contract

import app.deli.com.snapble.data.network.param.explore.ExploreFilterRequest
import app.deli.com.snapble.data.network.param.explore.ExploreNearbyRequest
import app.deli.com.snapble.data.network.response.explore.ExploreChallengeResponse
import app.deli.com.snapble.data.network.response.explore.ExploreNearbyResponse
import app.deli.com.snapble.data.network.response.explore.ExplorePromotionResponse
import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import app.deli.com.snapble.ui.main.explore_all_list.data.AllEventDaysExploreResponse
import app.deli.com.snapble.ui.main.explore_all_list.data.AllEventExploreResponse
import app.deli.com.snapble.ui.main.explore_all_list.data.CategoryFilterResponse
import app.deli.com.snapble.ui.main.explore_all_list.data.FavoriteLocationResponse
import app.deli.com.snapble.ui.main.explore_all_list.data.PartnerExploreResponse
import app.deli.com.snapble.ui.main.explore_all_list.param.ModifiedFavoriteRequest

import io.reactivex.Observable

/**
 * Extends ICoreInteractor, so an implementation must also meet that base interface.
 */
interface IExploreAllListContract : ICoreInteractor {

    /** Events **/
    fun iPerformServerGetListAllEvent(param: ExploreFilterRequest.ExploreFilterParam): Observable<AllEventExploreResponse>
    /**
     * Returns the same response type as the all-events call, so both lists can be read the same
     * way.
     */
    fun iPerformServerGetListTrendingEvent(param: ExploreFilterRequest.ExploreFilterParam): Observable<AllEventExploreResponse>
    /**
     * Takes no argument.
     */
    fun iPerformServerGetListCategory(): Observable<CategoryFilterResponse>

    /** Calendar and loved events **/
    fun iPerformServerGetListCalendarEvent(page: Int, time: Long): Observable<AllEventExploreResponse>
    /**
     * Loved events take the shared filter param.
     */
    fun iPerformServerGetListLovedEvent(param: ExploreFilterRequest.ExploreFilterParam): Observable<AllEventExploreResponse>

    /** Loved **/
    fun iPerformServerGetListLovedChallenge(param: ExploreFilterRequest.ExploreFilterParam): Observable<ExploreChallengeResponse>
    /**
     * Loved promotions share the filter param and return the promotion response type.
     */
    fun iPerformServerGetListLovedPromotion(param: ExploreFilterRequest.ExploreFilterParam): Observable<ExplorePromotionResponse>

    /**
     * Takes one Long named second, unlike the page and time pair of the calendar list.
     */
    fun iPerformServerGetListEventDaysCalendar(second: Long): Observable<AllEventDaysExploreResponse>

    /** Promotions */
    fun iPerformServerGetListPromotionCategory(): Observable<CategoryFilterResponse>
    /**
     * All promotions, filtered by ExploreFilterParam.
     */
    fun iPerformServerGetAllListPromotion(param: ExploreFilterRequest.ExploreFilterParam): Observable<ExplorePromotionResponse>
    /**
     * Calendar promotions are paged by page and time.
     */
    fun iPerformServerGetCalendarListPromotion(page: Int, time: Long): Observable<ExplorePromotionResponse>
    /**
     * Trending promotions share the promotion response type.
     */
    fun iPerformServerGetListPromotionTrending(param: ExploreFilterRequest.ExploreFilterParam): Observable<ExplorePromotionResponse>


    /** Partner */
    fun iPerformServerGetListCategoryPartner(): Observable<CategoryFilterResponse>
    /**
     * All partners, filtered by the shared param.
     */
    fun iPerformServerGetAllListPartner(param: ExploreFilterRequest.ExploreFilterParam): Observable<PartnerExploreResponse>
    /**
     * Followed partners share the partner response type with the full list.
     */
    fun iPerformServerGetListPartnerFollowing(param: ExploreFilterRequest.ExploreFilterParam): Observable<PartnerExploreResponse>

    /** Challenge */
    fun iPerformServerGetListChallengeCategory(): Observable<CategoryFilterResponse>
    /**
     * All challenges, filtered by ExploreFilterParam.
     */
    fun iPerformServerGetAllListChallenge(param: ExploreFilterRequest.ExploreFilterParam): Observable<ExploreChallengeResponse>
    /**
     * The challenge calendar takes a filter param, not page and time as the event and promotion
     * calendars do.
     */
    fun iPerformServerGetCalendarListChallenge(param: ExploreFilterRequest.ExploreFilterParam): Observable<ExploreChallengeResponse>
    /**
     * Trending challenges share the challenge response type.
     */
    fun iPerformServerGetListChallengeTrending(param: ExploreFilterRequest.ExploreFilterParam): Observable<ExploreChallengeResponse>

    /** service location **/
    fun iPerformServerGetExploreListNearbyOnMap(request: ExploreNearbyRequest.ExploreNearbyParam):Observable<ExploreNearbyResponse>

    /**
     * Uses the same request and response types as the nearby map call above it.
     */
    fun iPerformServerGetAllListNearbyOnMap(request: ExploreNearbyRequest.ExploreNearbyParam):Observable<ExploreNearbyResponse>


    /** Favorite Location **/
    fun iPerformServerGetListFavoriteLocation(param: ModifiedFavoriteRequest.GetListFavoriteParam): Observable<FavoriteLocationResponse>
    /**
     * Delete takes ModifiedFavoriteParam but returns the same response type as listing favorites.
     */
    fun iPerformServerDeleteFavoriteLocation(param: ModifiedFavoriteRequest.ModifiedFavoriteParam): Observable<FavoriteLocationResponse>
    /**
     * Add takes its own AddNewFavoriteParam; all three favorite calls return
     * FavoriteLocationResponse.
     */
    fun iPerformServerPostAddNewFavoriteLocation(param: ModifiedFavoriteRequest.AddNewFavoriteParam): Observable<FavoriteLocationResponse>

    /**
     * The promotion days call mirrors the event days call, taking one Long and returning the same
     * days response type.
     */
    fun iPerformServerGetListPromotionDaysCalendar(second: Long): Observable<AllEventDaysExploreResponse>

    /**
     * Promotion nearby list, sharing the nearby request and response types.
     */
    fun iPerformServerGetExploreListPromotionNearbyOnMap(request: ExploreNearbyRequest.ExploreNearbyParam):Observable<ExploreNearbyResponse>
    /**
     * Partner nearby list, also sharing the nearby request and response types.
     */
    fun iPerformServerGetExploreListPartnerNearbyOnMap(request: ExploreNearbyRequest.ExploreNearbyParam):Observable<ExploreNearbyResponse>


}
