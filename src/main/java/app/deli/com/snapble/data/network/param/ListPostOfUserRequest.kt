/*
 * Holds the page size and page number for paging through one user's posts.
 */
package app.deli.com.snapble.data.network.param

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ListPostOfUserRequest {
    /**
     * Gson writes these fields under the keys "limit" and "page".
     */
    data class ListPostOfUserParam (
        @SerializedName("limit") @Expose internal val limit: Int,
        @SerializedName("page") @Expose internal val page: Int
    )
}
