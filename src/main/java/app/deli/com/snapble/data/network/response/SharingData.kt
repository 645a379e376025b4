/*
 * Holds the members and groups lists of a sharing payload. Both default to empty but are nullable.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SharingData(
    @SerializedName("members")
    @Expose
    val members: List<ChildSharingMemberData>? = arrayListOf(),

    @SerializedName("groups")
    @Expose
    val groups: List<ChildSharingGroupData>? = arrayListOf()
)
