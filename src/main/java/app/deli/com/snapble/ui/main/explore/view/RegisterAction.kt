/*
 * Opens the registration screen through the fragment, passing false and "ExploreFragment".
 */
package app.deli.com.snapble.ui.main.explore.view

class RegisterAction (
    private val fragment: ExploreFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.vOpenRegister(false, "ExploreFragment")
    }
}
