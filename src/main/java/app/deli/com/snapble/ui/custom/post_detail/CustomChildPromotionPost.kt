/*
 * Inflates the promotion post layout into itself and fills its one image view from either of two
 * promotion data shapes; a null argument leaves the view unchanged.
 */
package app.deli.com.snapble.ui.custom.post_detail

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.PromotionData
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.main.share_promotion.response.DetailMiniPromotionObj
import app.deli.com.snapble.util.loadImage

import kotlinx.android.synthetic.main.layout_child_promotion_post.view.*

class CustomChildPromotionPost : CustomView {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        FrameLayout.inflate(context, R.layout.layout_child_promotion_post, this)
    }

    override fun hideAllViews() {
    }

    fun bindingView(data: PromotionData?, isExpand: Boolean) {
        data?.let {
            // The image field goes to loadImage as it is, with an empty completion callback.
            imvPromoImagePost?.loadImage(it.image) {}
        }
    }

    fun bindingView(data: DetailMiniPromotionObj?) {
        data?.let {

            // A null image becomes an empty string before getRawStringImage builds the value that
            // loadImage receives.
            imvPromoImagePost?.loadImage(it.getRawStringImage(it.image ?: "")) {}
        }
    }
}
