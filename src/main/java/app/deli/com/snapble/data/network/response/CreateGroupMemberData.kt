/*
 * Holds the group object that Gson reads from inside a reply's data field.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreateGroupMemberData(

    @Expose
    @SerializedName("group")
    val group : ChildGroupMemberData? = null
)
