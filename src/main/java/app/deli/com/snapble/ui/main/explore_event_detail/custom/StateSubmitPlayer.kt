/*
 * Three submit states as singletons carrying integer codes 0, 1 and 2.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.custom

sealed class StateSubmitPlayer(
    val state: Int
) {

    object Disable : StateSubmitPlayer(0)

    object Cancel : StateSubmitPlayer(1)

    object Submit : StateSubmitPlayer(2)
}
