package app.deli.com.snapble.ui.main_chat.home_chat.data.response

import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.LastMessageData
import app.deli.com.snapble.data.network.response.Pagination

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Conversation lists (latest, unread, partner) and message history share this response; each
 * caller reads the list it asked for, under "data".
 */
data class HomeChatResponse(
    @SerializedName("data")
    @Expose
    val data: HomeChatData? = null
) : CoreResponse()

data class HomeChatData(
    @SerializedName("room")
    @Expose
    val room: MutableList<LastMessageData> = mutableListOf(),

    @SerializedName("messages")
    @Expose
    val messages: MutableList<LastMessageData> = mutableListOf(),

    @SerializedName("pagination")
    @Expose
    val pagination: Pagination? = null,

    @SerializedName("time")
    @Expose
    val time: Long? = null
)
