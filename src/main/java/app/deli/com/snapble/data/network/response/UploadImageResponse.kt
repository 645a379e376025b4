/*
 * Reply to an image upload: data wraps the images object, alongside any fields inherited from
 * CoreResponse.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UploadImageResponse(

    @Expose
    @SerializedName("data")
    val data: UploadImageChild? = null

) : CoreResponse()
