/*
 * Describes one outgoing socket message as an immutable Gson model whose eleven nullable string
 * properties map one-to-one onto JSON keys of the same spelling.
 */
package app.deli.com.snapble.services.socket.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SocketRequest(@SerializedName("from")
                         @Expose
                         val from: String? = null,
                         @SerializedName("to")
                         @Expose
                         val to: String? = null,
                         @SerializedName("type")
                         @Expose
                         val type: String? = null,
                         @SerializedName("sdp")
                         @Expose
                         val sdp: String? = null,
                         @SerializedName("action")
                         @Expose
                         val action: String? = null,
                         @SerializedName("data")
                         @Expose
                         val data: String? = null,
                         @SerializedName("device_id")
                         @Expose
                         val device_id: String? = null,
                         @SerializedName("device_type")
                         @Expose
                         val device_type: String? = null,
                         @SerializedName("app_version")
                         @Expose
                         val app_version: String? = null,
                         @SerializedName("sdpMLineIndex")
                         @Expose
                         val sdpMLineIndex: String? = null,
                         @SerializedName("sdpMid")
                         @Expose
                         val sdpMid: String? = null
 )
