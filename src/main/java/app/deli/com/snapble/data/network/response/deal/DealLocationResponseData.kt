/*
 * Carries a page of deal locations: the JSON key "locations" fills listLocation, and "pagination"
 * fills pagination. Either field stays null when its key is absent.
 */
package app.deli.com.snapble.data.network.response.deal

import app.deli.com.snapble.data.network.response.Pagination

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DealLocationResponseData(
    @Expose
    @SerializedName("locations")
    var listLocation: List<DealLocation>?  = null,

    @Expose
    @SerializedName("pagination")
    val pagination: Pagination?  = null
)
{

}
