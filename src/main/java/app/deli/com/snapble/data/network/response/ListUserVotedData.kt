/*
 * One page of voting users from "list" plus optional "pagination"; list defaults to empty and
 * pagination to null when absent.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ListUserVotedData(
    @Expose
    @SerializedName("list")
    val list: List<UserPost> = ArrayList(),

    @Expose
    @SerializedName("pagination")
    val pagination: Pagination? = null
)
