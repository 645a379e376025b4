/*
 * Gson model of one reply, with each property read from its @SerializedName key; @Expose matters
 * only when Gson is built to exclude fields without it.
 */
package app.deli.com.snapble.data.network.response.comment

import app.deli.com.snapble.data.network.response.TargetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "content" fills description; in the constructor, num_reply and mode default to 0
 * and the rest to null.
 */
data class ReplyData(
    @Expose
    @SerializedName("uuid") var uuid: String? = null,
    @Expose
    @SerializedName("member") var member: TargetData? = null,
    @Expose
    @SerializedName("content") var description: String? = null,
    @Expose
    @SerializedName("date_created") var date_created: Long? = null,
    @Expose
    @SerializedName("num_reply") var num_reply: Int = 0,
    @Expose
    @SerializedName("mode") var mode: Int = 0,
    @Expose
    @SerializedName("date_edited") var date_edited: Long? = null

)
