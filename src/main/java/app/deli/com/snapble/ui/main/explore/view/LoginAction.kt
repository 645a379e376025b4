/*
 * Opens the login screen through the fragment, passing false and an empty string.
 */
package app.deli.com.snapble.ui.main.explore.view

class LoginAction (
    private val fragment: ExploreFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.vOpenLoginScreen(false, "")
    }
}
