/*
 * One location entry holding time, latitude, longitude, distance and address, all nullable.
 * eventData has no Gson annotations, unlike the other fields, and is a var that can be set after
 * parsing.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ListLocationChild(
    @SerializedName("time")
    @Expose
    val time: Double? = null,

    @SerializedName("lat")
    @Expose
    val lat: Double? = null,

    @SerializedName("lon")
    @Expose
    val lon: Double? = null,

    @SerializedName("distance")
    @Expose
    val distance: Double? = null,

    @SerializedName("address")
    @Expose
    val address: String? = null,

    var eventData: EventData? = null
)
