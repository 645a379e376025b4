/*
 * Gson maps the JSON "location" object into this holder; a missing key leaves it null.
 */
package app.deli.com.snapble.ui.main.explore_all_list.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChildGeometryPlaceLocation(
    @Expose
    @SerializedName("location")
    val location: ChildCordinatePlaceLocation? = null
)
