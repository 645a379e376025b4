/*
 * Declares the explore screen's data calls: six section lists, each returned as an Observable of
 * its own response type, plus buying a promotion by id. It extends ICoreNewDetailPostContract, so
 * every implementation also has to provide those post-detail calls.
 */
package app.deli.com.snapble.ui.main.explore.contract

import app.deli.com.snapble.data.network.response.PromotionResponse
import app.deli.com.snapble.data.network.response.explore.ExploreBannerResponse
import app.deli.com.snapble.data.network.response.explore.ExploreChallengeResponse
import app.deli.com.snapble.data.network.response.explore.ExploreEventResponse
import app.deli.com.snapble.data.network.response.explore.ExplorePartnerResponse
import app.deli.com.snapble.data.network.response.explore.ExplorePromotionResponse
import app.deli.com.snapble.data.network.response.explore.ExploreShoppingResponse
import app.deli.com.snapble.ui.main.new_detail_post.contract.ICoreNewDetailPostContract

import io.reactivex.Observable

/**
 * Network calls of the explore home screen: one list per section, and buying a promotion.
 */
interface IExploreContract : ICoreNewDetailPostContract {
    /**
     * Each section call takes no arguments, so which items come back is decided entirely by the
     * server.
     */
    fun iPerformServerGetExploreListBanner(): Observable<ExploreBannerResponse>
    fun iPerformServerGetExploreListEvent(): Observable<ExploreEventResponse>
    fun iPerformServerGetExploreListPromotion(): Observable<ExplorePromotionResponse>
    fun iPerformServerGetExploreListChallenge(): Observable<ExploreChallengeResponse>
    fun iPerformServerGetExploreListPartner(): Observable<ExplorePartnerResponse>
    fun iPerformServerGetExploreListProduct(): Observable<ExploreShoppingResponse>
    /**
     * Sends the id of the promotion being bought and emits the server's PromotionResponse.
     */
    fun iBuyPromotion(promotionId: String): Observable<PromotionResponse>
}
