/*
 * Binds one deal location row: it shows the name plus a subtitle of distance and address, and
 * makes the whole row report a navigation request to the caller.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail.viewholder

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.deal.DealLocation
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.util.CommonUtils

class ItemHolderFrgDealLocationChild(view: View) : CoreAdapter.CoreViewHolder(view) {

    fun bindView(
        data: Any?,
        onClickItemWithCallback: ((View, CallBackData, ActionClick) -> Unit)
    ) {
        // Any other data type leaves the row's text and click listener as they were.
        if (data is DealLocation) {
            itemView.findViewById<AppCompatTextView>(R.id.tvFrgDealDLocation)?.text = data.name
            // A missing distance is passed on as 0.0; the subtitle reads as distance text, a
            // bullet, then the address.
            itemView.findViewById<AppCompatTextView>(R.id.tvFrgDealDLocationAddressSub)?.text = CommonUtils.getDistanceStr(itemView.resources.getString(R.string.lb_nearby), data.distance ?: 0.0) +
                    " • " + data.address
            // The click sends the coordinates as "lat,lon" text, for example "10.5,106.7", with
            // the DETAIL_OPEN_NAVIGATION_MAP action.
            itemView.setOnClickListener {
                onClickItemWithCallback.invoke(
                    itemView,
                    CallBackData("${data.lat},${data.lon}"),
                    ActionClick.DETAIL_OPEN_NAVIGATION_MAP
                )
            }
        }
    }
}
