/*
 * Holds the Gson-annotated query for listing active events, serialised under the names search,
 * lat, lon and page.
 */
package app.deli.com.snapble.ui.main.fr_create_post.param

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AvailableEventRequest {

    /**
     * Every field except page may stay null, and page starts at 1.
     */
    data class AvailableEventParam(
        @SerializedName("search")
        @Expose
        internal val key: String? = null,
        @SerializedName("lat")
        @Expose
        internal val lat: Double? = null,
        @SerializedName("lon")
        @Expose
        internal val lon: Double? = null,
        @SerializedName("page")
        @Expose
        internal val page: Int = 1
    )
}
