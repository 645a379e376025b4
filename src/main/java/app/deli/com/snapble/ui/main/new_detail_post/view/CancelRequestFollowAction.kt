/*
 * Holds a user id and cancels the follow request for it when invoked.
 */
package app.deli.com.snapble.ui.main.new_detail_post.view

class CancelRequestFollowAction(private val post: FrgCoreNewDetailPost, private val id: String) : Function0<Unit> {
    override fun invoke() {
        post.callApiCancelRequestFollow(id)
    }
}
