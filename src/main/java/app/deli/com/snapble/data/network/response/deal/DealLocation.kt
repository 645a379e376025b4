/*
 * Holds one deal location as Gson reads it from the JSON keys name, address, lat, lon, distance
 * and time. Of the four numbers, only distance is nullable, so it alone can be null.
 */
package app.deli.com.snapble.data.network.response.deal

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DealLocation(
    @Expose
    @SerializedName("name")
    var name: String? = null,

    @Expose
    @SerializedName("address")
    var address: String? = null,

    @Expose
    @SerializedName("lat")
    var lat: Double = 0.toDouble(),

    @Expose
    @SerializedName("lon")
    var lon: Double = 0.toDouble(),

    @Expose
    @SerializedName("distance")
    var distance: Double? = 0.toDouble(),

    @Expose
    @SerializedName("time")
    var time: Double = 0.toDouble()
)
{

}
