/*
 * A no-op load-more callback; invoking it changes no state.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

internal object HandleLoadMoreNoOpThird : () -> Unit {
    override fun invoke() = Unit
}
