/*
 * Carries a search keyword and a page, both nullable and null by default.
 */
package app.deli.com.snapble.data.network.param.home

class SearchingHomeRequest {
    data class SearchingHomeParam(
        internal val keyword: String? = null,
        internal val page: Int? = null,
    )
}
