/*
 * Holds a room's last-message text, with a creation time that is nullable and stays null when
 * absent.
 */
package app.deli.com.snapble.data.network.response.chat.xmpp

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ConversationLastMessage(
    @SerializedName("message")
    @Expose
    var message: String,
    @SerializedName("created_at")
    @Expose
    var createdAt: Long?
)
