/*
 * Gson model of one page of events: the JSON "list" array becomes ChildExploreEventData items, and
 * JSON "pagination" becomes pagination.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.data.response

import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.data.network.response.explore.ChildExploreEventData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * When the "list" key is missing, events keeps its default empty list; when "pagination" is
 * missing, pagination stays null.
 */
data class OthProEventListResp(@Expose
                               @SerializedName("list")
                               var events : List<ChildExploreEventData> = ArrayList(),
                               @Expose
                               @SerializedName("pagination")
                               val pagination: Pagination? = null)
