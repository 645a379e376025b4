/*
 * Gson body for one media entry added to an album, holding its album id, path, type and thumbnail;
 * each field stays null until set.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.data.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AddMediaRequest(
        @SerializedName("album_id")
        @Expose
        var album_id: String? = null,
        @SerializedName("path")
        @Expose
        var path: String? = null,
        @SerializedName("type")
        @Expose
        var type: String? = null,
        @SerializedName("thumbnail")
        @Expose
        var thumbnail: String? = null
)
