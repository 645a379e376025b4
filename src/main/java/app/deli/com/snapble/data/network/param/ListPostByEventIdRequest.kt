/*
 * Holds the limit, the page, a detail flag that defaults to 0 and search text that defaults to
 * empty, for listing the posts of one event.
 */
package app.deli.com.snapble.data.network.param

class ListPostByEventIdRequest {
    data class ListPostByEventIdParam (
        internal val limit: Int,
        internal val page: Int,
        internal val isDetail: Int = 0,
        internal val search: String = ""
    )
}
