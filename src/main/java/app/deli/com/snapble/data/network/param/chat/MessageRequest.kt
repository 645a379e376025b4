/*
 * Holds a reaction request whose JSON body carries only status.
 */
package app.deli.com.snapble.data.network.param.chat

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MessageRequest {
    data class ReactMessageParam(
            @Transient
            internal val messageId: String,
            @Transient
            internal val reactId: String,
            @SerializedName("status")
            @Expose
            internal val status: Int)
}
