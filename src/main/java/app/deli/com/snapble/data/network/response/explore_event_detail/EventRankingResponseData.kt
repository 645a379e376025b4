/*
 * Holds an event ranking reply: ranked entries in list and a separate single entry, mine, which
 * defaults to null.
 */
package app.deli.com.snapble.data.network.response.explore_event_detail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EventRankingResponseData(
        @Expose
        @SerializedName("list")
        val list: MutableList<EventRankingData> = arrayListOf(),
        @Expose
        @SerializedName("mine")
        val mine: EventRankingData? = null)
