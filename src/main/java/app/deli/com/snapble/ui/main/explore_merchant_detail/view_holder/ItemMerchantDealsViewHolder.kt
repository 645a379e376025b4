/*
 * Binds one promotion card in the merchant detail list from a PartnerPromotionData and reports
 * taps through the listener lambda. Views are found by id on every bind and skipped when absent. A
 * tap on the whole card opens the promotion by its uuid. The category label sends its own
 * REQUEST_ACTION_CATEGORY event with the category id and the objId position.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.view_holder

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomNumberFormat
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.TypeCustomShimmerImage
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerPromotionData

class ItemMerchantDealsViewHolder(view: View) : BaseMerchantContainerViewHolder(view) {

    @SuppressLint("SetTextI18n")
    override fun bindDealsData(
        data: PartnerPromotionData,
        objId: Int,
        listener: (v: View, data: CallBackData, action: ActionClick) -> Unit
    ) {

        itemView.findViewById<CustomShimmerImage>(R.id.csiDeals)?.changeTypeImage(
            data.image,
            TypeCustomShimmerImage.TypeRoundImageShape.shape,
            itemView.resources.getDimension(R.dimen._8sdp)
        )

        // With no category the text is set to null, and the label shows as empty.
        itemView.findViewById<AppCompatTextView>(R.id.tvCategory)?.text = data.category?.name

        itemView.findViewById<AppCompatTextView>(R.id.tvStatus)?.text =
            CustomNumberFormat.getValidTimeStatusStr(itemView.context, data.valid_from, data.valid_to)

        itemView.findViewById<AppCompatTextView>(R.id.tvLocation)?.text =
            when (data.address.isNullOrBlank()) {
                true -> itemView.resources.getString(R.string.lb_online_promotion)
                else -> data.address
            }

        itemView.findViewById<AppCompatTextView>(R.id.tvTitle)?.text = data.name

        super.itemView.setOnClickListener {
            listener.invoke(
                itemView,
                CallBackData(value1 = data.uuid),
                ActionClick.ACTION_OPEN_PROMOTION_DETAIL
            )
        }

        // The category label is a clickable child, so it takes its own taps. Tapping it sends the
        // category event, not the card's detail event. value1 is null when the promotion has no
        // category.
        itemView.findViewById<AppCompatTextView>(R.id.tvCategory)?.setOnClickListener {
            listener.invoke(
                itemView,
                CallBackData(value1 = data.category?.id, position = objId),
                ActionClick.REQUEST_ACTION_CATEGORY,
            )
        }
    }
}
