/*
 * Handles the option picked for the user's own rating. Only index 1 acts: it passes
 * DeleteRatingAction and OpenRegisterOnDeleteAction to validRequestApi. Every other index is
 * ignored.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.view

import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerRatingData

class MyRatingDeleteHandler(
    private val fragment: ExploreMerchantFragment,
    private val myRating: PartnerRatingData
) : (Int) -> Unit {
    override fun invoke(idxAction: Int) {
        if (idxAction == 1) {
            fragment.presenter.validRequestApi(
                DeleteRatingAction(fragment, myRating),
                OpenRegisterOnDeleteAction(fragment)
            )
        }
    }
}
