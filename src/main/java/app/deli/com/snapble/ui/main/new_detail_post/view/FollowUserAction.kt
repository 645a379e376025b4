/*
 * Holds a user id and calls the follow API for it when invoked, with no confirmation step.
 */
package app.deli.com.snapble.ui.main.new_detail_post.view

class FollowUserAction(private val post: FrgCoreNewDetailPost, private val id: String) : Function0<Unit> {
    override fun invoke() {
        post.callApiFollowingThisUser(id)
    }
}
