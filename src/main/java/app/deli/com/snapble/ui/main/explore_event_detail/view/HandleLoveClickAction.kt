/*
 * Wraps the fragment's love-click handling as a no-argument function object.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

internal class HandleLoveClickAction(private val fragment: ExploreEventFragment) : () -> Unit {
    override fun invoke() {
        fragment.handleLoveClick()
    }
}
