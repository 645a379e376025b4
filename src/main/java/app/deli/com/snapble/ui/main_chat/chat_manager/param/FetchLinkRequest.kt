/*
 * Holds the Gson request body for fetching a link, where chatId is marked transient so Gson leaves
 * it out of the JSON.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.param

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FetchLinkRequest {

    data class FetchLinkParam(
        @Expose
        @SerializedName("url")
        val url: String? = null,
        @Transient
        val chatId: String? = null
    )
}
