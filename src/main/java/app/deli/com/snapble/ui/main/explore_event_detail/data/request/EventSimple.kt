/*
 * Mutable event lookup state with no JSON mapping, where page starts at 1 and every string starts
 * empty.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.data.request

data class EventSimple(
    var id: String = "",
    var groupId: String = "",
    var searchKey: String = "",
    var filterKey: String = "",
    var page: Int = 1,
)
