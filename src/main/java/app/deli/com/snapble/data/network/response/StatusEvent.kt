/*
 * A closed set of four singleton states, so a when over StatusEvent can be exhaustive.
 */
package app.deli.com.snapble.data.network.response

sealed class StatusEvent {

    object UpcomingEvent: StatusEvent()
    object OpeningEvent: StatusEvent()
    object AlwaysOpenEvent: StatusEvent()
    object ClosedEvent: StatusEvent()

}
