/*
 * Fills one partner cell of the my-profile partner grid with the avatar thumbnail, name and
 * category name, and reports a tap on the cell with the partner as data.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore.ChildExplorePartnerData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.util.loadAvatarThumb
import de.hdodenhof.circleimageview.CircleImageView

class HolderFrgMyProPartnersItem(v: View) : CoreAdapter.CoreViewHolder(v) {

    fun onBindPartner(partner: ChildExplorePartnerData, onClick: (view: View, callBackData: CallBackData, action: ActionClick) -> Unit) {
        with(itemView) {
            findViewById<CircleImageView>(R.id.imgFrgMyProPartAvatar).loadAvatarThumb(partner.image)
            findViewById<AppCompatTextView>(R.id.tvMyProPartName).text = partner.name
            // A partner with no category leaves the label empty, since a TextView shows null text
            // as empty.
            findViewById<AppCompatTextView>(R.id.tvMyProPartCate).text = partner.category?.name
            setOnClickListener {
                // The view passed on is the tapped cell itself.
                onClick(this, CallBackData(data = partner),ActionClick.ACTION_MY_PROFILE_PARTNER_CLICK)
            }
        }
    }
}
