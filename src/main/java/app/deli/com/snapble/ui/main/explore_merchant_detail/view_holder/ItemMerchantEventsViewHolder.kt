/*
 * Binds one event card in the merchant detail list from a PartnerEventData and reports taps
 * through the listener lambda. Views are found by id on every bind and skipped when absent. Detail
 * taps are caught by clEventsContainer rather than by itemView. The category label sends
 * REQUEST_ACTION_CATEGORY with the category id and objId.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.view_holder

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomNumberFormat
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.TypeCustomShimmerImage
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerEventData

class ItemMerchantEventsViewHolder(view: View) : BaseMerchantContainerViewHolder(view) {

    @SuppressLint("SetTextI18n")
    override fun bindEventsData(
        data: PartnerEventData,
        objId: Int,
        listener: (v: View, data: CallBackData, action: ActionClick) -> Unit
    ) {

        itemView.findViewById<CustomShimmerImage>(R.id.csiEvents)?.changeTypeImage(
            data.image,
            TypeCustomShimmerImage.TypeRoundImageShape.shape,
            itemView.resources.getDimension(R.dimen._8sdp)
        )

        itemView.findViewById<AppCompatTextView>(R.id.tvCategory)?.text = data.category?.name

        itemView.findViewById<AppCompatTextView>(R.id.tvStatus)?.text =
            CustomNumberFormat.getValidTimeStatusStr(itemView.context, data.valid_from, data.valid_to)

        // Unlike the deal and challenge cards, the address is shown as it is, with no online label
        // for a blank value.
        itemView.findViewById<AppCompatTextView>(R.id.tvLocation)?.text = data.address

        itemView.findViewById<AppCompatTextView>(R.id.tvTitle)?.text = data.name

        // The listener is on clEventsContainer, not itemView, so only taps inside that container
        // open the event. They send ACTION_OPEN_INFO_EVENT with the event uuid.
        itemView.findViewById<ConstraintLayout>(R.id.clEventsContainer)?.setOnClickListener {
            listener.invoke(
                itemView,
                CallBackData(value1 = data.uuid),
                ActionClick.ACTION_OPEN_INFO_EVENT
            )
        }

        // The category id is null when the event has no category, and objId is sent as the
        // position.
        itemView.findViewById<AppCompatTextView>(R.id.tvCategory)?.setOnClickListener {
            listener.invoke(
                itemView,
                CallBackData(value1 = data.category?.id, position = objId),
                ActionClick.REQUEST_ACTION_CATEGORY,
            )
        }
    }
}
