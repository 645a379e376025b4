/*
 * Wraps a ListReplyData under "data". Unlike the comment list, it carries no pagination field.
 */
package app.deli.com.snapble.data.network.response.comment

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ListReplyResponse(
    @SerializedName("data")
    @Expose
    val data: ListReplyData? = null
) : CoreResponse()
