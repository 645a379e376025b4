/*
 * Vote result payload with the result entries and the posts, either of which may be null.
 */
package app.deli.com.snapble.data.network.response.explore_event_detail

import com.google.gson.annotations.SerializedName

data class EventVoteResultData(
        @SerializedName("result") var result: List<VoteResult>?,
        @SerializedName("posts") var posts: Posts?)
