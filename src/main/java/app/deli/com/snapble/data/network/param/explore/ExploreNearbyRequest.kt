/*
 * Carries an optional latitude and longitude pair, and either may be null.
 */
package app.deli.com.snapble.data.network.param.explore

class ExploreNearbyRequest {
    data class ExploreNearbyParam(
        internal val latitude: Double? = null,
        internal val longitude: Double? = null,
    )
}
