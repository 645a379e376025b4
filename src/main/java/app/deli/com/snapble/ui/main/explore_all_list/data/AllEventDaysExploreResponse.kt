/*
 * Gson maps the response's "data" object into a ChildEventDaysExploreResponse. If the field is
 * absent, data stays null.
 */
package app.deli.com.snapble.ui.main.explore_all_list.data

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AllEventDaysExploreResponse(
    @SerializedName("data")
    @Expose
    val data: ChildEventDaysExploreResponse? = null,
) : CoreResponse()
