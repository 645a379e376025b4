/*
 * One page of voting entries parsed from JSON, paired with the Pagination that locates that page.
 */
package app.deli.com.snapble.data.network.response.explore_event_detail

import androidx.annotation.Keep
import app.deli.com.snapble.data.network.response.Pagination
import com.google.gson.annotations.SerializedName

@Keep
data class Posts (
    @SerializedName("list")
    var list: List<VotingData>,

    @SerializedName("pagination")
    var pagination: Pagination
)
