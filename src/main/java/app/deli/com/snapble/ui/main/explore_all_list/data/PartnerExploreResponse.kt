/*
 * Gson-mapped response whose JSON "data" object becomes a nullable child, added to the fields
 * inherited from CoreResponse.
 */
package app.deli.com.snapble.ui.main.explore_all_list.data

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PartnerExploreResponse(
    @Expose
    @SerializedName("data")
    val data: ChildPartnerExploreResponse? = null,
) : CoreResponse()
