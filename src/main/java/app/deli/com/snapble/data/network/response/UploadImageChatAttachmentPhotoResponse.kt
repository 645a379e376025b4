/*
 * Wraps the image upload result under the JSON key data and extends CoreResponse; data stays null
 * if the key is missing.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UploadImageChatAttachmentPhotoResponse(
    @SerializedName("data")
    @Expose
    val data: UploadImageChatAttachmentPhotoChild? = null
) : CoreResponse()
