/*
 * Zero-argument callback that does nothing, for places that require some action.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
