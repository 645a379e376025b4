/*
 * Fills a partner news row from PartnerBlogData with a rounded image, the title and a tap that
 * asks the listener to open the news detail for the blog's uuid. Views are looked up on every
 * bind, and any id missing from the layout makes findViewById return null, so the safe call skips
 * that view.
 */
package app.deli.com.snapble.ui.main.my_profile_search.view_holder

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.TypeCustomShimmerImage
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerBlogData

class ItemExpandSearchPartnerNewsViewHolder(view: View) : BaseExpandSearchViewHolder(view) {
    override fun bindPartnerNewsData(
        blog: PartnerBlogData,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
        itemView.apply {
            findViewById<CustomShimmerImage>(R.id.csiNews)?.apply {
                // getDimension returns pixels, so the corner radius is the default_padding
                // dimension scaled for the device's density.
                changeTypeImage(
                    url = blog.image,
                    typeImg = TypeCustomShimmerImage.TypeRoundImageShape.shape,
                    radius = itemView.resources.getDimension(R.dimen.default_padding)
                )
            }

            findViewById<AppCompatTextView>(R.id.tvNews)?.apply {
                text = blog.title
            }

            setOnClickListener {
                listener(itemView, CallBackData(blog.uuid), ActionClick.REQUEST_OPEN_NEWS_DETAIL)
            }
        }
    }
}
