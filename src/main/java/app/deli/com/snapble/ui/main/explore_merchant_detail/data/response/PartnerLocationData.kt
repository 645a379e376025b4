/*
 * Models one page of partner locations read from JSON, pairing the "locations" list with the
 * "pagination" details.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.data.response

import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.data.network.response.explore_event_detail.LocationData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The location list defaults to an empty mutable list that callers may append to, while pagination
 * may stay null.
 */
data class PartnerLocationData(
    @Expose
    @SerializedName("locations")
    val locations: MutableList<LocationData> = mutableListOf(),

    @Expose
    @SerializedName("pagination")
    val pagination: Pagination? = null
)
