/*
 * Holds a user id and calls the unfollow API for it when invoked, showing no dialog of its own.
 */
package app.deli.com.snapble.ui.main.new_detail_post.view

class UnfollowUserAction(private val post: FrgCoreNewDetailPost, private val id: String) : Function0<Unit> {
    override fun invoke() {
        post.callApiUnfollowThisUser(id)
    }
}
