/*
 * Carries paged post-search parameters; Gson writes page and search, while the @Transient userId
 * is left out of the JSON.
 */
package app.deli.com.snapble.ui.main.my_profile_search.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProfileSearchPostRequest {

    data class SearchPostParam(
        @Expose
        @SerializedName("page")
        val page: Int = 1,

        @Expose
        @SerializedName("search")
        val search: String = "",

        @Transient
        val userId: String = ""
    )
}
