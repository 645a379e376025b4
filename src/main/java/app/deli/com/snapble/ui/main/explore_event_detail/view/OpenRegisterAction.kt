/*
 * When invoked, asks the fragment to open registration, passing false and the fragment's TAG.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

internal class OpenRegisterAction(
    private val fragment: ExploreEventFragment
): () -> Unit {
    override fun invoke() {
        fragment.vOpenRegister(false, ExploreEventFragment.TAG)
    }
}
