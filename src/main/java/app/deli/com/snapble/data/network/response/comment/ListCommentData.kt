/*
 * Pairs the comments found under the key "list" with paging info from "pagination". Either stays
 * null when its key is missing.
 */
package app.deli.com.snapble.data.network.response.comment

import app.deli.com.snapble.data.network.response.Pagination

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ListCommentData(
    @SerializedName("list")
    @Expose
    var listComment: List<CommentData>? = null,
    @SerializedName("pagination")
    @Expose
    val pagination: Pagination? = null
)
