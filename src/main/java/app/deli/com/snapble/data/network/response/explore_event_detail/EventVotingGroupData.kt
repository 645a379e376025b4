/*
 * Wraps the list of voting groups found under the JSON "items" key.
 */
package app.deli.com.snapble.data.network.response.explore_event_detail

import com.google.gson.annotations.SerializedName

data class EventVotingGroupData(@SerializedName("items") var items: List<VotingGroup>)
