/*
 * Gson envelope for a partner list reply: JSON "data" maps to an OthProPartnersListResp, is null
 * when absent, and sits alongside the members inherited from CoreResponse.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.data.response

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OthProPartnersResp(@Expose
                              @SerializedName("data")
                              val data: OthProPartnersListResp? = null)
    : CoreResponse()
