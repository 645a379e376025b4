/*
 * When invoked, makes the fragment set up its explore list adapter with the trending endpoint key.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

internal class LoadTrendingListAction(
    private val fragment: ExploreAllListFragment
) : () -> Unit {
    override fun invoke() {
        fragment.initListExploreAdapter("ENDPOINT_SERVER_GET_LIST_EVENT_EXPLORE_TRENDING")
    }
}
