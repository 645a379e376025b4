/*
 * Reply whose "data" key parses into UploadData, on top of CoreResponse; data stays null if that
 * key is absent.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UploadResponse(

    @Expose
    @SerializedName("data")
    val data: UploadData? = null

) : CoreResponse()
