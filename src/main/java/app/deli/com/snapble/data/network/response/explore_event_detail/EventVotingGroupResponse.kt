/*
 * Response envelope extending CoreResponse that carries the voting group list wrapper under its
 * "data" key.
 */
package app.deli.com.snapble.data.network.response.explore_event_detail

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.SerializedName

data class EventVotingGroupResponse(
        @SerializedName("data") var data: EventVotingGroupData) : CoreResponse()
