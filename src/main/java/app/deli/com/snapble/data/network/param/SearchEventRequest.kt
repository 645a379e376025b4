/*
 * Holds two sets of optional query values: search text, paging and a category id for events, and a
 * page and an event id for event locations. Every field is nullable and defaults to null.
 */
package app.deli.com.snapble.data.network.param

class SearchEventRequest {
    data class SearchEventParam(
        internal val search: String? = null,
        internal val limit: Int? = null,
        internal val page: Int? = null,
        internal val categoryId: String? = null
    )

    data class ListEventLocation (
        internal val page: Int? = null,
        internal val eventId: String? = null
    )
}
