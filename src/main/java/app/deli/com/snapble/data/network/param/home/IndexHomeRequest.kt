/*
 * Carries a session id and a page, both nullable and null by default.
 */
package app.deli.com.snapble.data.network.param.home

class IndexHomeRequest {
    data class IndexHomeParam(
        internal val sessionId: String? = null,
        internal val page: Int? = null,
    )
}
