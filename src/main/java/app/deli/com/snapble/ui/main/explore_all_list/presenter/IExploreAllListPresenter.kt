package app.deli.com.snapble.ui.main.explore_all_list.presenter

import app.deli.com.snapble.data.network.param.explore.ExploreFilterRequest
import app.deli.com.snapble.data.network.param.explore.ExploreNearbyRequest
import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.explore_all_list.contract.IExploreAllListContract
import app.deli.com.snapble.ui.main.explore_all_list.param.ModifiedFavoriteRequest
import app.deli.com.snapble.ui.main.explore_all_list.view.IExploreAllListFragment

interface IExploreAllListPresenter <V: IExploreAllListFragment, I: IExploreAllListContract>: ICorePresenter<V, I> {
    /**
     * The four calls from here on share one parameter type, ExploreNearbyParam.
     */
    fun pPerformServerGetExploreListNearbyOnMap(request: ExploreNearbyRequest.ExploreNearbyParam)

    fun pPerformServerGetAllListNearbyOnMap(request: ExploreNearbyRequest.ExploreNearbyParam)

    fun pPerformServerGetExploreListPromotionNearbyOnMap(request: ExploreNearbyRequest.ExploreNearbyParam)

    fun pPerformServerGetExploreListPartnerNearbyOnMap(request: ExploreNearbyRequest.ExploreNearbyParam)

    fun pPerformServerGetListTrending(param: ExploreFilterRequest.ExploreFilterParam)

    fun pPerformServerGetListLovedChallenge(param: ExploreFilterRequest.ExploreFilterParam)

    fun pPerformServerGetListAllEvent(param: ExploreFilterRequest.ExploreFilterParam)

    fun pPerformServerGetCalendarListChallenge(param: ExploreFilterRequest.ExploreFilterParam)

    fun pPerformServerGetAllListChallenge(param: ExploreFilterRequest.ExploreFilterParam)

    /**
     * Takes no argument, unlike the filtered calls on either side of it.
     */
    fun pPerformServerGetListChallengeCategory()

    fun pPerformServerGetListChallengeTrending(param: ExploreFilterRequest.ExploreFilterParam)

    fun pPerformServerGetListPromotionCategory()

    fun pPerformServerGetListPromotionTrending(param: ExploreFilterRequest.ExploreFilterParam)

    fun pPerformServerGetListAllPromotion(param: ExploreFilterRequest.ExploreFilterParam)

    fun pPerformServerGetListPromotionDaysCalendar(second: Long)

    /**
     * Same Long input as the promotion variant above, plus an Int type.
     */
    fun pPerformServerGetListEventDaysCalendar(second: Long, type: Int)

    /**
     * Shares its exact signature with the promotion variant below.
     */
    fun pPerformServerGetListCalendar(page: Int, time: Long)

    fun pPerformServerGetListCalendarPromotion(page: Int, time: Long)

    fun pPerformServerGetListCategory()

    fun pPerformServerGetListLovedEvent(param: ExploreFilterRequest.ExploreFilterParam)

    fun pPerformServerGetListCategoryPartner()

    fun pPerformServerGetAllListPartner(param: ExploreFilterRequest.ExploreFilterParam)

    fun pPerformServerGetListLovedPromotion(param: ExploreFilterRequest.ExploreFilterParam)

    fun pPerformServerGetListPartnerFollowing(param: ExploreFilterRequest.ExploreFilterParam)

    /**
     * Each favorite-location call takes a different nested type of ModifiedFavoriteRequest, and
     * delete uses ModifiedFavoriteParam.
     */
    fun pPerformServerGetListFavoriteLocation(param: ModifiedFavoriteRequest.GetListFavoriteParam)

    fun pPerformServerPostAddNewFavoriteLocation(param: ModifiedFavoriteRequest.AddNewFavoriteParam)

    fun pPerformServerDeleteFavoriteLocation(param: ModifiedFavoriteRequest.ModifiedFavoriteParam)
}
