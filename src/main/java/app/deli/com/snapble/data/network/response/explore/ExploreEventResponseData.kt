/*
 * Holds the event section of an explore response, mapping the JSON keys "list", "rotate" and
 * "per_page" onto Kotlin fields through Gson annotations.
 */
package app.deli.com.snapble.data.network.response.explore

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ExploreEventResponseData(
    @Expose
    @SerializedName("list") val listEvent: List<ChildExploreEventData> = arrayListOf(),

    @Expose
    @SerializedName("rotate") val listRotate: List<RotateData> = arrayListOf(),

    @Expose
    @SerializedName("per_page") val perPage: Int? = null

)
