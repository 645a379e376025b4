/*
 * Deletes the user's own rating. The fragment's current data is first updated under the
 * delete-rating key with the old score, and then the presenter is asked to delete it.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.view

import app.deli.com.snapble.ui.main.explore_merchant_detail.data.request.PartnerRequest
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerRatingData

class DeleteRatingAction(
    private val fragment: ExploreMerchantFragment,
    private val myRating: PartnerRatingData
) : () -> Unit {
    override fun invoke() {
        fragment.updateCurrentData(fragment.getDeleteRatingPartnerKey(), myRating.rating)
        // The request carries only the rating's uuid as ratingId.
        fragment.presenter.pPerformServerDeletePartnerRating(
            request = PartnerRequest.PartnerParam(
                ratingId = myRating.uuid,
            )
        )
    }
}
