/*
 * Header view that inflates the partner header layout into itself and, when given partner data,
 * fills in the avatar, title and category name. Tapping the avatar reports the partner's uuid to
 * the caller.
 */
package app.deli.com.snapble.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.PartnerData
import app.deli.com.snapble.data.network.response.ThreadDataChild
import app.deli.com.snapble.data.network.response.TypeImageSize

class CustomPartnerHeaderInfo(context: Context, attrs: AttributeSet) : CustomView(context, attrs) {

    init {
        FrameLayout.inflate(context, R.layout.layout_item_header_partner, this)
        hideAllViews()
    }

    fun defineInfoPartner(
        data: PartnerData?,
        category: ThreadDataChild?,
        onClickPartner: (String) -> Unit
    ) {
        // A null partner leaves every view as inflated. A null category only blanks the
        // description.
        data?.let {
            findViewById<CustomShimmerImage>(R.id.avatar)?.loadImage(
                it.image,
                TypeImageSize.Value240.size
            )
            findViewById<AppCompatTextView>(R.id.lbUserPost)?.text = it.title
            findViewById<AppCompatTextView>(R.id.lbDesc)?.text = category?.name
            findViewById<CustomShimmerImage>(R.id.avatar)?.defineSetOnClick {
                // The click is ignored when the partner has no uuid.
                it.uuid?.let {
                    onClickPartner(it)
                }
            }
        }
    }

    override fun hideAllViews() {}
}
