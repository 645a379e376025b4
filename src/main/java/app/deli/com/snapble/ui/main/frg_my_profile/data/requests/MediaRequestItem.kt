/*
 * Gson element for one entry in AddListMediaRequest's media list; it has the same path, type and
 * thumbnail fields as AddMediaRequest but no album id.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.data.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MediaRequestItem(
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
