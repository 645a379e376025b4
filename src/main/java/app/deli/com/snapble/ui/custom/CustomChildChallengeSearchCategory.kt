/*
 * Card view for one challenge category in search results. setChallengeData binds a CategoryData to
 * the thumbnail, the name, a formatted count with the accepted label, and a type label.
 */
package app.deli.com.snapble.ui.custom

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.personal_home.data.CategoryData
import app.deli.com.snapble.ui.main.personal_home.data.TypeCategory

class CustomChildChallengeSearchCategory(context: Context, attrs: AttributeSet) : CustomView(context, attrs) {
    init {
        inflate(context, R.layout.custom_item_child_challenge_search_category, this)
    }

    fun setChallengeData(data: CategoryData) {
        val thumbURL = data.imageCategory
        findViewById<CustomShimmerImage>(R.id.csiChallengeAvatar)?.let {
            it.loadAvatarThumb(thumbURL)
        }
        findViewById<CustomShimmerImage>(R.id.csiChallengeAvatar)?.let {
            it.setCornerRadius(resources.getDimension(R.dimen._8sdp))
        }
        val name = data.postName
        findViewById<AppCompatTextView>(R.id.tvChallengeName)?.run {
            this.text = name
        }
        findViewById<AppCompatTextView>(R.id.tvChallengeFollow)?.run {

            // num is truncated to Int, widened to Long and passed to formatLongNumber. The
            // explore_accepted string follows after a space.
            this.text = "${data.num?.toInt()?.let { CustomNumberFormat.formatLongNumber(it.toLong()) }} ${
                resources.getString(
                    R.string.explore_accepted
                )
            }"
        }

        // Only TYPE_CHALLENGE writes the type label. Any other type leaves tvTypeChallenge with
        // whatever text it already had.
        when (data.type) {
            TypeCategory.TYPE_CHALLENGE -> {
                findViewById<AppCompatTextView>(R.id.tvTypeChallenge)?.run {
                    this.text = resources.getString(TypeCategory.TYPE_CHALLENGE.resourceId)
                }
            }
            else -> {
            }
        }
    }

    override fun hideAllViews() {}
}
