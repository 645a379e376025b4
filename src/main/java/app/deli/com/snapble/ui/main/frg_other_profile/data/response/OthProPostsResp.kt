/*
 * Gson envelope for a post list reply: JSON "data" maps to an OthProPostListResp, is null when
 * absent, and sits beside the inherited CoreResponse members.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.data.response

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OthProPostsResp(@Expose
                           @SerializedName("data")
                           val data: OthProPostListResp? = null)
    : CoreResponse()
