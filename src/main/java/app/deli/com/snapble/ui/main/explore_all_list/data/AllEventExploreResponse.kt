/*
 * Gson maps the response's "data" object into a ChildEventExploreResponse that holds pagination,
 * keywords and events. If it is absent, data stays null.
 */
package app.deli.com.snapble.ui.main.explore_all_list.data

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AllEventExploreResponse(
    @SerializedName("data")
    @Expose
    val data: ChildEventExploreResponse? = null,
) : CoreResponse()
