/*
 * Response to a media add, a CoreResponse subclass carrying a MediaData object under the "data"
 * key.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.data.response

import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.album.MediaData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * data is null when no "data" object is sent, so the MediaData can be missing even when the rest
 * of the response parses.
 */
data class MyProMediaAddResp(
    @SerializedName("data")
    @Expose
    val data: MediaData? = null
) : CoreResponse()
