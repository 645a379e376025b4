/*
 * Gson wrapper for JSON whose top-level "message" key holds a MessageGroup.
 */
package app.deli.com.snapble.services.xmpp.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MessageGroupXmpp (
    @SerializedName("message")
    @Expose
    var message: MessageGroup
)
