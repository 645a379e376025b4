/*
 * Maps an added-media payload from JSON: album id, a list of media and a creation date. Each
 * parameter has a default, so an absent key leaves null, or zero for the date.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.data.response

import app.deli.com.snapble.data.network.response.album.MediaData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MyProAddListMedia(
        @Expose
        @SerializedName("album_id")
        val album_id: String? = null,
        @Expose
        @SerializedName("media_list")
        val media_list: List<MediaData>? = null,
        @Expose
        @SerializedName("date_created")
        var dateCreated:Long = 0,
)
