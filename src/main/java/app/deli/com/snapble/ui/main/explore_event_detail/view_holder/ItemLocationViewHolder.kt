/*
 * Binds the location section of an event detail screen: a title carrying the total count, a
 * vertical list of at most five locations, and a see-more label for the rest. The total comes from
 * numLocation, not from the size of data.locations. So the title and the see-more count follow
 * that number, while the list follows the data. Each bind builds a fresh ListLocationAdapter, and
 * a see-more tap hands the full list to the listener so the complete location list can be opened.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore_event_detail.EventLocationData
import app.deli.com.snapble.data.network.response.explore_event_detail.LocationData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomNumberFormat
import app.deli.com.snapble.ui.main.explore_event_detail.adapter.ListLocationAdapter
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListLocationContainerData
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

class ItemLocationViewHolder(view: View) : BaseEventContainerViewHolder(view) {
    private lateinit var locationAdapter: ListLocationAdapter

    override fun bindLocationData(
        numLocation: Int,
        data: EventLocationData,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
        // With no locations all three views are hidden, but the title text below is still set and
        // the see-more listener is still attached.
        if (data.locations.isNullOrEmpty()) {
            itemView.run {
                findViewById<AppCompatTextView>(R.id.tvLocation)?.toGone()
                findViewById<RecyclerView>(R.id.rvLocation)?.toGone()
                findViewById<AppCompatTextView>(R.id.tvSeeMoreLocation)?.toGone()
            }
        } else {
            itemView.run {
                findViewById<AppCompatTextView>(R.id.tvLocation)?.toVisible()
                findViewById<RecyclerView>(R.id.rvLocation)?.toVisible()

                // Only the first 5 locations are listed; the rest are counted on the "see more" label
                if (numLocation > 5) {
                    findViewById<AppCompatTextView>(R.id.tvSeeMoreLocation)?.toVisible()
                    // For numLocation 12, the marker xxx becomes the formatted 7, which is the
                    // count left out of the five shown.
                    findViewById<AppCompatTextView>(R.id.tvSeeMoreLocation)?.text =
                        resources.getString(R.string.lb_see_more_locations)
                            .replace(
                                "xxx",
                                CustomNumberFormat.formatLongNumber(numLocation - 5)
                            )
                } else {
                    findViewById<AppCompatTextView>(R.id.tvSeeMoreLocation)?.toGone()
                }
            }
        }

        // This runs in both branches; for numLocation 12 the title reads the panel label followed
        // by (12).
        itemView.findViewById<AppCompatTextView>(R.id.tvLocation)?.text =
            itemView.resources.getString(R.string.lb_title1_panel_location) +
                " (" + CustomNumberFormat.formatLongNumber(numLocation) + ")"

        locationAdapter = ListLocationAdapter(convertDataToUI(data.locations), listener)

        itemView.findViewById<RecyclerView>(R.id.rvLocation)?.run {
            setRecycledViewPool(recycledViewPool)

            layoutManager = LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
            )

            adapter = locationAdapter
            // With no item animator, replacing the adapter on a rebind is not animated.
            itemAnimator = null
        }

        itemView.findViewById<AppCompatTextView>(R.id.tvSeeMoreLocation)?.setOnClickListener {
            listener(
                itemView,
                CallBackData(
                    type = numLocation,
                    sharingData = data.locations
                ), ActionClick.REQUEST_OPEN_LIST_LOCATION
            )
        }

    }

    /**
     * Every location is wrapped and then only the first five are kept, so eight locations yield
     * five items and three yield three.
     */
    private fun convertDataToUI(locations: List<LocationData>): List<ItemListLocationContainerData> {
        return locations.map { location ->
            ItemListLocationContainerData.ItemLocation(location)
        }.take(5).toMutableList()
    }
}
