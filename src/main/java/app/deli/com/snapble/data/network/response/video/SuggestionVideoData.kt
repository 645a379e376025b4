/*
 * Outer wrapper; its "data" key reaches the paged suggestion list and pagination.
 */
package app.deli.com.snapble.data.network.response.video

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SuggestionVideoData(
        @Expose
        @SerializedName("data")
        var data: ChildSuggestionVideoResponse? = null
)
