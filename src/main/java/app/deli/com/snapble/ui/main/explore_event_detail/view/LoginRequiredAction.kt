/*
 * Opens the fragment's login screen, passing false and the fragment's TAG.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

internal class LoginRequiredAction(private val fragment: ExploreEventFragment) : () -> Unit {
    override fun invoke() {
        fragment.vOpenLoginScreen(false, ExploreEventFragment.TAG)
    }
}
