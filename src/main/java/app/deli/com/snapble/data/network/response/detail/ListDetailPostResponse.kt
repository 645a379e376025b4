/*
 * Top-level wrapper for a detail-post list response; data stays null when absent.
 */
package app.deli.com.snapble.data.network.response.detail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ListDetailPostResponse(
    @Expose
    @SerializedName("data")
    var data: ChildListDetailPostData? = null
)
