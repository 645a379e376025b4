/*
 * Carries a page of group members and its optional pagination, which Gson reads from the members
 * and pagination keys of a response.
 */
package app.deli.com.snapble.ui.main.add_member.data.response

import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.data.network.response.UserPost
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FindFriendData(
    @Expose
    @SerializedName("members")
    val members: List<UserPost> = ArrayList(),
    @Expose
    @SerializedName("pagination")
    val pagination: Pagination? = null
)
