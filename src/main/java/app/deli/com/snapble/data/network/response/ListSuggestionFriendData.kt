/*
 * Holds one page of suggested friends from "friends"; pagination stays null when the JSON omits
 * it.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ListSuggestionFriendData(
    @Expose
    @SerializedName("friends")
    val friends: List<SuggestionFriendChildData>,

    @Expose
    @SerializedName("pagination")
    val pagination: Pagination? = null
)
