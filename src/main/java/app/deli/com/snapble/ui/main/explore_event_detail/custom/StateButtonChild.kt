/*
 * Maps each button look to a numeric id and a drawable, so a button's background follows its
 * state.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.custom

import app.deli.com.snapble.R

enum class StateButtonChild(
    val stateId: Int,
    val state: Int
) {
    SELECTED(1, R.drawable.background_button_child_doing),


    UN_SELECTED(2,R.drawable.background_button_child_corner),

    VOTE(3,R.drawable.bg_button_btm_left_vote),
    VOTED(4,R.drawable.bg_button_btm_left_voted),

    SHARE(5,R.drawable.bg_button_btm_right_share),

    REMOVE(6,R.drawable.bg_button_deep_blue),
    CIRCLE(7,R.drawable.background_button_child_circle_corner)
}
