/*
 * Opens the login screen from FrgMyProfile, always passing false and the FrgMyProfile tag.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view

class FrgMyProfileDoingActionClickOpenOtherLogin(
    private val profile: FrgMyProfile,
) : () -> Unit {
    override fun invoke() {
        profile.vOpenLoginScreen(false, "FrgMyProfile")
    }
}
