/*
 * Serves as the merchant-detail interactor: each partner request is forwarded to the like-named
 * `AppApiHelper` call and its `Observable` is returned unchanged. None of the methods subscribes,
 * picks a scheduler, maps results or handles errors, so the subscriber owns all of that. The same
 * `PartnerRequest.PartnerParam` type carries the input for every endpoint, whether it reads, posts
 * or deletes.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.request.PartnerRequest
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

import javax.inject.Inject

class ExploreMerchantContract @Inject constructor(
        preferenceHelper: PreferenceHelper,
        apiHelper: AppApiHelper)
    : CoreInteractor(preferenceHelper, apiHelper), IExploreMerchantContract {
    /**
     * Each override below is a one-line pass-through, so `request` reaches the API layer exactly
     * as the caller built it.
     */
    override fun iPerformServerGetPartnerDetail(request: PartnerRequest.PartnerParam): Observable<PartnerDetailResponse> {
        return apiHelper.performServerGetPartnerDetail(request)
    }
    override fun iPerformServerGetPartnerListLocation(request: PartnerRequest.PartnerParam): Observable<PartnerLocationResponse> {
        return apiHelper.performServerGetPartnerListLocation(request)
    }
    override fun iPerformServerGetPartnerListEvent(request: PartnerRequest.PartnerParam): Observable<PartnerEventResponse> {
        return apiHelper.performServerGetPartnerListEvent(request)
    }
    override fun iPerformServerGetPartnerListChallenge(request: PartnerRequest.PartnerParam): Observable<PartnerChallengeResponse> {
        return apiHelper.performServerGetPartnerListChallenge(request)
    }
    override fun iPerformServerGetPartnerListPromotion(request: PartnerRequest.PartnerParam): Observable<PartnerPromotionResponse> {
        return apiHelper.performServerGetPartnerListPromotion(request)
    }
    override fun iPerformServerGetPartnerListBlog(request: PartnerRequest.PartnerParam): Observable<PartnerBlogResponse> {
        return apiHelper.performServerGetPartnerListBlog(request)
    }
    /**
     * This call and the blog list call take the same `PartnerParam`, so it is the caller's values
     * in that param that tell the two requests apart.
     */
    override fun iPerformServerGetPartnerBlogDetail(request: PartnerRequest.PartnerParam): Observable<PartnerBlogDetailResponse> {
        return apiHelper.performServerGetPartnerBlogDetail(request)
    }
    override fun iPerformServerGetPartnerListRating(request: PartnerRequest.PartnerParam): Observable<PartnerRatingResponse> {
        return apiHelper.performServerGetPartnerListRating(request)
    }
    /**
     * This call posts a rating, unlike the read calls above. Whatever it changes on the server
     * happens through `apiHelper` when the returned `Observable` is subscribed.
     */
    override fun iPerformServerPostPartnerRating(request: PartnerRequest.PartnerParam): Observable<PostRatingResponse> {
        return apiHelper.performServerPostPartnerRating(request)
    }
    /**
     * The result is typed as the plain `CoreResponse` rather than a rating-specific response.
     */
    override fun iPerformServerDeletePartnerRating(request: PartnerRequest.PartnerParam): Observable<CoreResponse> {
        return apiHelper.performServerDeletePartnerRating(request)
    }
    /**
     * This call returns the same `PartnerBlogResponse` type as the blog list call, so the same
     * parsing and display code can handle both.
     */
    override fun iPerformServerGetPartnerListBlogSuggestions(request: PartnerRequest.PartnerParam): Observable<PartnerBlogResponse> {
        return apiHelper.performServerGetPartnerListBlogSuggestions(request)
    }
}
