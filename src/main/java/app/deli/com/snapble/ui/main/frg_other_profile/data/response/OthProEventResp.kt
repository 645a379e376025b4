/*
 * Gson envelope for an event list reply: JSON "data" maps to an OthProEventListResp, is null when
 * the key is absent, and sits beside the inherited CoreResponse members.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.data.response

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OthProEventResp(@Expose
                           @SerializedName("data")
                           val data: OthProEventListResp? = null)
    : CoreResponse()
