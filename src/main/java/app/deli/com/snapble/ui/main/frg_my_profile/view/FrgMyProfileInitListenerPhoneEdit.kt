/*
 * Phone edit callback that opens the verify-phone fragment with the held phone, which may be null.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view

class FrgMyProfileInitListenerPhoneEdit(
    private val profile: FrgMyProfile,
    private val phone: String?,
) : () -> Unit {
    override fun invoke() {
        profile.vOpenVerifyPhoneFragment(phone)
    }
}
