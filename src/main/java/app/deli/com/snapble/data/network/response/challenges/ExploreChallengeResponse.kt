/*
 * Top-level reply to the explore-challenge request, whose entries are reached through data and
 * then data.list.
 */
package app.deli.com.snapble.data.network.response.challenges

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * This is a plain class, not a data class, so equality is by reference.
 */
class ExploreChallengeResponse(
        @field:SerializedName("data")
        @field:Expose
        var data: ExploreChallengeData? = null
) : CoreResponse()
