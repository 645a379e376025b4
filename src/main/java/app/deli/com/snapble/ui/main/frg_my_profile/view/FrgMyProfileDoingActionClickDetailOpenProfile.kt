/*
 * Opens another user's profile screen from FrgMyProfile, passing the held value along with the
 * caller tag.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view

class FrgMyProfileDoingActionClickDetailOpenProfile(
    private val profile: FrgMyProfile,
    private val value: String,
) : () -> Unit {
    override fun invoke() {
        profile.vOpenProfileOtherScreen("FrgMyProfile", value)
    }
}
