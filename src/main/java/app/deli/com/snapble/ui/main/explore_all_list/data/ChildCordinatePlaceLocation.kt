/*
 * Coordinates read from the "lat" and "lng" keys. Both default to 0.0 but are nullable, so a JSON
 * null can still set them.
 */
package app.deli.com.snapble.ui.main.explore_all_list.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChildCordinatePlaceLocation(
    @SerializedName("lat")
    @Expose
    val lat: Double? = 0.0,
    @SerializedName("lng")
    @Expose
    val lng: Double? = 0.0,
)
