/*
 * Binds one location row. The title is the place name, and the description is the distance text, a
 * bullet and the address. Tapping the row sends the coordinates to open navigation.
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

class ItemListLocationViewHolder(view: View) : BasePopUpViewHolder(view) {

    override fun bindLocationData(
        data: LocationData,
        listener: (View, CallBackData, ActionClick) -> Unit,
    ) {

        val itemView = this.itemView


        // When this block runs, it overwrites the fields on the data object itself, not just the
        // displayed text, so the fixed values remain for any later reader of the object.
        AppConstants.testingMode {
            data.name = itemView.resources.getString(R.string.lb_guide_des5)
            data.address = itemView.resources.getString(R.string.lb_guide_des5)
            data.distance = 99999.0
        }

        itemView.findViewById<AppCompatTextView>(R.id.tvTitle)?.text = data.name
        // A null distance is formatted as 0.0, so the row still shows a distance.
        itemView.findViewById<AppCompatTextView>(R.id.tvDesc)?.text = "${CommonUtils.getDistanceStr(
            itemView.resources.getString(R.string.lb_nearby),
            data.distance ?: 0.0
        )} \u2022 ${data.address}"

        itemView.setOnClickListener {
            // The coordinates are joined as "lat,lon", for example 10.5 and 106.7 give
            // "10.5,106.7". Null fields appear as the text "null".
            listener.invoke(
                itemView,
                CallBackData(value1 = "${data.lat},${data.lon}"),
                ActionClick.DETAIL_OPEN_NAVIGATION_MAP
            )
        }


    }

}
