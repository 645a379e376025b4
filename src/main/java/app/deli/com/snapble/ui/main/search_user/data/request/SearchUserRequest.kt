/*
 * Holds the parameters for the search-user calls, which Gson serializes as user_id and search.
 */
package app.deli.com.snapble.ui.main.search_user.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SearchUserRequest{
    data class SearchUserParam(
            @SerializedName("user_id")
            @Expose val userId: String = "",
            @SerializedName("search")
            @Expose val search: String = "",
            @Transient
            var page:Int = 1
    )
}
