/*
 * Gson reads the suggested-friends page from the "data" key into this CoreResponse subtype.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ListSuggestionFriendResponse(
    @Expose
    @SerializedName("data")
    val data: ListSuggestionFriendData
): CoreResponse()
