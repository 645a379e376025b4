/*
 * One page of location entries with its pagination. The list defaults to empty and the pagination
 * defaults to null.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ListLocationData(
    @SerializedName("locations")
    @Expose
    val locations: List<ListLocationChild> = mutableListOf(),

    @SerializedName("pagination")
    @Expose
    val pagination: Pagination? = null

)
