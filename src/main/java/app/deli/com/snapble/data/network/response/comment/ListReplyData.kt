/*
 * Holds the reply items found under the JSON key "list" as ReplyData objects.
 */
package app.deli.com.snapble.data.network.response.comment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ListReplyData(
    @SerializedName("list")
    @Expose
    var listReply: List<ReplyData>
)
