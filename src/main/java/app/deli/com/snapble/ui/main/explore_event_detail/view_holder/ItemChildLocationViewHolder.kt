/*
 * Fills a location row with the address and a distance-plus-address line, and makes the whole row
 * ask the listener to open navigation at its coordinates.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore_event_detail.LocationData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.util.CommonUtils
import app.deli.com.snapble.util.constants.AppConstants

class ItemChildLocationViewHolder(view: View) : BaseLocationViewHolder(view) {
    override fun bindLocationData(
        location: LocationData,
        listener: (v: View, callBackData: CallBackData, actionClick: ActionClick) -> Unit
    ) {
        itemView.run {
            // testing mode
            AppConstants.testingMode {
                // Testing mode writes into the LocationData object itself, so the change outlives
                // this bind.
                location.address = resources.getString(R.string.lb_guide_des5)
                location.distance = 99999.0
            }
            findViewById<AppCompatTextView>(R.id.tvLocationContainer)?.text = location.address
            findViewById<AppCompatTextView>(R.id.tvDetailContainer)?.text =
                CommonUtils.getDistanceStr(this.resources.getString(R.string.lb_nearby), location.distance ?: 0.0) + " • " + location.address
            setOnClickListener {
                // The coordinates are sent as one "lat,lon" string, so lat 1.5 and lon 2.5 become
                // "1.5,2.5".
                listener.invoke(this, CallBackData("${location.lat},${location.lon}"), ActionClick.DETAIL_OPEN_NAVIGATION_MAP)
            }
        }
    }
}
