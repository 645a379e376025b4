/*
 * Shows a five-star rating in a layout that it inflates into itself, and lets the user pick one.
 * getCurrentRating first resets every star to the plain IcStar icon through hideAllViews, then
 * fills full and half stars from a Double. setRating instead makes each star's click fill the
 * stars up to it and report a whole number. enableClick and disableClick switch taps on or off for
 * all five icons together.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.main.explore.custom.TypeIconExplore
import kotlinx.android.synthetic.main.custom_item_rating_bar.view.*
import kotlin.math.nextDown

class CustomRatingBar(context: Context, attributeSet: AttributeSet): CustomView(context, attributeSet) {
    init {
        // Passing this as the root attaches the layout's five star icons to this view, so the
        // synthetic icRating1 to icRating5 lookups used by every method depend on this block
        // having run.
        FrameLayout.inflate(context, R.layout.custom_item_rating_bar, this)
    }

    /**
     * This returns nothing and only redraws the stars for rating. Each range ends at nextDown of
     * the next whole number, so a whole value lands in the branch that starts with it. For
     * example, 3.5 falls in 3.0..4.0.nextDown(), is not 3.0, and shows three full stars plus a
     * half fourth.
     */
    fun getCurrentRating(rating: Double) {
        // The reset is needed because each branch only sets the stars it fills; without it, stars
        // from an earlier, higher rating would stay full.
        hideAllViews()
        when (rating) {
            // This is matched by exact equality, so only 0.5 itself gives a single half star. Any
            // other value below 1.0, above 5.0 or negative matches no branch and leaves every star
            // at IcStar.
            0.5 -> {
                icRating1.changeTypeIcon(TypeIconExplore.IcStarHalf.type)
            }
            in 1.0..2.0.nextDown() -> {
                // The whole number needs an exact compare: 1.0 shows one full star, while values
                // above 1.0 and below 2.0 also add a half star.
                if (rating == 1.0) {
                    icRating1.changeTypeIcon(TypeIconExplore.IcStarFull.type)
                } else {
                    icRating1.changeTypeIcon(TypeIconExplore.IcStarFull.type)
                    icRating2.changeTypeIcon(TypeIconExplore.IcStarHalf.type)
                }
            }
            in 2.0..3.0.nextDown() -> {
                if (rating == 2.0) {
                    icRating1.changeTypeIcon(TypeIconExplore.IcStarFull.type)
                    icRating2.changeTypeIcon(TypeIconExplore.IcStarFull.type)
                } else {
                    icRating1.changeTypeIcon(TypeIconExplore.IcStarFull.type)
                    icRating2.changeTypeIcon(TypeIconExplore.IcStarFull.type)
                    icRating3.changeTypeIcon(TypeIconExplore.IcStarHalf.type)
                }
            }
            in 3.0..4.0.nextDown() -> {
                if (rating == 3.0) {
                    icRating1.changeTypeIcon(TypeIconExplore.IcStarFull.type)
                    icRating2.changeTypeIcon(TypeIconExplore.IcStarFull.type)
                    icRating3.changeTypeIcon(TypeIconExplore.IcStarFull.type)
                } else {
                    icRating1.changeTypeIcon(TypeIconExplore.IcStarFull.type)
                    icRating2.changeTypeIcon(TypeIconExplore.IcStarFull.type)
                    icRating3.changeTypeIcon(TypeIconExplore.IcStarFull.type)
                    icRating4.changeTypeIcon(TypeIconExplore.IcStarHalf.type)
                }
            }
            in 4.0..5.0.nextDown() -> {
                if (rating == 4.0) {
                    icRating1.changeTypeIcon(TypeIconExplore.IcStarFull.type)
                    icRating2.changeTypeIcon(TypeIconExplore.IcStarFull.type)
                    icRating3.changeTypeIcon(TypeIconExplore.IcStarFull.type)
                    icRating4.changeTypeIcon(TypeIconExplore.IcStarFull.type)
                } else {
                    icRating1.changeTypeIcon(TypeIconExplore.IcStarFull.type)
                    icRating2.changeTypeIcon(TypeIconExplore.IcStarFull.type)
                    icRating3.changeTypeIcon(TypeIconExplore.IcStarFull.type)
                    icRating4.changeTypeIcon(TypeIconExplore.IcStarFull.type)
                    icRating5.changeTypeIcon(TypeIconExplore.IcStarHalf.type)
                }
            }
            // 5.0 is the only value above the last range, and it fills all five stars with no
            // half.
            5.0 -> {
                icRating1.changeTypeIcon(TypeIconExplore.IcStarFull.type)
                icRating2.changeTypeIcon(TypeIconExplore.IcStarFull.type)
                icRating3.changeTypeIcon(TypeIconExplore.IcStarFull.type)
                icRating4.changeTypeIcon(TypeIconExplore.IcStarFull.type)
                icRating5.changeTypeIcon(TypeIconExplore.IcStarFull.type)
            }
        }
    }

    /**
     * Taps report whole ratings only: star n turns stars 1 to n full and passes n as a Double to
     * callback, so half values never come from this path.
     */
    fun setRating(callback:(Double) -> Unit) {
        icRating1.setOnclickListener {
            icRating1.changeTypeIcon(TypeIconExplore.IcStarFull.type)
            callback(1.0)
        }
        icRating2.setOnclickListener {
            icRating1.changeTypeIcon(TypeIconExplore.IcStarFull.type)
            icRating2.changeTypeIcon(TypeIconExplore.IcStarFull.type)
            callback(2.0)
        }
        icRating3.setOnclickListener {
            icRating1.changeTypeIcon(TypeIconExplore.IcStarFull.type)
            icRating2.changeTypeIcon(TypeIconExplore.IcStarFull.type)
            icRating3.changeTypeIcon(TypeIconExplore.IcStarFull.type)
            callback(3.0)
        }
        icRating4.setOnclickListener {
            icRating1.changeTypeIcon(TypeIconExplore.IcStarFull.type)
            icRating2.changeTypeIcon(TypeIconExplore.IcStarFull.type)
            icRating3.changeTypeIcon(TypeIconExplore.IcStarFull.type)
            icRating4.changeTypeIcon(TypeIconExplore.IcStarFull.type)
            callback(4.0)
        }
        icRating5.setOnclickListener {
            icRating1.changeTypeIcon(TypeIconExplore.IcStarFull.type)
            icRating2.changeTypeIcon(TypeIconExplore.IcStarFull.type)
            icRating3.changeTypeIcon(TypeIconExplore.IcStarFull.type)
            icRating4.changeTypeIcon(TypeIconExplore.IcStarFull.type)
            icRating5.changeTypeIcon(TypeIconExplore.IcStarFull.type)
            callback(5.0)
        }
    }

    /**
     * The same switch goes to all five icons, so their clickable state changes together.
     */
    fun enableClick() {
        icRating1.onEnableClick()
        icRating2.onEnableClick()
        icRating3.onEnableClick()
        icRating4.onEnableClick()
        icRating5.onEnableClick()
    }

    fun disableClick() {
        icRating1.onDisableCLick()
        icRating2.onDisableCLick()
        icRating3.onDisableCLick()
        icRating4.onDisableCLick()
        icRating5.onDisableCLick()
    }

    /**
     * Every icon goes back to IcStar, the base that getCurrentRating builds on before it adds full
     * and half stars.
     */
    override fun hideAllViews() {
        icRating1.changeTypeIcon(TypeIconExplore.IcStar.type)
        icRating2.changeTypeIcon(TypeIconExplore.IcStar.type)
        icRating3.changeTypeIcon(TypeIconExplore.IcStar.type)
        icRating4.changeTypeIcon(TypeIconExplore.IcStar.type)
        icRating5.changeTypeIcon(TypeIconExplore.IcStar.type)
    }
}
