/*
 * Response to adding media to an album; extends CoreResponse with one MediaData item under "data",
 * which stays null when that key is missing.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.data.response

import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.album.MediaData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MyProAlbumAddResp(
        @Expose
        @SerializedName("data")
        val data: MediaData? = null
) : CoreResponse()
