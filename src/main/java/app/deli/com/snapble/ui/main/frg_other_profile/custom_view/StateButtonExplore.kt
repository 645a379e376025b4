/*
 * Follow-button states, where sateId is the integer that changeStateButton compares against.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.custom_view

enum class StateButtonExplore(val sateId: Int) {
    UN_FOLLOW(0),
    CAN_NOT_FOLLOW(1),
    REQUESTED(2),
    FOLLOWING(3)
}
