/*
 * Pairs each button state with a numeric stateId and a drawable resource held in the field named
 * state.
 */
package app.deli.com.snapble.ui.main.explore.custom

import app.deli.com.snapble.R

/**
 * The stateId values run from 0 to 9 in declaration order and equal each constant's ordinal, so
 * reordering the entries would break that match.
 */
enum class StateButtonExplore(val stateId: Int, val state: Int) {
    DEFAULT(0, R.drawable.background_button_default),
    DOING(1, R.drawable.background_button_child_doing),
    CLOSED(2, R.drawable.background_button_closed),
    CORNER(3, R.drawable.background_button_child_corner),
    ROUND_CORNER_DOING(4, R.drawable.background_button_doing),
    ROUND_CORNER_CIRCLE(5, R.drawable.background_button_child_circle_corner),
    ROUND_CORNER_CIRCLE_CLOSED(6, R.drawable.background_button_child_circle_corner_invalid),
    ROUND_CORNER_CIRCLE_SELECTED(7, R.drawable.background_button_child_voted),
    ROUND_CORNER_CIRCLE_ERROR(8, R.drawable.background_button_child_error),
    ROUND_CORNER_CIRCLE_RESET(9, R.drawable.background_button_child_reset)
}
