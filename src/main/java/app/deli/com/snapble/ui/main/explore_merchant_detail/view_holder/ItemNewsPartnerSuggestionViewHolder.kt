/*
 * Binds a suggested partner blog post into a row: date, view count, a rounded image sized with an
 * 8sdp dimension, title, description and the linked event's title. A tap asks the screen to reload
 * the blog detail for this post.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomNumberFormat
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.TypeCustomShimmerImage
import app.deli.com.snapble.ui.main.explore.custom.CustomIconExplore
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerBlogData

class ItemNewsPartnerSuggestionViewHolder(view: View) : BaseBlogDetailViewHolder(view) {

    override fun bindPartnerNewsSuggestionsData(
        data: PartnerBlogData, listener: ((View, CallBackData, ActionClick) -> Unit)
    ) {
        itemView.apply {
            findViewById<CustomIconExplore>(R.id.cieShare)?.setColorIcon(R.color.cl42)
            findViewById<AppCompatTextView>(R.id.tvDateSuggestion)?.text = CustomNumberFormat.getDate(data.publishDate)
            // The count is shown as is, unlike the event suggestion row, which passes it through
            // formatLongNumber.
            findViewById<AppCompatTextView>(R.id.tvNumViewSuggestion)?.text =
                "${data.numViewed} ${resources.getString(R.string.lb_views)}"
            findViewById<CustomShimmerImage>(R.id.csiBlogSuggestion)?.changeTypeImage(
                data.image,
                TypeCustomShimmerImage.TypeRoundImageShape.shape,
                resources.getDimension(R.dimen._8sdp)
            )
            findViewById<AppCompatTextView>(R.id.tvTitleSuggestion)?.text = data.title
            findViewById<AppCompatTextView>(R.id.tvDescSuggestion)?.text = data.description
            // A post with no event sets null here, which clears the text.
            findViewById<AppCompatTextView>(R.id.tvLocation)?.text = data.event?.title
            setOnClickListener {
                // Passes the post's uuid with REQUEST_RELOAD_BLOG_DETAIL, the same action the
                // event suggestion row uses.
                listener(
                    this,
                    CallBackData(data.uuid),
                    ActionClick.REQUEST_RELOAD_BLOG_DETAIL
                )
            }
        }
    }
}
