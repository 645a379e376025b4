/*
 * Requests page one of loved promotions, with an empty keyword and the fragment's categoryId.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

class LovedPromotionLoader(private val fragment: ExploreAllListFragment) : () -> Unit {
    override fun invoke() {
        fragment.callApiGetListPromotionLoved(1, "", fragment.categoryId)
    }
}
