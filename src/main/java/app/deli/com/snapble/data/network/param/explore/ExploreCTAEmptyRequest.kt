/*
 * Carries one optional type string for an empty-state explore request.
 */
package app.deli.com.snapble.data.network.param.explore

class ExploreCTAEmptyRequest {
    data class ExploreCTAEmptyParam(
        internal val type: String? = null,
    )
}
