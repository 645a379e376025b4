/*
 * Holds the Gson-mapped body for a bookmark call, serialized as an "id" string and a "bookmark"
 * integer.
 */
package app.deli.com.snapble.data.network.param

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BookmarkRequest {
    data class BookmarkParam(

        @SerializedName("id")
        @Expose
        internal val id: String,

        @SerializedName("bookmark")
        @Expose
        internal val bookmark: Int
    )
}
