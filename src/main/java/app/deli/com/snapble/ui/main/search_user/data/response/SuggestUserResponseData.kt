/*
 * Payload of a search-user response, holding the matching users from the friends key and the
 * pagination info. friends falls back to an empty list when the key is absent.
 */
package app.deli.com.snapble.ui.main.search_user.data.response

import app.deli.com.snapble.data.network.response.Pagination
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SuggestUserResponseData(
        @SerializedName("friends")
        @Expose val friends: List<SuggestUserData> = ArrayList(),
        @SerializedName("pagination")
        @Expose val pagination: Pagination? = null
)
