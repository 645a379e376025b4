/*
 * Album response that extends CoreResponse with a nullable page of albums under the data key.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.data.response

import app.deli.com.snapble.data.network.response.CoreResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MyProAlbumResp(
        @Expose
        @SerializedName("data")
        val data: MyProAlbumListResp? = null
) : CoreResponse()
