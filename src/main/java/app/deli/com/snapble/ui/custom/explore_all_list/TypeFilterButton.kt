/*
 * Picks which style changeStateFilterCategory gives a filter button: reset or apply.
 */
package app.deli.com.snapble.ui.custom.explore_all_list

sealed class TypeFilterButton {
    object TypeResetFilterCategory : TypeFilterButton()
    object TypeApplyFilterCategory : TypeFilterButton()
}
