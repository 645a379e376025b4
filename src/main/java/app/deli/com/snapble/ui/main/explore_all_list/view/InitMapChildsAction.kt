/*
 * Deferred call to the fragment's initMapChildsView, run each time it is invoked.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

internal class InitMapChildsAction(
    private val fragment: ExploreAllListFragment
) : () -> Unit {
    override fun invoke() {
        fragment.initMapChildsView()
    }
}
