/*
 * Opens the login screen through the fragment, passing false and the fragment's TAG.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

class OpenLoginClickAction(
    private val fragment: ExploreEventFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.vOpenLoginScreen(
            false,
            ExploreEventFragment.TAG
        )
    }
}
