/*
 * Binds one suggested-deal cell. It shows a rounded image, a validity status computed from
 * validFrom and validTo, address, name and first category. Tapping the category chip reports the
 * category id, and tapping anywhere else on the cell reports the suggestion uuid to open its
 * detail.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail.viewholder

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.deal.DealSuggestion
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.CustomNumberFormat
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.TypeCustomShimmerImage

class ItemHolderFrgDealAboutSuggestion(view: View) : CoreAdapter.CoreViewHolder(view) {

    /**
     * Input that is not a DealSuggestion is ignored and leaves the old content in place.
     */
    fun bindView(data: Any?, onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit) {
        itemView.run {
            (data as? DealSuggestion)?.let { suggestion ->
                findViewById<CustomShimmerImage>(R.id.csiFrgDealDSuggestion)?.changeTypeImage(suggestion.image, TypeCustomShimmerImage.TypeRoundImageShape.shape, resources.getDimension(R.dimen._8sdp))
                findViewById<AppCompatTextView>(R.id.tvFrgDealDStatus)?.text = CustomNumberFormat.getValidTimeStatusStrDeal(context, suggestion.validFrom, suggestion.validTo)
                findViewById<AppCompatTextView>(R.id.tvFrgDealDDealSuggestionLocation)?.text = suggestion.address
                findViewById<AppCompatTextView>(R.id.tvFrgDealDTitle)?.text = suggestion.name
                // Only the first category is shown. When the list is empty or null, the chip's
                // text and listener are left as they were.
                if (suggestion.category.isNullOrEmpty().not()) {
                    val firstCategory = suggestion.category?.get(0)
                    firstCategory?.let { category ->
                        findViewById<AppCompatTextView>(R.id.tvFrgDealDSugCategory)?.text = category.name
                        findViewById<AppCompatTextView>(R.id.tvFrgDealDSugCategory)?.setOnClickListener {
                            // Here "this" is itemView, not the chip, so the callback gets the
                            // whole cell as its view.
                            onClickItemWithCallback(this, CallBackData(category.id), ActionClick.ACTION_DEAL_CATEGORY_ITEM_CLICK)
                        }
                    }
                }
                // Set on every bind so a recycled cell always reports the current suggestion's
                // uuid.
                setOnClickListener {
                    onClickItemWithCallback(this, CallBackData(suggestion.uuid), ActionClick.ACTION_OPEN_PROMOTION_DETAIL)
                }
            }
        }
    }
}
