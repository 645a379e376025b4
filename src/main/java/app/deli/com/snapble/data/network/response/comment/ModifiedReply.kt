/*
 * Pairs an original comment's ID with the reply data that replaces it.
 */
package app.deli.com.snapble.data.network.response.comment

data class ModifiedReply(
    var commentId: String? = null, // 原始コメントのID
    var replyData: ReplyData? = null // 変更後の返信データ

)
