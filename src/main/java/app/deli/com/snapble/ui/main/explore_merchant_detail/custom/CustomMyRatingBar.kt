/*
 * Shows the user's own rating for a merchant as a title line above a CustomRatingBar.
 * validateRating switches between two states. When rated, the title shows the rating date, the
 * container can be clicked and the bar is locked. When unrated, the title shows a prompt, the bar
 * accepts input and is reset through hideAllViews. The view starts in the unrated state. setRating
 * passes on values picked on the bar, and deleteRating connects a container click to its callback.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.custom.CustomNumberFormat
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.util.CommonUtils

class CustomMyRatingBar(context: Context, attrs: AttributeSet) : CustomView(context, attrs) {

    init {
        inflate(context, R.layout.custom_my_rating_bar, this)
        // Starts unrated. The date argument is ignored in that branch, so 0 has no effect.
        validateRating(false, 0L)
    }

    override fun hideAllViews() {
        findViewById<CustomRatingBar>(R.id.myRatingBar).hideAllViews()
    }

    /**
     * Replaces the title with the rated prefix plus a relative time from CommonUtils. The unit and
     * "just now" labels are passed in from string resources, so the output follows the app's
     * locale.
     */
    fun setText(date: Long) {
        val text = resources.getText(R.string.text_you_rated_on).toString()
        val days = resources.getString(R.string.lb_days)
        val hours = resources.getString(R.string.lb_hours)
        val minutes = resources.getString(R.string.lb_minutes)
        val justNow = resources.getString(R.string.lb_just_now)
        val timeAgo = resources.getString(R.string.lb_20_mins_ago)
        findViewById<AppCompatTextView>(R.id.tvTitle).text = "$text ${CommonUtils.calculateFormattedTime(date, days, hours, minutes, justNow, timeAgo)}"
    }

    fun validateRating(isRated: Boolean, date: Long) {
        if (isRated) {
            findViewById<AppCompatTextView>(R.id.tvTitle).text =
                "${resources.getText(R.string.text_you_rated_on)} ${CustomNumberFormat.getDate(date)}"
            findViewById<AppCompatTextView>(R.id.tvTitle).setTextColor(ContextCompat.getColor(context, R.color.cl50))
            findViewById<ConstraintLayout>(R.id.clRatingBarContainer).isClickable = true
            findViewById<CustomRatingBar>(R.id.myRatingBar).disableClick()
        } else {
            findViewById<AppCompatTextView>(R.id.tvTitle).text = resources.getText(R.string.text_rating_merchant)
            findViewById<AppCompatTextView>(R.id.tvTitle).setTextColor(ContextCompat.getColor(context, R.color.cl43))
            // setOnClickListener also marks a view clickable, so this flag holds only if
            // deleteRating was called before it.
            findViewById<ConstraintLayout>(R.id.clRatingBarContainer).isClickable = false
            findViewById<CustomRatingBar>(R.id.myRatingBar).enableClick()
            // Calls this view's override, which forwards to the bar's own hideAllViews.
            hideAllViews()
        }
    }

    fun setRating(callback: (Double) -> Unit) {
        findViewById<CustomRatingBar>(R.id.myRatingBar).setRating { rating ->
            callback(rating)
        }
    }

    /**
     * Pushes the given value into the bar. Despite its name, it returns nothing.
     */
    fun getRating(numRating: Double) {
        findViewById<CustomRatingBar>(R.id.myRatingBar).getCurrentRating(numRating)
    }

    fun deleteRating(callback: () -> Unit) {
        findViewById<ConstraintLayout>(R.id.clRatingBarContainer).setOnClickListener {
            callback()
        }
    }
}
