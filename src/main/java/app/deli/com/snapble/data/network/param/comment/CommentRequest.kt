/*
 * Groups parameter holders for listing, creating, editing and deleting comments and replies; only
 * the create and modify classes carry Gson annotations.
 */
package app.deli.com.snapble.data.network.param.comment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CommentRequest {

    data class ListCommentParam(internal val postId: String? = null, internal val page: Int? = null)

    /**
     * totalPage is the only var in these classes, so it can be updated after construction.
     */
    data class ListReplyViaCommentParam(internal val postId: String? = null, internal val commentId: String? = null, internal val page: Int? = null, internal val commentPos: Int = 0,  internal var totalPage: Int = 1)

    data class CreateNewCommentParam(@Transient internal val postId: String? = null, @Expose @SerializedName("parent") internal val commentId: String? = null, @Expose @SerializedName("content") internal val content: String? = null, @Expose @SerializedName("mode") internal val modeComment: Int? = null, @Transient internal val commentPos: Int = -1)

    /**
     * Only content is serialized.
     */
    data class ModifiedNewCommentParam(@Transient internal val id: String? = null, @Transient internal val commentId: String? = null, @Expose @SerializedName("content") internal val content: String? = null)

    data class DeleteCommentParam(internal val id: String? = null, internal val commentId: String? = null)

}
