/*
 * View contract through which a detail-post screen receives results: loaded post detail data, and
 * created, edited or deleted comments and replies, each as a possibly null response.
 */
package app.deli.com.snapble.ui.main.new_detail_post.view

import app.deli.com.snapble.data.network.response.comment.CommentData
import app.deli.com.snapble.data.network.response.comment.ReplyData
import app.deli.com.snapble.ui.core.view.ICoreView
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.PostDetailDataResponse

interface IFrgCoreNewDetailPost: ICoreView {
    fun vGetDataPostDetailSuccess(data: PostDetailDataResponse)
    fun vCreateCommentSuccess(response: CommentData?)
    fun vEditCommentSuccess(response: CommentData?)
    fun vDeleteCommentSuccess(response: CommentData?)
    /**
     * Reply callbacks also carry the parent commentId; creating a reply delivers ReplyData,
     * whereas edit and delete deliver CommentData.
     */
    fun vCreateReplySuccess(response: ReplyData?, commentId: String?)
    fun vEditReplySuccess(response: CommentData?, commentId: String?)
    fun vDeleteReplySuccess(response: CommentData?, commentId: String?)
}
