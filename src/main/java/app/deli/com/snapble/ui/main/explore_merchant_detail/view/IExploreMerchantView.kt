/*
 * Declares the callbacks a merchant detail screen implements to receive results once a load or
 * change has succeeded: the partner's detail, its blogs and blog suggestions, challenges,
 * promotions, events, ratings, one blog's detail, locations, and the outcome of posting or
 * deleting a rating. Only success callbacks are declared here; the rest of the view contract is
 * inherited from ICoreView.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.view

import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.ui.core.view.ICoreView
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.ListPartnerBlogData
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.ListPartnerRatingData
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerBlogData
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerBlogDetailData
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerChallengeData
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerDetailData
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerEventData
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerLocationData
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerPromotionData
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PostRatingResponse

interface IExploreMerchantView : ICoreView {
    fun vGetPartnerDetailSuccess(data : PartnerDetailData)
    fun vGetPartnerListBlogSuccess(listBlog : List<PartnerBlogData>)
    /**
     * Unlike the plain blog list above, suggestions arrive as the ListPartnerBlogData wrapper
     * rather than as a List.
     */
    fun vGetPartnerListBlogSuggestionsSuccess(data : ListPartnerBlogData)
    fun vGetPartnerListChallengeSuccess(listChallenge : List<PartnerChallengeData>)
    fun vGetPartnerListPromotionSuccess(listPromotion : List<PartnerPromotionData>)
    fun vGetPartnerListEventSuccess(listEvent : List<PartnerEventData>)
    fun vGetPartnerListRatingSuccess(data: ListPartnerRatingData)
    fun vGetPartnerBlogDetailSuccess(data: PartnerBlogDetailData)
    fun vPostPartnerRatingSuccess(data: PostRatingResponse)
    /**
     * Deletion reports only the generic CoreResponse, with no rating-specific payload.
     */
    fun vDeletePartnerRatingSuccess(data: CoreResponse)
    fun vGetPartnerListLocationSuccess(data : PartnerLocationData)
}
