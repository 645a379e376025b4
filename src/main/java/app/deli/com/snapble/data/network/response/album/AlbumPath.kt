/*
 * Holds the location strings for one media item, read from the "path" object inside each
 * MediaData; each field stays null when its key is absent.
 */
package app.deli.com.snapble.data.network.response.album

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AlbumPath(
    @Expose
    @SerializedName("path")
    val path: String? = null,
    @Expose
    @SerializedName("original")
    val original: String? = null,
    @Expose
    @SerializedName("video")
    val video: String? = null,
    @Expose
    @SerializedName("thumbnail")
    val thumbnail: String? = null
)
