/*
 * Binds one deal row in the my-profile list: image, title, first category label and a use button
 * whose look depends on whether the deal was used and whether UtilK.checkCanUsePromotion accepts
 * its dates. Taps are not handled here. They go out through the onClick lambda as an ActionClick
 * code plus a CallBackData payload, so whoever owns the adapter decides what each tap does. Each
 * of the three button branches sets both state and label, so a recycled row always shows the
 * current deal's button.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.explore.data.ObjectTypeExploreData
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProDealData
import app.deli.com.snapble.ui.main.frg_other_profile.custom_view.StateButtonExplore
import app.deli.com.snapble.ui.main.frg_other_profile.custom_view.ViewCustomButtonFollow
import app.deli.com.snapble.util.UtilK
import app.deli.com.snapble.util.ViewExt
import app.deli.com.snapble.util.constants.ConstantsValue
import app.deli.com.snapble.util.loadImage
import com.makeramen.roundedimageview.RoundedImageView

class HolderFrgMyProDealsItem(v: View) : CoreAdapter.CoreViewHolder(v) {

    fun onBindDealItem(deal: MyProDealData, onClick: (v: View, item: CallBackData, action: ActionClick) -> Unit) {
        with(itemView) {
            findViewById<RoundedImageView>(R.id.csiMyProDealSuggestion).apply {
                loadImage(deal.image, callback = {})
            }
            findViewById<AppCompatTextView>(R.id.tvMyProDealTitle).text = deal.name

            // When category is null or empty, this block is skipped and the category view keeps
            // whatever text and width it already had.
            deal.category?.apply {
                this.firstOrNull()?.apply {
                    findViewById<AppCompatTextView>(R.id.tvMyProDealSugCategory).apply {
                        // Integer arithmetic runs left to right, so with a 1080 px screen and a 40
                        // px padding this gives 540 - (120 / 10 * 8) = 540 - 96 = 444 px.
                        this.maxWidth = ViewExt.getScreenWidth(context) / 2 - 3 * resources.getDimensionPixelOffset(R.dimen.default_padding) / 10 * 8
                    }
                    findViewById<AppCompatTextView>(R.id.tvMyProDealSugCategory).text = this.name
                    findViewById<AppCompatTextView>(R.id.tvMyProDealSugCategory).setOnClickListener {
                        onClick(itemView, CallBackData(view = it), ActionClick.ACTION_DEAL_CATEGORY_ITEM_CLICK)
                    }
                }

            }

            // isUsed is compared with the constant's value rather than tested as a Boolean, so
            // only that exact value counts as used; anything else falls to the date check.
            if (deal.isUsed == ConstantsValue.BooleanValue.TRUE.value) {
                findViewById<View>(R.id.tvOthProFollowStatus)?.setOnClickListener(null)
                findViewById<ViewCustomButtonFollow>(R.id.btnMyProDealUse).changeStateButton(StateButtonExplore.CAN_NOT_FOLLOW.sateId)
                findViewById<ViewCustomButtonFollow>(R.id.btnMyProDealUse).changeButtonText(itemView.context.getString(R.string.lb_used_reward_item))
            } else {
                // Unused deals show the expired label and disabled state when this check on the
                // expiry and start dates fails, else the layout's Use label and state, which a row
                // recycled from a used or expired deal has lost.
                if (UtilK.checkCanUsePromotion(deal.dateExpired, deal.dateCanUse)) {
                    findViewById<ViewCustomButtonFollow>(R.id.btnMyProDealUse).changeStateButton(StateButtonExplore.UN_FOLLOW.sateId)
                    findViewById<ViewCustomButtonFollow>(R.id.btnMyProDealUse).changeButtonText(itemView.context.getString(R.string.lb_use))
                    // The whole deal object is handed on as sharingData, so the receiver gets
                    // every field it needs to show the code.
                    findViewById<ViewCustomButtonFollow>(R.id.btnMyProDealUse).setOnClickListener {
                        onClick(itemView, CallBackData(sharingData = deal), ActionClick.REQUEST_OPEN_PROMOTION_CODE)
                    }
                } else {
                    findViewById<View>(R.id.tvOthProFollowStatus)?.setOnClickListener(null)
                    findViewById<ViewCustomButtonFollow>(R.id.btnMyProDealUse).changeStateButton(StateButtonExplore.CAN_NOT_FOLLOW.sateId)
                    findViewById<ViewCustomButtonFollow>(R.id.btnMyProDealUse).changeButtonText(itemView.context.getString(R.string.lb_expired_promotion))
                }
            }

            // A view holds a single click listener, so this one replaces any set above. It is set
            // even when there is no category, in which case value1 is null.
            findViewById<AppCompatTextView>(R.id.tvMyProDealSugCategory)?.setOnClickListener {
                onClick(itemView, CallBackData(value1 = deal.category?.getOrNull(0)?.id, type = ObjectTypeExploreData.PROMOTION.objectId), ActionClick.REQUEST_ACTION_CATEGORY)
            }

            // Tapping the row itself reports only the promotion id, unlike the use button, which
            // passes the full deal.
            setOnClickListener {
                onClick(itemView, CallBackData(value1 = deal.promotionId), ActionClick.ACTION_MY_PROFILE_DEAL_CLICK)
            }

        }
    }

}
