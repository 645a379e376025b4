/*
 * Posts a new rating. The fragment's current data is first updated under the post-rating key with
 * the score, and then the presenter sends the partner id, score and content.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.view

import app.deli.com.snapble.ui.main.explore_merchant_detail.data.request.PartnerRequest

class PostRatingAction(
    private val fragment: ExploreMerchantFragment,
    private val numRating: Double,
    private val content: String
) : () -> Unit {
    override fun invoke() {
        // This runs before the request, so the local value has already changed when the post is
        // sent.
        fragment.updateCurrentData(fragment.getPostRatingPartnerKey(), numRating)
        fragment.presenter.pPerformServerPostPartnerRating(
            request = PartnerRequest.PartnerParam(
                partnerId = fragment.getPartnerId(),
                ratingParam = PartnerRequest.RatingParam(numRating, content)
            )
        )
    }
}
