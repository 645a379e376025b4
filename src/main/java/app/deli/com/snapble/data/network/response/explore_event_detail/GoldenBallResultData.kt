/*
 * Groups one page of golden ball candidates with the pagination that describes it, read from the
 * JSON keys result and pagination.
 */
package app.deli.com.snapble.data.network.response.explore_event_detail

import app.deli.com.snapble.data.network.response.Pagination
import com.google.gson.annotations.SerializedName

data class GoldenBallResultData(
    @SerializedName("result")
    var result : List<GoldenBall>,
    @SerializedName("pagination")
    var pagination : Pagination
)
