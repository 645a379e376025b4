/*
 * A load-more callback that returns Unit and has no effect.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

internal object HandleLoadMoreNoOpFourth : () -> Unit {
    override fun invoke() = Unit
}
