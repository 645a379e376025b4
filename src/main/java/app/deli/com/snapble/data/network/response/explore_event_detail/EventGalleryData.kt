/*
 * Describes one gallery item by its path, type, title and caption, each an optional string from
 * JSON that stays null when its key is missing.
 */
package app.deli.com.snapble.data.network.response.explore_event_detail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EventGalleryData(
        @SerializedName("path")
        @Expose
        val path: String? = null,

        @SerializedName("type")
        @Expose
        val type: String? = null,

        @SerializedName("title")
        @Expose
        val title: String? = null,

        @SerializedName("caption")
        @Expose
        val caption: String? = null

)
