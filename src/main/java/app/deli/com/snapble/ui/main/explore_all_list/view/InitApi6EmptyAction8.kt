/*
 * Empty action: invoking it has no effect and returns Unit.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

object InitApi6EmptyAction8 : () -> Unit {
    override fun invoke() = Unit
}
