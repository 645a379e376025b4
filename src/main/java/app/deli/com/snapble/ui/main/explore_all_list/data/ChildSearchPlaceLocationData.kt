/*
 * Gson model of one place search result: formatted address, name and geometry, all nullable. The
 * annotations target the backing fields, which is where Gson reads them.
 */
package app.deli.com.snapble.ui.main.explore_all_list.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChildSearchPlaceLocationData(
    @field:Expose
    @field:SerializedName("formatted_address")
    val formatted_address: String? = null,

    @field:Expose
    @field:SerializedName("name")
    val name: String? = null,

    @field:Expose
    @field:SerializedName("geometry")
    val geometry: ChildGeometryPlaceLocation? = null
)
