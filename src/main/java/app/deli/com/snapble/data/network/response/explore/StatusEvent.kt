/*
 * Closed set of event states, so a when expression can cover all three without else.
 */
package app.deli.com.snapble.data.network.response.explore

sealed class StatusEvent {
    object UpComingEvent : StatusEvent()
    object OpeningEvent : StatusEvent()
    object ClosedEvent : StatusEvent()
}
