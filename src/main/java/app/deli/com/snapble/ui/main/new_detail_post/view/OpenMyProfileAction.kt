/*
 * Opens the user's own profile through the post screen when invoked.
 */
package app.deli.com.snapble.ui.main.new_detail_post.view

class OpenMyProfileAction(
    private val post: FrgCoreNewDetailPost
) : Function0<Unit> {
    override fun invoke() {
        post.vOpenMyProfile()
    }
}
