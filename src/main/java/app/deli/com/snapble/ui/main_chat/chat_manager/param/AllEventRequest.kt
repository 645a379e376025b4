/*
 * Holds the Gson request body for searching all events: an optional search text and a page number
 * that defaults to 1.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.param

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AllEventRequest {

    data class SearchAllEvent(
        @Expose
        @SerializedName("search")
        val search: String? = null,

        @Expose
        @SerializedName("page")
        val page: Int = 1,

        )
}
