/*
 * Wraps the golden ball page under the JSON key data on top of CoreResponse; data may be null.
 */
package app.deli.com.snapble.data.network.response.explore_event_detail

import app.deli.com.snapble.data.network.response.CoreResponse
import com.google.gson.annotations.SerializedName

data class GoldenBallResultResponse(
    @SerializedName("data")
    var data: GoldenBallResultData?

) : CoreResponse()
