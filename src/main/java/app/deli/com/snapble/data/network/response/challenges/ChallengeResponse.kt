/*
 * Wraps a ChallengeListData payload, read from the JSON key data, in the CoreResponse envelope;
 * the payload may be null.
 */
package app.deli.com.snapble.data.network.response.challenges

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChallengeResponse (
    @Expose
    @SerializedName("data")
    val data: ChallengeListData? = null,
): CoreResponse()
