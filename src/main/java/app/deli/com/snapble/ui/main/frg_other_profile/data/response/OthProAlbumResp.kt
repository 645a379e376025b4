/*
 * Gson envelope for an album list reply: the JSON "data" object maps to an OthProAlbumListResp,
 * stays null when absent, and sits beside the members inherited from CoreResponse.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.data.response

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OthProAlbumResp(@Expose
                           @SerializedName("data")
                           val data: OthProAlbumListResp? = null)
    : CoreResponse()
