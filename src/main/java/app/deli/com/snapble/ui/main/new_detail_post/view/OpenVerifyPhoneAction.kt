/*
 * Opens the phone-verification screen through the post screen, passing the phone number captured
 * at construction.
 */
package app.deli.com.snapble.ui.main.new_detail_post.view

class OpenVerifyPhoneAction(
    private val post: FrgCoreNewDetailPost,
    private val phoneNumber: String
) : Function0<Unit> {
    override fun invoke() {
        post.vOpenVerifyPhoneFragment(phoneNumber)
    }
}
