/*
 * Reads the JSON key image into a nullable string, which is null when the key is absent.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UploadImageChatAttachmentPhotoChild(
    @SerializedName("image")
    @Expose
    val image: String? = null
)
