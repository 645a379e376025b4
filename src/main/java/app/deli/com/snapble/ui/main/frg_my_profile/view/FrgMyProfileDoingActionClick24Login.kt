package app.deli.com.snapble.ui.main.frg_my_profile.view

/**
 * Opens the login screen exactly as the click-17 login callback does.
 */
class FrgMyProfileDoingActionClick24Login(
    private val profile: FrgMyProfile,
) : () -> Unit {
    override fun invoke() {
        profile.vOpenLoginScreen(false, "FrgMyProfile")
    }
}
