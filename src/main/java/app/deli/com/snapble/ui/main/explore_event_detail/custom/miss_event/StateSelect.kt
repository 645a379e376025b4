/*
 * Gives integer codes for each miss slot's state, compared against the slot's status.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.custom.miss_event

enum class StateSelect(val state: Int) {
    UnSelect(0),
    Selecting(1),
    Selected(2),
    Done(3),
    Disable(4)
}
