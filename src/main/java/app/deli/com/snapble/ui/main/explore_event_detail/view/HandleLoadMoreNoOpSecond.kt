/*
 * An empty load-more callback, used where nothing should run.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

internal object HandleLoadMoreNoOpSecond : () -> Unit {
    override fun invoke() = Unit
}
