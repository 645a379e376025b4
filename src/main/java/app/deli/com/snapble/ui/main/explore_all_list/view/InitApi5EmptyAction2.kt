/*
 * Does nothing when invoked; fills a slot that requires a no-argument callback.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

object InitApi5EmptyAction2 : () -> Unit {
    override fun invoke() = Unit
}
