/*
 * A Gson-mapped favorite location with id, name and coordinates taken from "_id", "name", "lat"
 * and "lon". Every field may be null, and only _id can be reassigned.
 */
package app.deli.com.snapble.ui.main.explore_all_list.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChildFavoriteLocationData(
    @SerializedName("_id")
    @Expose
    var _id: String? = null,
    @SerializedName("name")
    @Expose
    val name: String? = null,
    @SerializedName("lat")
    @Expose
    val lat: Double? = null,
    @SerializedName("lon")
    @Expose
    val lon: Double? = null,
)
