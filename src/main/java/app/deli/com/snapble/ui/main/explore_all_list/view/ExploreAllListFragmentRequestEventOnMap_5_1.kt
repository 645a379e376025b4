/*
 * Callback bound to one fragment that asks its presenter for the nearby list on the map.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

import app.deli.com.snapble.data.network.param.explore.ExploreNearbyRequest

internal class ExploreAllListFragmentRequestEventOnMap_5_1(private val fragment: ExploreAllListFragment) : () -> Unit{
    override fun invoke() {
        // Latitude and longitude come from the fragment's lastCurrent at call time, not when the
        // callback is built.
        fragment.presenter.pPerformServerGetAllListNearbyOnMap(ExploreNearbyRequest.ExploreNearbyParam(fragment.lastCurrent.lat, fragment.lastCurrent.lon))
    }
}
