/*
 * Asks the fragment's presenter for the favorite-location list, restarting from page one on every
 * invocation rather than continuing from a later page.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

import app.deli.com.snapble.ui.main.explore_all_list.param.ModifiedFavoriteRequest

class FavoriteLocationLoader(private val fragment: ExploreAllListFragment) : () -> Unit {
    override fun invoke() {
        fragment.presenter.pPerformServerGetListFavoriteLocation(
            ModifiedFavoriteRequest.GetListFavoriteParam(1)
        )
    }
}
