/*
 * Requests page one of trending promotions, with an empty keyword and the fragment's categoryId.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

class TrendingPromotionLoader(private val fragment: ExploreAllListFragment) : () -> Unit {
    override fun invoke() {
        fragment.callApiGetListPromotionTrending(1, "", fragment.categoryId)
    }
}
