/*
 * Follow button states, each carrying a fixed int code: 0, 1 or 2.
 */
package app.deli.com.snapble.ui.main.my_profile_notification.custom

sealed class StateButtonFollow(val state: Int) {
    object Follow : StateButtonFollow(state = 0)
    object Requested : StateButtonFollow(state = 1)
    object Following : StateButtonFollow(state = 2)
}
