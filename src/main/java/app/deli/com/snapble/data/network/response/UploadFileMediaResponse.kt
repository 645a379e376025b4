/*
 * Wraps the media upload fields under the JSON key data and extends CoreResponse.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UploadFileMediaResponse(
    @SerializedName("data")
    @Expose
    val data: UploadFileMediaChild? = null
) : CoreResponse()
