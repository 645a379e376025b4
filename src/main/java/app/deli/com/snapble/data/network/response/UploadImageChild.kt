/*
 * Wraps the "images" object of an upload reply; images stays null when that key is absent.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UploadImageChild(

    @Expose
    @SerializedName("images")
    val images: UploadImageData? = null
)
