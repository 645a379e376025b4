package app.deli.com.snapble.ui.main.frg_my_profile.view

/**
 * Opens the login screen exactly as FrgMyProfileDoingActionClickOpenOtherLogin does.
 */
class FrgMyProfileDoingActionClickDetailOpenProfileLogin(
    private val profile: FrgMyProfile,
) : () -> Unit {
    override fun invoke() {
        profile.vOpenLoginScreen(false, "FrgMyProfile")
    }
}
