/*
 * Issues the favorite-location request and then the nearby-promotion request each time it is
 * invoked.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

class NearbyPromotionLoader(private val fragment: ExploreAllListFragment) : () -> Unit {
    override fun invoke() {
        fragment.requestFavoriteLocationApi()
        fragment.callApiGetListPromotionNearby()
    }
}
