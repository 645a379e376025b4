/*
 * Gson body that pairs one album id with a list of media items; the list starts empty and is
 * mutable, so items can be appended.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.data.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AddListMediaRequest(
        @SerializedName("album_id")
        @Expose
        var album_id: String? = null,
        @SerializedName("media")
        @Expose
        var media: MutableList<MediaRequestItem> = mutableListOf()
)
