/*
 * Supplies a custom Google Maps info window for markers whose tag holds a ChildExploreNearbyData.
 * getInfoWindow inflates the layout and fills in the title, a status text and a distance text. The
 * status comes from comparing the item's valid_from and valid_to, in seconds, with the current
 * time. getInfoContents returns null, so when no view is inflated the map uses its default window.
 */
package app.deli.com.snapble.ui.main.explore_all_list.custom

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore.ChildExploreNearbyData
import app.deli.com.snapble.data.network.response.explore.StatusExplore
import app.deli.com.snapble.util.CommonUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class CustomInfoWindowMap(private val ctx: Context) : GoogleMap.InfoWindowAdapter {

    override fun getInfoWindow(marker: Marker?): View? {
        // The view is inflated only when the context is an Activity; otherwise null is returned
        // and the map falls back to its own window.
        val view: View? = (ctx as? Activity)?.layoutInflater?.inflate(R.layout.layout_item_custom_window_info_map_content, null)
        view?.run {
            // The marker's tag must be set to a ChildExploreNearbyData; a null or different tag
            // makes this cast throw.
            val data = marker?.tag as ChildExploreNearbyData
            findViewById<AppCompatTextView>(R.id.tvTitle)?.text = data.name
            getValidTimeString(context, findViewById(R.id.tvDate), data.valid_from, data.valid_to)
            findViewById<AppCompatTextView>(R.id.tvDistance)?.text = CommonUtils.getDistanceStr(resources.getString(R.string.lb_nearby), data.distance)
        }

        return view
    }

    override fun getInfoContents(marker: Marker): View? = null

    private fun getStatusExplore(valid_from: Long, valid_to: Long): StatusExplore {
        val timeStampCurrent = System.currentTimeMillis() / 1000 // Convert to second
        // The branches are checked in order. For example, with valid_from 100 and now 200,
        // valid_to 0 gives AlwaysOpening and valid_to 150 gives Closed.
        return when {
            valid_from > timeStampCurrent -> StatusExplore.Upcoming // currentTime <-- start
            valid_from <= timeStampCurrent && timeStampCurrent <= valid_to -> StatusExplore.Opening // start <-- currentTime <-- end
            valid_from <= timeStampCurrent && valid_to <= 0 -> StatusExplore.AlwaysOpening // start <-- currentTime, no end
            valid_to < timeStampCurrent -> StatusExplore.Closed // start <-- end <-- currentTime
            else -> StatusExplore.Closed
        }
    }

    /**
     * Opening and AlwaysOpening share the same on-going text, so the info window does not tell
     * them apart.
     */
    private fun getValidTimeString(context: Context, txtView: AppCompatTextView?, valid_from: Long, valid_to: Long) {
        getStatusExplore(valid_from, valid_to).also {
            when (it) {
                is StatusExplore.Upcoming -> {
                    txtView?.text = context.resources.getString(R.string.explore_up_coming)
                }
                is StatusExplore.Opening -> {
                    txtView?.text = context.resources.getString(R.string.explore_on_going)
                }
                is StatusExplore.AlwaysOpening -> {
                    txtView?.text = context.resources.getString(R.string.explore_on_going)
                }
                is StatusExplore.Closed -> {
                    txtView?.text = context.resources.getString(R.string.explore_closed)
                }
                else -> {}
            }
        }
    }
}
