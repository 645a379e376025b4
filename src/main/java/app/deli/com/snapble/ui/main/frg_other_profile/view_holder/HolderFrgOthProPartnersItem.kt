/*
 * Binds one partner card: a 240-size avatar thumbnail, the partner's name and its category name. A
 * tap on the card sends the partner object to the callback with the partner-click action.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.view_holder

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.TypeImageSize
import app.deli.com.snapble.data.network.response.explore.ChildExplorePartnerData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.util.loadAvatarThumb

import de.hdodenhof.circleimageview.CircleImageView

class HolderFrgOthProPartnersItem(v: View) : CoreAdapter.CoreViewHolder(v) {
    fun onBindPartner(
        partner: ChildExplorePartnerData,
        onClick: (View, CallBackData, ActionClick) -> Unit
    ) {
        // Loads a thumbnail at the Value240 size instead of the full image.
        itemView.findViewById<CircleImageView>(R.id.imgFrgOthProPartAvatar).loadAvatarThumb(
            partner.image,
            TypeImageSize.Value240.size
        )
        itemView.findViewById<AppCompatTextView>(R.id.tvOthProPartName).text = partner.name
        // With a null category the text is set to null, which a TextView shows as empty.
        itemView.findViewById<AppCompatTextView>(R.id.tvOthProPartCate).text = partner.category?.name


        // The whole card is the click target; the callback gets the full partner object as data.
        itemView.setOnClickListener {
            onClick(
                itemView,
                CallBackData(
                    data = partner
                ),
                ActionClick.ACTION_OTHER_PROFILE_PARTNER_CLICK
            )
        }
    }
}
