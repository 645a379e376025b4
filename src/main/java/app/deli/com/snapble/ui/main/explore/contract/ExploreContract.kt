/*
 * Implements IExploreContract by passing each explore call straight to CoreInteractor's apiHelper
 * and returning its Observable. No scheduling, caching or mapping happens here, so subscribers
 * choose the threads. Dagger injects the preference helper and AppApiHelper, and the latter
 * reaches CoreInteractor cast to ApiHelper. The post-detail calls required by
 * ICoreNewDetailPostContract come from elsewhere in the type hierarchy.
 */
package app.deli.com.snapble.ui.main.explore.contract

import app.deli.com.snapble.data.network.ApiHelper
import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.network.response.PromotionResponse
import app.deli.com.snapble.data.network.response.explore.ExploreBannerResponse
import app.deli.com.snapble.data.network.response.explore.ExploreChallengeResponse
import app.deli.com.snapble.data.network.response.explore.ExploreEventResponse
import app.deli.com.snapble.data.network.response.explore.ExplorePartnerResponse
import app.deli.com.snapble.data.network.response.explore.ExplorePromotionResponse
import app.deli.com.snapble.data.network.response.explore.ExploreShoppingResponse
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor

import io.reactivex.Observable

import javax.inject.Inject

/**
 * Forwards each call to apiHelper and returns its Observable as is.
 */
class ExploreContract @Inject constructor(preferenceHelper: PreferenceHelper, appApiHelper: AppApiHelper) :
    CoreInteractor(preferenceHelper, appApiHelper as ApiHelper), IExploreContract {

    override fun iPerformServerGetExploreListBanner(): Observable<ExploreBannerResponse> = apiHelper.performServerGetExploreListBanner()

    override fun iPerformServerGetExploreListEvent(): Observable<ExploreEventResponse> = apiHelper.performServerGetExploreListEvent()

    override fun iPerformServerGetExploreListPromotion(): Observable<ExplorePromotionResponse> = apiHelper.performServerGetExploreListPromotion()

    override fun iPerformServerGetExploreListChallenge(): Observable<ExploreChallengeResponse> = apiHelper.performServerGetExploreListChallenge()

    override fun iPerformServerGetExploreListPartner(): Observable<ExplorePartnerResponse> = apiHelper.performServerGetExploreListPartner()

    /**
     * The product section is the one call that uses performServerGetListExploreProduct, whose name
     * has a different word order from the other list calls.
     */
    override fun iPerformServerGetExploreListProduct(): Observable<ExploreShoppingResponse> = apiHelper.performServerGetListExploreProduct()

    /**
     * promotionId reaches apiHelper unchanged, with no check for an empty id here.
     */
    override fun iBuyPromotion(promotionId: String): Observable<PromotionResponse> = apiHelper.performServerBuyPromotion(promotionId)
}
