/*
 * Models one comment read from JSON by Gson. Fields marked @SerializedName take the named keys.
 * The fields with no annotation hold reply and page state: parentId, isReply, replies,
 * replyComments and totalPage.
 */
package app.deli.com.snapble.data.network.response.comment

import app.deli.com.snapble.data.network.response.TargetData
import app.deli.com.snapble.ui.main.comment.data.ItemListReplyData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "content" fills description, not a field called content. Every field is mutable and
 * is either nullable or has a default.
 */
data class CommentData(
    @SerializedName("uuid")
    @Expose
    var uuid: String? = null,
    @SerializedName("member")
    @Expose
    var member: TargetData? = null,
    @SerializedName("content")
    @Expose
    var description: String? = null,
    @SerializedName("date_created")
    @Expose
    var date_created: Long? = null,
    @SerializedName("date_edited")
    @Expose
    var date_edited: Long? = null,
    var replies: MutableList<ItemListReplyData>? = arrayListOf(),
    @SerializedName("mode")
    @Expose
    var modeComment: Int? = null,
    @SerializedName("num_reply")
    @Expose
    var numReply: Int? = null,
    var parentId: String = "",
    var isReply: Boolean = false,
    var replyComments: MutableList<CommentData>? = null,
    var totalPage: Int = 0
)
