/*
 * Declares the merchant-detail requests as an interactor interface that builds on
 * `ICoreInteractor`. Every method takes a `PartnerParam` and returns an `Observable` of a typed
 * response.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.contract

import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.request.PartnerRequest.PartnerParam
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerBlogDetailResponse
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerBlogResponse
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerChallengeResponse
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerDetailResponse
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerEventResponse
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerLocationResponse
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerPromotionResponse
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerRatingResponse
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PostRatingResponse

import io.reactivex.Observable

/**
 * Callers that depend on this interface, rather than on `ExploreMerchantContract`, can be given a
 * substitute implementation.
 */
interface IExploreMerchantContract : ICoreInteractor {
    fun iPerformServerGetPartnerDetail(request: PartnerParam): Observable<PartnerDetailResponse>
    fun iPerformServerGetPartnerListLocation(request: PartnerParam): Observable<PartnerLocationResponse>
    fun iPerformServerGetPartnerListEvent(request: PartnerParam): Observable<PartnerEventResponse>
    fun iPerformServerGetPartnerListChallenge(request: PartnerParam): Observable<PartnerChallengeResponse>
    fun iPerformServerGetPartnerListPromotion(request: PartnerParam): Observable<PartnerPromotionResponse>
    /**
     * The blog list and blog suggestions methods share `PartnerBlogResponse` as their result type.
     */
    fun iPerformServerGetPartnerListBlog(request: PartnerParam): Observable<PartnerBlogResponse>
    fun iPerformServerGetPartnerBlogDetail(request: PartnerParam): Observable<PartnerBlogDetailResponse>
    fun iPerformServerGetPartnerListRating(request: PartnerParam): Observable<PartnerRatingResponse>
    /**
     * Posting a rating returns `PostRatingResponse`, while deleting one returns the general
     * `CoreResponse`.
     */
    fun iPerformServerPostPartnerRating(request: PartnerParam): Observable<PostRatingResponse>
    fun iPerformServerDeletePartnerRating(request: PartnerParam): Observable<CoreResponse>
    /**
     * This method takes the same `PartnerParam` as the other methods, so an implementation must
     * read whatever fields of it this request needs.
     */
    fun iPerformServerGetPartnerListBlogSuggestions(request: PartnerParam): Observable<PartnerBlogResponse>
}
