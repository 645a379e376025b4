/*
 * A selected group's id and name, both defaulting to null when absent.
 */
package app.deli.com.snapble.data.network.response.explore_event_detail

import com.google.gson.annotations.SerializedName

data class GroupSelected(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("name")
    var name: String? = null
)
