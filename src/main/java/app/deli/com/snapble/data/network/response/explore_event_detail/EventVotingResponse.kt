/*
 * Response envelope extending CoreResponse whose nullable "data" holds the voting payload of
 * groups and posts.
 */
package app.deli.com.snapble.data.network.response.explore_event_detail

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.SerializedName

data class EventVotingResponse(@SerializedName("data") var data: EventVotingData?) : CoreResponse()
