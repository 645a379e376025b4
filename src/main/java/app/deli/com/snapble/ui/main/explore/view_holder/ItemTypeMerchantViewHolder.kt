/*
 * Binds one partner card in the explore list, showing its image, name, follower count and a follow
 * button drawn from is_followed. Tapping the button flips is_followed on the data object between 0
 * and 1 and redraws the button. It then passes the new value and the partner uuid to the callback
 * with SEND_REQUEST_FOLLOW. Because the redraw comes before the callback, the button changes at
 * once, whatever the receiver does with the request. Tapping the card itself sends the uuid with
 * ACTION_OPEN_PARTNER.
 */
package app.deli.com.snapble.ui.main.explore.view_holder

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore.ChildExplorePartnerData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomNumberFormat
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.main.explore.custom.CustomButtonExplore
import app.deli.com.snapble.ui.main.explore.custom.StateButtonExplore
import app.deli.com.snapble.util.constants.AppConstants

class ItemTypeMerchantViewHolder(view: View) : BaseListByTypeViewHolder(view) {

    override fun bindMerchantData(
        data: ChildExplorePartnerData,
        onClickItemWithCallback: (
            view: View,
            data: CallBackData,
            action: ActionClick
        ) -> Unit
    ) {
        itemView.apply {
            // In testing mode the partner data is replaced by placeholder values
            AppConstants.testingMode {
                // These writes change the bound data object itself, so the placeholder values stay
                // on it after this bind and are the ones used by later binds.
                data.owner?.name = resources.getString(R.string.lb_guide_des5)
                data.num_followed = 9999999
                data.name = resources.getString(R.string.lb_guide_des5)
            }
            findViewById<CustomShimmerImage>(R.id.csiTypeMerchant)?.setCornerRadius(resources.getDimension(R.dimen._8sdp))
            findViewById<CustomShimmerImage>(R.id.csiTypeMerchant)?.loadImage(data.image)
            findViewById<AppCompatTextView>(R.id.tvTypeMerchantTitle)?.text = data.name
            // The label is the formatted count, one space, then the followers string.
            findViewById<AppCompatTextView>(R.id.tvMerchantNumFollowing)?.text =
                CustomNumberFormat.formatLongNumber(data.num_followed).plus(" ").plus(
                    resources.getString(
                        R.string.lb_title_list_followers
                    )
                )

            // Sets the button to match the incoming data before any click, so a bound card never
            // keeps the look of earlier data.
            updateStateFollowPartner(data, this)

            findViewById<CustomButtonExplore>(R.id.btnTypeMerchant)?.setOnClickListener {
                // Any non-zero value counts as followed, so 0 becomes 1 and every other value
                // becomes 0; for example, 2 becomes 0.
                data.is_followed = if (data.is_followed == 0) 1 else 0
                updateStateFollowPartner(data, this)
                // The type field carries the value after the flip, so 1 asks to follow and 0 asks
                // to stop.
                onClickItemWithCallback.invoke(
                    findViewById<CustomButtonExplore>(R.id.btnTypeMerchant),
                    CallBackData(
                        value1 = data.uuid,
                        type = data.is_followed
                    ),
                    ActionClick.SEND_REQUEST_FOLLOW
                )

            }

            // Inside apply, this is itemView, so the callback gets the whole row rather than the
            // layout that was tapped.
            findViewById<ConstraintLayout>(R.id.clMerchant).setOnClickListener {
                onClickItemWithCallback.invoke(
                    this,
                    CallBackData(
                        value1 = data.uuid
                    ),
                    ActionClick.ACTION_OPEN_PARTNER
                )
            }
        }
    }

    /**
     * The button shows the follow label plus " +", colour cl2 and the DEFAULT state only when
     * is_followed is exactly 0. Any other value gives the following label, colour cl43 and the
     * DOING state.
     */
    private fun updateStateFollowPartner(data: ChildExplorePartnerData, view: View) {
        if (data.is_followed == 0) {
            view.findViewById<CustomButtonExplore>(R.id.btnTypeMerchant)
                ?.text = view.resources.getString(R.string.lb_title_send_request_follow)
                .plus(" ").plus("+")
            view.findViewById<CustomButtonExplore>(R.id.btnTypeMerchant)
                ?.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.cl2
                    )
                )
            view.findViewById<CustomButtonExplore>(R.id.btnTypeMerchant)
                ?.changeStateButton(
                    type = StateButtonExplore.DEFAULT.stateId
                )
        } else {
            view.findViewById<CustomButtonExplore>(R.id.btnTypeMerchant)
                ?.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.cl43
                    )
                )
            view.findViewById<CustomButtonExplore>(R.id.btnTypeMerchant)
                ?.changeStateButton(
                    type = StateButtonExplore.DOING.stateId
                )
            view.findViewById<CustomButtonExplore>(R.id.btnTypeMerchant)
                ?.text = view.resources.getString(R.string.lb_view_main_explore_merchant_following)

        }
    }

}
