/*
 * Handles the rating input for a fixed score. Index 0 hides all views of the CustomMyRatingBar.
 * Index 1 passes validRequestApi a PostRatingAction, built from the score and the typed content,
 * together with OpenRegisterOnRatingAction. Other indexes do nothing.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.view

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.explore_merchant_detail.custom.CustomMyRatingBar

class MyRatingSubmitHandler(
    private val fragment: ExploreMerchantFragment,
    private val numRating: Double
) : (Int, String) -> Unit {
    override fun invoke(idxAction: Int, content: String) {
        when (idxAction) {
            // view!! throws if the fragment has no view; the safe call covers only a missing bar.
            0 -> fragment.view!!.findViewById<CustomMyRatingBar>(R.id.csMyRatingBar)
                ?.hideAllViews()
            1 -> fragment.presenter.validRequestApi(
                PostRatingAction(
                    fragment = fragment,
                    numRating = numRating,
                    content = content
                ),
                OpenRegisterOnRatingAction(fragment)
            )
        }
    }
}
