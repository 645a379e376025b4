/*
 * Sends a new comment using the view's current post id, comment text and comment mode.
 */
package app.deli.com.snapble.ui.main.new_detail_post.view

class CreateNewCommentAction(
    private val post: FrgCoreNewDetailPost
) : Function0<Unit> {
    override fun invoke() {
        // Values are read at invoke time; a null view passes null for all three.
        post.callApiCreateNewComment(
            post.customDetailPostView?.latestModifiedPostId,
            post.customDetailPostView?.currentContentComment,
            post.customDetailPostView?.currentModeComment?.mode
        )
    }
}
