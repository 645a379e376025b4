/*
 * Carries the video path from the JSON key video, plus a mutable, unannotated local string.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UploadData(
    @SerializedName("video")
    @Expose
    val path: String? = null,

    var local: String? = null
)
