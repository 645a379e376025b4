package app.deli.com.snapble.ui.main.frg_my_profile.view

class FrgMyProfileInitListenerPhoneVerifyFirst(
    private val profile: FrgMyProfile,
) : () -> Unit {
    override fun invoke() {
        // Like FrgMyProfileInitListenerPhoneEdit, but always passes an empty phone string.
        profile.vOpenVerifyPhoneFragment("")
    }
}
