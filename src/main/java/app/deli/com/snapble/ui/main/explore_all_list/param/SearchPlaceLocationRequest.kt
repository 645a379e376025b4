/*
 * Holds the query text and key for a place location search, serialized by Gson under the same JSON
 * names.
 */
package app.deli.com.snapble.ui.main.explore_all_list.param

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SearchPlaceLocationRequest {

    data class SearchPlaceLocationParam(
        @Expose
        @SerializedName("query")
        internal val query: String,

        @Expose
        @SerializedName("key")
        internal val key: String,
    )
}
