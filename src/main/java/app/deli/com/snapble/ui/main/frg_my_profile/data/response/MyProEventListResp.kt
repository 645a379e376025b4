/*
 * Carries one page of events from the "list" key together with its pagination block.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.data.response

import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.data.network.response.explore.ChildExploreEventData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * If a key is missing, events stays an empty list and pagination stays null, so the parse does not
 * fail.
 */
data class MyProEventListResp(
    @SerializedName("list")
    @Expose
    var events: List<ChildExploreEventData> = ArrayList(),

    @SerializedName("pagination")
    @Expose
    val pagination: Pagination? = null
)
