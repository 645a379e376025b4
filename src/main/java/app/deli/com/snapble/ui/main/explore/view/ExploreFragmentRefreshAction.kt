/*
 * Implements the no-argument function type () -> Unit, so an instance can be passed wherever such
 * a callback is expected, and each call runs the whole reload below.
 */
package app.deli.com.snapble.ui.main.explore.view

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.explore.ExploreNearbyRequest
import app.deli.com.snapble.ui.main.explore.custom.OnlyVerticalSwipeRefreshLayout
import app.deli.com.snapble.util.constants.AppConstants

// Reloads every explore section, using the default location for nearby, and hides the refresh indicator.
internal class ExploreFragmentRefreshAction(private val fragment: ExploreFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.presenter.pPerformServerGetExploreListPartner()
        // Nearby always uses AppConstants.DEFAULT_LOCATION here, never a device position.
        fragment.presenter.pPerformServerGetExploreListNearby(
            ExploreNearbyRequest.ExploreNearbyParam(AppConstants.DEFAULT_LOCATION.latitude, AppConstants.DEFAULT_LOCATION.longitude)
        )
        fragment.presenter.pPerformServerGetExploreListPromotion()
        fragment.presenter.pPerformServerGetExploreListChallenge()
        fragment.presenter.pPerformServerGetExploreListEvent()
        fragment.presenter.pPerformServerGetExploreListBanner()
        // The indicator is turned off right after the six presenter calls return, and this method
        // does not check their outcome; view!! throws if the fragment has no view.
        fragment.view!!.findViewById<OnlyVerticalSwipeRefreshLayout>(R.id.swiExplore)?.isRefreshing = false
    }
}
