/*
 * Gson request body for an album's name and description; albumId is marked transient, so Gson
 * leaves it out of the JSON.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.data.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AddAlbumRequest(
        @SerializedName("name")
        @Expose
        var name: String? = null,
        @SerializedName("desc")
        @Expose
        var desc: String? = null,

        @Transient
        var albumId: String? = null
)
