/*
 * Five row colour states, each carrying the Int code that changeStateChoosePlayer compares
 * against.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

sealed class StateColorPlayer(val color: Int) {
    object Blue : StateColorPlayer(0)
    object Green : StateColorPlayer(1)
    object Gold : StateColorPlayer(2)
    object Silver : StateColorPlayer(3)
    object Bronze : StateColorPlayer(4)
}
