/*
 * Base for location rows: one bind takes a LocationData item with its click listener, and one
 * takes an empty state with a title and image id. Both stay empty until overridden.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

import android.view.View

import app.deli.com.snapble.data.network.response.explore_event_detail.LocationData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter

abstract class BaseLocationViewHolder(view: View): CoreAdapter.CoreViewHolder(view) {
    open fun bindLocationData(location: LocationData, listener: Function3<View, CallBackData, ActionClick, Unit>) {}
    open fun bindEmptyData(title: String, imageId: Int) {}
}
