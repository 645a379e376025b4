/*
 * Reads a CommentData from the "data" key on top of CoreResponse. It is null when the key is
 * absent.
 */
package app.deli.com.snapble.data.network.response.comment

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EditCommentResponse(
    @SerializedName("data")
    @Expose
    val data: CommentData? = null
) : CoreResponse()
