/*
 * Wraps a ranking payload, read from the JSON key data, in the shared CoreResponse envelope.
 */
package app.deli.com.snapble.data.network.response.challenges

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChallengeRankingResponse (
    @Expose
    @SerializedName("data")
    val data: RankingData,
): CoreResponse()
