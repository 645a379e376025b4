/*
 * Holds one shareable target, an id and a member object parsed from JSON, along with a UI
 * selection flag that sits outside the data class equality.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChildSharingGroupData(
    @Expose
    @SerializedName("target_id") val target_id: String? = null,
    @Expose
    @SerializedName("target") val target: ChildSharingMemberData? = null,
) {
    var isSelected = false
}
