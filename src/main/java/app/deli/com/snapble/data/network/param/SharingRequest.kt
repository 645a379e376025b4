/*
 * Holds a keyword, empty by default, and a page number, which defaults to 1, for a sharing query.
 */
package app.deli.com.snapble.data.network.param

class SharingRequest {
    data class SharingConnectParam(
        internal val keyword: String = "",
        internal val page: Int = 1
    )
}
