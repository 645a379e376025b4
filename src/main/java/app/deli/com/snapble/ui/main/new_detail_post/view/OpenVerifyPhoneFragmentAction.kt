/*
 * Opens the phone-verification screen with no phone number when invoked.
 */
package app.deli.com.snapble.ui.main.new_detail_post.view

import app.deli.com.snapble.ui.core.sub.navigation.ICoreNavigationView

class OpenVerifyPhoneFragmentAction(
    private val post: FrgCoreNewDetailPost
) : Function0<Unit> {
    /**
     * The cast selects the interface's no-argument vOpenVerifyPhoneFragment, unlike
     * OpenVerifyPhoneAction.
     */
    override fun invoke() {
        (post as ICoreNavigationView).vOpenVerifyPhoneFragment()
    }
}
