package app.deli.com.snapble.ui.main.frg_my_profile.view

class FrgMyProfileInitListener9Empty(
    private val profile: FrgMyProfile,
) : () -> Unit {
    override fun invoke() {
        // Like the phone variant, but always passes an empty phone string.
        profile.vOpenVerifyPhoneFragment("")
    }
}
