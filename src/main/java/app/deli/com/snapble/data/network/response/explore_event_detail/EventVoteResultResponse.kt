/*
 * Response envelope extending CoreResponse whose "data" key holds the vote result, which is null
 * when missing.
 */
package app.deli.com.snapble.data.network.response.explore_event_detail

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.SerializedName

data class EventVoteResultResponse(@SerializedName("data") var data: EventVoteResultData?) :
        CoreResponse()
