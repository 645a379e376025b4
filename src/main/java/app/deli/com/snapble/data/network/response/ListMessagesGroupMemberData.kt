/*
 * One page of message threads with its pagination. Both values are nullable and default to null.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ListMessagesGroupMemberData(
    @Expose
    @SerializedName("threads")
    val threads: List<ThreadsData>? = null,
    @Expose
    @SerializedName("pagination")
    val pagination: Pagination? = null
)
