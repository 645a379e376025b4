/*
 * A rotating group with an optional title and child items, each null when missing from JSON.
 */
package app.deli.com.snapble.data.network.response.explore

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RotateData(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("list") val list: List<ChildRotateData>? = null
)
