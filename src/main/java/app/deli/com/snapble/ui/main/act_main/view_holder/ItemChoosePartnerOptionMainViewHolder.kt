/*
 * Binds one partner entry into a list row. The first banner URL goes to the thumbnail, the partner
 * image goes to the avatar at the TypeImageSize.Value240 size, and the title goes to the label.
 */
package app.deli.com.snapble.ui.main.act_main.view_holder

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.PartnerData
import app.deli.com.snapble.data.network.response.TypeImageSize
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.util.loadImage
import com.github.dhl.linkablelog.Log

class ItemChoosePartnerOptionMainViewHolder(view: View) : BaseOptionMainViewHolder(view) {
    override fun bindData(data: PartnerData?) {
        Log.v("TEST", "ItemChoosePartnerOptionMainViewHolder bindData")
        // A null entry returns before any view is touched.
        data ?: return
        // An empty list_banner gives no image.
        val rawStringImage = data.list_banner.firstOrNull()
        val rawStringImage2 = data.image
        itemView.findViewById<ImageView>(R.id.ivThumbPartner)?.loadImage(rawStringImage) {}
        itemView.findViewById<CustomShimmerImage>(R.id.ivAvatarPartner)?.loadImage(rawStringImage2, TypeImageSize.Value240.size)
        itemView.findViewById<AppCompatTextView>(R.id.lbTitlePartner).text = data.title
    }
}
