/*
 * Holds a page number and an integer type for a request for missions.
 */
package app.deli.com.snapble.data.network.param

class MissionRequest {
    data class MissionParam(
        internal val page: Int,
        internal val type: Int
    )
}
