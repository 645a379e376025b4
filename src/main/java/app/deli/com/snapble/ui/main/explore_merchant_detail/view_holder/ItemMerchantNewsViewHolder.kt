/*
 * Binds one blog post card in the merchant detail list from a PartnerBlogData and opens its detail
 * through the listener lambda. Views are found by id on every bind and skipped when absent. The
 * date text comes from CommonUtils.calculateFormattedTime, which gets the publish date and
 * localized labels for days, hours, minutes, just now and twenty minutes ago. Unlike the other
 * cards, this bind takes no position argument.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.view_holder

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.TypeCustomShimmerImage
import app.deli.com.snapble.ui.main.explore.custom.CustomIconExplore
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerBlogData
import app.deli.com.snapble.util.CommonUtils

class ItemMerchantNewsViewHolder(view: View) : BaseMerchantContainerViewHolder(view) {

    @SuppressLint("SetTextI18n")
    override fun bindNewsData(
        data: PartnerBlogData,
        listener: (v: View, data: CallBackData, action: ActionClick) -> Unit
    ) {
        // The share icon is only tinted with cl42 here, and this bind sets no click handler on it.
        itemView.findViewById<CustomIconExplore>(R.id.cieShare)?.setColorIcon(R.color.cl42)
        itemView.findViewById<AppCompatTextView>(R.id.tvDate)?.text = CommonUtils.calculateFormattedTime(
            data.publishDate,
            itemView.resources.getString(R.string.lb_days),
            itemView.resources.getString(R.string.lb_hours),
            itemView.resources.getString(R.string.lb_minutes),
            itemView.resources.getString(R.string.lb_just_now),
            itemView.resources.getString(R.string.lb_20_mins_ago),
        )
        // The count and the localized lb_views word are joined with a space: for 120 views this
        // gives "120 " followed by that word. This concatenation is what the SetTextI18n
        // suppression covers.
        itemView.findViewById<AppCompatTextView>(R.id.tvNumView)?.text =
            "${data.numViewed} ${itemView.resources.getString(R.string.lb_views)}"

        itemView.findViewById<CustomShimmerImage>(R.id.csiBlog)?.changeTypeImage(
            data.image,
            TypeCustomShimmerImage.TypeRoundImageShape.shape,
            itemView.resources.getDimension(R.dimen._8sdp)
        )

        itemView.findViewById<AppCompatTextView>(R.id.tvBlog)?.text = data.title
        itemView.findViewById<AppCompatTextView>(R.id.tvDesc)?.text = data.description
        // Shows the linked event's title, or empty text when the post has no event.
        itemView.findViewById<AppCompatTextView>(R.id.tvLocation)?.text = data.event?.title

        // A tap inside clNewsContainer sends REQUEST_OPEN_NEWS_DETAIL with the post's uuid.
        itemView.findViewById<ConstraintLayout>(R.id.clNewsContainer)?.setOnClickListener {
            listener.invoke(
                itemView,
                CallBackData(value1 = data.uuid),
                ActionClick.REQUEST_OPEN_NEWS_DETAIL
            )
        }
    }
}
