/*
 * Callback that holds an API logic string, so a later count triggers fragment.requestApiLogic.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

internal class LoadMoreApiLogicAction(private val fragment: ExploreAllListFragment, private val apiLogic: String) :
    (Int) -> Unit {
    override fun invoke(count: Int) {
        fragment.requestApiLogic(apiLogic, count)
    }
}
