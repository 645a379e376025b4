/*
 * Binds one blog entry of an event container list. It formats the date and the view count, loads
 * the cover image with rounded corners, and sets the title and description. Tapping the container
 * sends the blog's uuid with REQUEST_OPEN_NEWS_DETAIL to the listener. Views are found by id on
 * each bind and skipped when absent.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore_event_detail.BlogData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomNumberFormat
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.TypeCustomShimmerImage
import app.deli.com.snapble.ui.main.explore.custom.CustomIconExplore
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.setTextAsync

class ItemBlogViewHolder(view: View) : BaseEventContainerViewHolder(view) {

    override
    fun bindBlogData(data: BlogData, listener: (View, CallBackData, ActionClick) -> Unit) {
        itemView.apply {
            // The block handed to AppConstants.testingMode assigns to the BlogData object itself,
            // not a copy. Whatever it writes stays on that item, and the lines below display those
            // values.
            AppConstants.testingMode {
                data.apply {
                    this.num_viewed = 9999999
                    title = resources.getString(R.string.lb_guide_des5)
                    description = resources.getString(R.string.lb_guide_des5)
                }
            }

            findViewById<CustomIconExplore>(R.id.cieShare)?.setColorIcon(R.color.cl43)

            findViewById<AppCompatTextView>(R.id.tvDate)?.let { setTextAsync(it, CustomNumberFormat.getDate(data.publishDate)) }

            // The singular label is used only for exactly one view: a num_viewed of 1 picks
            // lb_view, while 0, 2 or 9999999 all pick lb_views. The number itself is passed
            // through CustomNumberFormat.formatLongNumber first.
            findViewById<AppCompatTextView>(R.id.tvNumView)?.let { setTextAsync(it, "${CustomNumberFormat.formatLongNumber(data.num_viewed)} ${if (data.num_viewed != 1) resources.getString(R.string.lb_views) else resources.getString(R.string.lb_view)}") }
            findViewById<CustomShimmerImage>(R.id.csiBlog)?.apply {
                // getDimension returns the _8sdp size already converted to pixels, and that value
                // is passed as the corner size for the round shape.
                changeTypeImage(data.image, TypeCustomShimmerImage.TypeRoundImageShape.shape, resources.getDimension(R.dimen._8sdp))
            }

            findViewById<AppCompatTextView>(R.id.tvBlog)?.let { setTextAsync(it, data.title) }
            findViewById<AppCompatTextView>(R.id.tvDesc)?.let { setTextAsync(it, data.description) }

            // Inside apply, this is itemView, so the listener gets the whole row view rather than
            // the tapped container.
            findViewById<ConstraintLayout>(R.id.clBlogContainer)?.setOnClickListener {
                listener(this, CallBackData(data.uuid), ActionClick.REQUEST_OPEN_NEWS_DETAIL)
            }
        }
    }

}
