/*
 * Defines a no-argument callable whose invoke does nothing.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

internal object ExploreEventFragmentShowSearch : () -> Unit {
    override operator fun invoke() {
    }
}
