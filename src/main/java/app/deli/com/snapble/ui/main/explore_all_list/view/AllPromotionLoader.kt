/*
 * Asks the presenter for all promotions with a filter parameter built from its defaults, bypassing
 * the fragment's call helpers.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

import app.deli.com.snapble.data.network.param.explore.ExploreFilterRequest

class AllPromotionLoader(private val fragment: ExploreAllListFragment) : () -> Unit {
    override fun invoke() {
        fragment.presenter.pPerformServerGetListAllPromotion(ExploreFilterRequest.ExploreFilterParam())
    }
}
