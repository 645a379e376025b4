/*
 * Holds nullable path, video and sound strings from a media upload result. A key missing from the
 * JSON leaves its field null.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UploadFileMediaChild(

    @SerializedName("path")
    @Expose
    val path: String? = null,
    @SerializedName("video")
    @Expose
    val video: String? = null,
    @SerializedName("sound")
    @Expose
    val sound: String? = null
)
