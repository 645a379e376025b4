/*
 * Asks the presenter for every nearby item to show on the map, centred on lastCurrent's lat and
 * lon as read at invocation time.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

import app.deli.com.snapble.data.network.param.explore.ExploreNearbyRequest

class NearbyMapLoader(private val fragment: ExploreAllListFragment) : () -> Unit {
    override fun invoke() {
        fragment.presenter.pPerformServerGetAllListNearbyOnMap(
            ExploreNearbyRequest.ExploreNearbyParam(fragment.lastCurrent.lat, fragment.lastCurrent.lon)
        )
    }
}
