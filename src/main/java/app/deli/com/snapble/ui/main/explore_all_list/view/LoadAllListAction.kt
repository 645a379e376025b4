/*
 * When invoked, makes the fragment set up its explore list adapter with the all-list endpoint key.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

internal class LoadAllListAction(
    private val fragment: ExploreAllListFragment
) : () -> Unit {
    override fun invoke() {
        fragment.initListExploreAdapter("ENDPOINT_SERVER_GET_ALL_LIST_EVENT_EXPLORE")
    }
}
