/*
 * Carries an explore filter of category, search text and page, which Gson writes under the names
 * cat, search and page.
 */
package app.deli.com.snapble.data.network.param.explore

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ExploreFilterRequest {
    data class ExploreFilterParam(
        @SerializedName("cat")
        @Expose
        internal val cat: String? = null,
        @SerializedName("search")
        @Expose
        internal val search: String? = null,
        @SerializedName("page")
        @Expose
        internal val page: Int = 1
    )
}
