/*
 * Vote body for an event: only the votes list is serialized, because Gson skips the transient
 * eventId.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EventVote(
    @Transient
    val eventId: String = "",
    @Expose
    @SerializedName("votes")
    var votes: List<EventVoteParam>,
)
