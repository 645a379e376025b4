/*
 * Binds one challenge card in the merchant detail list from a PartnerChallengeData and sends every
 * tap back through the single listener lambda. Each view is found by id on every bind, and a safe
 * call skips any view the layout lacks. A tap on the card sends the challenge uuid with
 * ACTION_OPEN_CHALLENGE_DETAIL. The accept button is refreshed from the same data and sends
 * REQUEST_ACCEPT_CHALLENGE.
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
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerChallengeData
import app.deli.com.snapble.ui.main.frg_challenge_detail.custom.CustomButtonChallenge

class ItemMerchantChallengesViewHolder(view: View) : BaseMerchantContainerViewHolder(view) {

    @SuppressLint("SetTextI18n")
    override fun bindChallengesData(
        data: PartnerChallengeData,
        objId: Int,
        listener: (v: View, data: CallBackData, action: ActionClick) -> Unit
    ) {

        itemView.findViewById<CustomShimmerImage>(R.id.csiChallenges)?.changeTypeImage(
            data.image,
            TypeCustomShimmerImage.TypeRoundImageShape.shape,
            itemView.resources.getDimension(R.dimen._8sdp)
        )

        itemView.findViewById<AppCompatTextView>(R.id.tvTitle)?.text = data.name
        itemView.findViewById<AppCompatTextView>(R.id.tvStatus)?.text =
            CustomNumberFormat.getValidTimeStatusStr(itemView.context, data.start_time, data.end_time)

        itemView.findViewById<AppCompatTextView>(R.id.tvAddress)?.text =
            when (data.address.isNullOrBlank()) {
                true -> itemView.resources.getString(R.string.lb_online_challenge)
                else -> data.address
            }

        itemView.findViewById<CustomButtonChallenge>(R.id.btnAccept)?.refreshAcceptButton(
            data,
            state = { _ ->
            },
            callback = { status ->
                listener.invoke(
                    itemView,
                    CallBackData(sharingData = data, data = status),
                    ActionClick.REQUEST_ACCEPT_CHALLENGE
                )
            }
        )


        // Each bind sets a new listener that replaces the previous one, so a recycled holder
        // reports the uuid of the challenge it now shows.
        super.itemView.setOnClickListener {
            listener.invoke(
                itemView,
                CallBackData(value1 = data.uuid),
                ActionClick.ACTION_OPEN_CHALLENGE_DETAIL
            )
        }
    }
}
