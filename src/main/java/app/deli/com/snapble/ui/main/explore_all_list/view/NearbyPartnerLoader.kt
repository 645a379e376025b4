/*
 * Issues the favorite-location request, then the nearby-partner request, on every invocation.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

class NearbyPartnerLoader(private val fragment: ExploreAllListFragment) : () -> Unit {
    override fun invoke() {
        fragment.requestFavoriteLocationApi()
        fragment.callApiGetListPartnerNearby()
    }
}
