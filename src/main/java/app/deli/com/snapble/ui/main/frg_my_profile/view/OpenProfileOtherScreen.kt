/*
 * Opens another user's profile for the stored user id, passing the literal FrgMyProfile as the
 * first argument.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view

class OpenProfileOtherScreen(private val profile: FrgMyProfile, private val userId: String) : () -> Unit {

    override fun invoke() {
        profile.vOpenProfileOtherScreen("FrgMyProfile", userId)
    }
}
