/*
 * Response envelope whose data field carries ExploreChallengeResponseData, added to whatever
 * CoreResponse provides.
 */
package app.deli.com.snapble.data.network.response.explore

import app.deli.com.snapble.data.network.response.CoreResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ExploreChallengeResponse(
    @Expose
    @SerializedName("data")
    val data: ExploreChallengeResponseData? = null
) : CoreResponse()
