/*
 * Closed set of explore states; as a sealed class, an exhaustive when must handle all five.
 */
package app.deli.com.snapble.data.network.response.explore

sealed class StatusExplore {
    object Upcoming : StatusExplore()
    object AlwaysOpening : StatusExplore()
    object Opening : StatusExplore()
    object Closed : StatusExplore()
    object CannotCheckin : StatusExplore()
}
