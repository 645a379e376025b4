/*
 * Gson envelope for a challenge list reply: JSON "data" maps to an OthProChallengesListResp, stays
 * null if missing, and sits alongside the inherited CoreResponse members.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.data.response

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OthProChallengesResp(@Expose
                           @SerializedName("data")
                           val data: OthProChallengesListResp? = null)
    : CoreResponse()
