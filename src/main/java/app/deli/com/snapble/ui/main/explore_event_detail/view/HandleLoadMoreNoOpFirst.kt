/*
 * A load-more callback whose invoke does nothing at all.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

internal object HandleLoadMoreNoOpFirst : () -> Unit {
    override fun invoke() = Unit
}
