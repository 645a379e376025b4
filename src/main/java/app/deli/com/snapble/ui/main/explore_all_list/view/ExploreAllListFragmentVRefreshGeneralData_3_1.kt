/*
 * Suspendable callback taking a coroutine scope that draws a favorite marker on the fragment's map
 * for each stored location.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

import app.deli.com.snapble.ui.main.explore_all_list.data.ChildFavoriteLocationData
import kotlinx.coroutines.CoroutineScope

private class ExploreAllListFragmentVRefreshGeneralData_3_1(
    private val list: List<ChildFavoriteLocationData>,
    private val fragment: ExploreAllListFragment
) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Markers are drawn one at a time in list order; an empty list draws none.
        for (loc in list)
            fragment.renderFavoriteMarkerOnMap(loc)
    }
}
