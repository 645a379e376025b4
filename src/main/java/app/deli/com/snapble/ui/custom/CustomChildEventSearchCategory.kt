/*
 * Binds one event search result into an inflated row. It shows the avatar thumbnail with rounded
 * corners, the event name, a going count and, for event-type items, a type label. Each view is
 * looked up by id on every bind, and a missing view is skipped through the safe calls.
 */
package app.deli.com.snapble.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.personal_home.data.CategoryData
import app.deli.com.snapble.ui.main.personal_home.data.TypeCategory

class CustomChildEventSearchCategory(
    context: Context,
    attrs: AttributeSet
) : CustomView(context, attrs) {

    init {
        inflate(context, R.layout.custom_item_child_event_search_category, this)

    }

    override fun hideAllViews() {
    }

    fun setEventData(
        data: CategoryData
    ) {
        findViewById<CustomShimmerImage>(R.id.csiEventAvatar)?.loadAvatarThumb(data.imageCategory)
        findViewById<CustomShimmerImage>(R.id.csiEventAvatar)?.setCornerRadius(resources.getDimension(R.dimen._8sdp))
        findViewById<AppCompatTextView>(R.id.tvEventName)?.text = data.postName
        // A non-null num is passed through CustomNumberFormat.formatLongNumber, and the lb_going
        // string is appended after a space.
        findViewById<AppCompatTextView>(R.id.tvEventFollow)?.text = "${data.num?.let {
            CustomNumberFormat.formatLongNumber(it.toLong())
        }} ${context.getString(R.string.lb_going)}"


        // Only TYPE_EVENT writes the label; any other type leaves tvTypeEvent's text as it was.
        when (data.type) {
            TypeCategory.TYPE_EVENT -> {
                findViewById<AppCompatTextView>(R.id.tvTypeEvent)?.text =
                    resources.getText(TypeCategory.TYPE_EVENT.resourceId)
            }

            else -> {

            }
        }

    }
}
