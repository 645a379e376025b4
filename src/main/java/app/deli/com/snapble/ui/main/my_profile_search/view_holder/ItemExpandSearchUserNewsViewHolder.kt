/*
 * Fills a user news row from BlogData in the same way as the partner news row: a rounded image
 * from the blog URL, the title text, and a tap that sends the blog's uuid with
 * REQUEST_OPEN_NEWS_DETAIL.
 */
package app.deli.com.snapble.ui.main.my_profile_search.view_holder

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore_event_detail.BlogData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.TypeCustomShimmerImage

class ItemExpandSearchUserNewsViewHolder(view: View) : BaseExpandSearchViewHolder(view) {
    override fun bindUserNewsData(blog: BlogData, listener: (View, CallBackData, ActionClick) -> Unit) {
        itemView.apply {
            findViewById<CustomShimmerImage>(R.id.csiNews)?.apply {
                changeTypeImage(
                    url = blog.image,
                    typeImg = TypeCustomShimmerImage.TypeRoundImageShape.shape,
                    radius = itemView.resources.getDimension(R.dimen.default_padding)
                )
            }

            findViewById<AppCompatTextView>(R.id.tvNews)?.apply {
                text = blog.title
            }

            // The click listener is replaced on every bind, so a recycled row reports the blog it
            // shows now and not one it showed earlier.
            setOnClickListener {
                listener(itemView, CallBackData(blog.uuid), ActionClick.REQUEST_OPEN_NEWS_DETAIL)
            }
        }
    }
}
