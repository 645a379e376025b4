/*
 * Reads the JSON key sound into the audio property, which is null when the key is absent.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UploadImageChatAttachmentAudioChild(
    @SerializedName("sound")
    @Expose
    val audio: String? = null
)
