/*
 * Binds a merchant's overall rating into a row: score and count texts plus the star bar, each
 * found by id and skipped when missing.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.explore_merchant_detail.custom.CustomRatingBar
import kotlin.math.roundToLong

class ItemMerchantRatingBarContainerViewHolder(view: View) :
    BaseMerchantContainerViewHolder(view) {

    override fun bindRatingBarData(numStar: Double, numRating: Int) {
        itemView.apply {
            // Rounds to one decimal: 4.25 → 42.5 → 43 → 4.3; the star bar below gets the unrounded
            // value.
            findViewById<AppCompatTextView>(R.id.tvRating)?.text =
                "${(numStar * 10.0).roundToLong() / 10.0} ${resources.getString(R.string.lb_title_starts_rating_detail_partner)}"
            findViewById<AppCompatTextView>(R.id.tvNumRating)?.text =
                "$numRating ${resources.getString(R.string.lb_title_numb_rating_detail_partner)}"
            findViewById<CustomRatingBar>(R.id.ratingBar)?.getCurrentRating(numStar)
        }
    }
}
