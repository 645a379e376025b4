/*
 * One page of suggested-video entries together with its pagination details.
 */
package app.deli.com.snapble.data.network.response.video

import app.deli.com.snapble.data.network.response.Pagination
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChildSuggestionVideoResponse(
        @Expose
        @SerializedName("list")
        var list: List<ChildSuggestionVideoData>? = ArrayList(),
        @Expose
        @SerializedName("pagination") val pagination: Pagination?=null

)
