/*
 * Sends a reaction for a post, taking the post id, reaction id, type and position from the
 * callback data.
 */
package app.deli.com.snapble.ui.main.new_detail_post.view

import app.deli.com.snapble.ui.core.adapter.CallBackData

class ReactThisPostAction(
    private val data: CallBackData,
    private val post: FrgCoreNewDetailPost
) : Function0<Unit> {
    override fun invoke() {
        // Nothing happens unless both value1 and value2 are non-null. The view's latest post id is
        // updated first, so later hide or delete actions target this post.
        data.value1?.let { idPost ->
            data.value2?.let { idReact ->
                post.customDetailPostView?.updateLatestModifiedPostId(idPost)
                post.callApiReactThisPost(idPost, idReact, data.type, data.position)
            }
        }
    }
}
