/*
 * Fills a promotion search row from CategoryData. It loads the avatar thumbnail with 8sdp rounded
 * corners, shows the name and writes a point count with a singular or plural label. The type label
 * is set only when the data's type is TYPE_PROMOTION.
 */
package app.deli.com.snapble.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.personal_home.data.CategoryData
import app.deli.com.snapble.ui.main.personal_home.data.TypeCategory

/**
 * CustomChildPromotionSearchCategory for promotion search item displayed
 */
class CustomChildPromotionSearchCategory @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : CustomView(context, attrs) {

    init {
        inflate(context, R.layout.custom_item_child_promotion_search_category, this)
    }

    fun setPromotionData(data: CategoryData) {
        findViewById<CustomShimmerImage>(R.id.csiPromotionAvatar)?.loadAvatarThumb(data.imageCategory)
        findViewById<CustomShimmerImage>(R.id.csiPromotionAvatar)?.setCornerRadius(resources.getDimension(R.dimen._8sdp))
        findViewById<AppCompatTextView>(R.id.tvPromotionName)?.text = data.postName
        // Null, 0 and 1 take the singular lb_point, with null printed as 0, so num = 1 gives "1 "
        // plus lb_point. Every other value, negatives included, goes through
        // CustomNumberFormat.formatLongNumber and takes lb_points.
        if (data.num == null || data.num == 0 || data.num == 1) {
            findViewById<AppCompatTextView>(R.id.tvPromotionFollow)?.text = "${data.num ?: 0} ${resources.getString(R.string.lb_point)}"
        } else {
            findViewById<AppCompatTextView>(R.id.tvPromotionFollow)?.text =
                data.num?.toLong()?.let { CustomNumberFormat.formatLongNumber(it) } + " " + resources.getString(R.string.lb_points)
        }
        // For other types tvTypePromotion is not written and keeps its earlier text.
        when (data.type) {
            TypeCategory.TYPE_PROMOTION -> {
                findViewById<AppCompatTextView>(R.id.tvTypePromotion)?.text =
                    resources.getString(TypeCategory.TYPE_PROMOTION.resourceId)
            }
            else -> {}
        }
    }

    override fun hideAllViews() {

    }
}
