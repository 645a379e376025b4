/*
 * Binds one PartnerNewsData item into the top section of the news detail. It sets the header icon
 * colours and back label, the cover image, title, publish date, view count and HTML body, and
 * shows or hides the suggestions heading as asked. Its only interaction is a tap on vClick, which
 * reports a back-to-partner-detail action to the caller's listener.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.view_holder

import android.text.Html
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomNumberFormat
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.TypeCustomShimmerImage
import app.deli.com.snapble.ui.main.explore.custom.CustomIconExplore
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerNewsData
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.constants.AppConstants

class ItemNewsTopViewHolder(view: View) : BaseBlogDetailViewHolder(view) {

    override fun bindNewsTopData(
        isShowTitleSuggestion: Boolean,
        data: PartnerNewsData,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
        itemView.findViewById<CustomIconExplore>(R.id.icBack)?.setColorIcon(R.color.cl42)
        itemView.findViewById<CustomIconExplore>(R.id.icShare)?.setColorIcon(R.color.cl42)
        // Unlike the other lookups this one has no null check, so the inflated layout must contain
        // tvBackToList or binding throws.
        itemView.findViewById<AppCompatTextView>(R.id.tvBackToList).text =
            itemView.resources.getText(R.string.lb_back_to_list)

        if (isShowTitleSuggestion)
            itemView.findViewById<AppCompatTextView>(R.id.tvSuggestions)?.toVisible()
        else
            itemView.findViewById<AppCompatTextView>(R.id.tvSuggestions)?.toGone()

        // When this block runs, its values are written into data itself and not only into the
        // views, so they stay on the item after this bind.
        AppConstants.testingMode {
            data.title = itemView.resources.getString(R.string.lb_guide_des5)
            data.content = itemView.resources.getString(R.string.lb_guide_des5)
            data.numViewed = 9999999
        }
        val ivNewsDetail = itemView.findViewById<CustomShimmerImage>(R.id.csiBlogDetail)
        ivNewsDetail?.apply {
            changeTypeImage(
                data.image,
                TypeCustomShimmerImage.TypeDefaultImageShape.shape,
                null
            )
        }
        itemView.findViewById<AppCompatTextView>(R.id.tvBlogTitle)?.text = data.title
        itemView.findViewById<AppCompatTextView>(R.id.tvDate)?.text =
            CustomNumberFormat.getDate(data.publishDate)
        itemView.findViewById<AppCompatTextView>(R.id.tvNumView)?.apply {
            // The string resource is expected to contain the literal placeholder xxx, and every
            // occurrence is replaced by the formatted count; a resource without it is shown
            // unchanged.
            this.text =
                itemView.resources.getString(R.string.lb_text_num_view).replace(
                    "xxx", CustomNumberFormat.formatLongNumber(data.numViewed)
                )
        }

        // Content is parsed as HTML in legacy mode so its markup shows as styled text; null
        // content leaves the description empty.
        itemView.findViewById<AppCompatTextView>(R.id.tvDescription)?.text = data.content?.let {
            Html.fromHtml(
                it,
                Html.FROM_HTML_MODE_LEGACY
            )
        } ?: ""

        itemView.findViewById<AppCompatTextView>(R.id.tvSuggestions)?.apply {
            this.text = itemView.resources.getText(R.string.lb_suggestions)
        }

        itemView.findViewById<CustomIconExplore>(R.id.icBack)?.apply {
            this.onDisableCLick()
        }

        // The callback carries an empty CallBackData, so the receiver gets only the action value
        // and no data about this news item.
        itemView.findViewById<View>(R.id.vClick)?.setOnClickListener {
            listener.invoke(
                itemView,
                CallBackData(),
                ActionClick.REQUEST_BACK_TO_PARTNER_DETAIL
            )
        }
    }

}
