/*
 * Voting payload that pairs the voting groups with the posts, both read from their JSON keys.
 */
package app.deli.com.snapble.data.network.response.explore_event_detail

import com.google.gson.annotations.SerializedName

data class EventVotingData(
        @SerializedName("groups") var groups: List<VotingGroup>,
        @SerializedName("posts") var posts: Posts)
