/*
 * Binds a suggested event blog post into a row: date, formatted view count, rounded image, title
 * and description. A tap asks the screen to reload the blog detail for this post. Values come
 * straight from the BlogData, except in testing mode, where its fields are overwritten first.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore_event_detail.BlogData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomNumberFormat
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.TypeCustomShimmerImage
import app.deli.com.snapble.ui.main.explore.custom.CustomIconExplore
import app.deli.com.snapble.util.constants.AppConstants
import java.util.Locale

class ItemNewsEventSuggestionViewHolder(view: View) : BaseBlogDetailViewHolder(view) {

    override fun bindEventNewsSuggestionsData(
        data: BlogData, listener: ((View, CallBackData, ActionClick) -> Unit)
    ) {
        itemView.apply {
            // Fills the blog with placeholder content when testing mode is on
            AppConstants.testingMode {
                data.num_viewed = 9999999
                data.title = resources.getString(R.string.lb_guide_des5)
                data.description = resources.getString(R.string.lb_guide_des5)
            }
            findViewById<CustomIconExplore>(R.id.cieShare)?.setColorIcon(R.color.cl42)
            findViewById<AppCompatTextView>(R.id.tvDate)?.text = CustomNumberFormat.getDate(data.publishDate)
            // formatLongNumber shortens the count, and the label is lowercased with the device's
            // default locale.
            findViewById<AppCompatTextView>(R.id.tvNumView)?.text =
                "${CustomNumberFormat.formatLongNumber(data.num_viewed)} ${resources.getString(R.string.lb_view)
                    .toLowerCase(Locale.getDefault())}"
            // Passes null as the third argument, where the partner suggestion row passes an 8sdp
            // dimension.
            findViewById<CustomShimmerImage>(R.id.csiBlog)?.changeTypeImage(
                data.image,
                TypeCustomShimmerImage.TypeRoundImageShape.shape,
                null
            )
            findViewById<AppCompatTextView>(R.id.tvBlog)?.text = data.title
            findViewById<AppCompatTextView>(R.id.tvDesc)?.text = data.description
            setOnClickListener {
                listener(
                    this,
                    CallBackData(data.uuid),
                    ActionClick.REQUEST_RELOAD_BLOG_DETAIL
                )
            }
        }
    }
}
