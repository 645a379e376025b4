/*
 * Query parameters for event requests, nested in an otherwise empty EventRequest class, with Gson
 * names mapping each field to its JSON key.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EventRequest {

    /**
     * Gson skips page because it is transient; under default Gson settings null eventId and blogId
     * are left out, while userId and search send empty strings.
     */
    data class EventParam(
        @Expose
        @SerializedName("event_id")
        val eventId: String? = null,
        @Expose
        @SerializedName("user_id")
        val userId: String? = "",
        @Expose
        @SerializedName("blog_id")
        val blogId: String? = null,
        @Expose
        @SerializedName("search")
        val search: String? = "",
        @Transient
        val page: Int? = 1,
    )
}
