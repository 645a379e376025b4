/*
 * Opens the verify-code screen for the phone number captured at construction.
 */
package app.deli.com.snapble.ui.main.new_detail_post.view

class OpenVerifyCodeScreenAction(
    private val post: FrgCoreNewDetailPost,
    private val phoneNumber: String
) : Function0<Unit> {
    override fun invoke() {
        // The first argument is always false here.
        post.vOpenVerifyCodeScreen(false, phoneNumber)
    }
}
