/*
 * Phone verify callback that opens the verify-code screen, always passing false.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view

class FrgMyProfileInitListenerPhoneVerify(
    private val profile: FrgMyProfile,
) : () -> Unit {
    override fun invoke() {
        profile.vOpenVerifyCodeScreen(false)
    }
}
