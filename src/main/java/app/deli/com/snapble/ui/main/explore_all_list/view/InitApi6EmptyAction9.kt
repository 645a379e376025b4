/*
 * Does nothing when invoked; fills a slot that requires a no-argument callback.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

object InitApi6EmptyAction9 : () -> Unit {
    override fun invoke() = Unit
}
