/*
 * Gson maps the JSON "results" array into candidates; both the list and each of its elements may
 * be null.
 */
package app.deli.com.snapble.ui.main.explore_all_list.data

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SearchPlaceLocationResponse(
    @Expose
    @SerializedName("results")
    val candidates: MutableList<ChildSearchPlaceLocationData?>? = null,
) : CoreResponse()
