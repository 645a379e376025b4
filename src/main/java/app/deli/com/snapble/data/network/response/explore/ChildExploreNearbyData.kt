/*
 * Holds one nearby explore item as mapped by Gson from its JSON keys, including distance and
 * coordinates.
 */
package app.deli.com.snapble.data.network.response.explore

import app.deli.com.snapble.data.network.response.TargetData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * It has no behaviour and is not Parcelable. Keys that are missing from the JSON fall back to the
 * defaults, so lat and lon of 0.0 cannot be told apart from a real position at those coordinates.
 */
data class ChildExploreNearbyData  constructor(
        @Expose @SerializedName("uuid") val uuid: String? = null,
        @Expose @SerializedName("name") var name: String? = null,
        @Expose @SerializedName("is_bookmark") val is_bookmark: Int = 0,
        @Expose @SerializedName("type") val type:  String? = null,
        @Expose @SerializedName("num_joined") var num_joined: Int = 0,
        @Expose @SerializedName("image") val image: String? = null,
        @Expose @SerializedName("owner") val owner: TargetData? = null,
        @Expose @SerializedName("distance") var distance: Double = 0.0,
        @Expose @SerializedName("valid_from") val valid_from: Long = 0,
        @Expose @SerializedName("valid_to") val valid_to: Long = 0,
        @Expose @SerializedName("lat") val lat: Double = 0.0,
        @Expose @SerializedName("lon") val lon: Double = 0.0
)
