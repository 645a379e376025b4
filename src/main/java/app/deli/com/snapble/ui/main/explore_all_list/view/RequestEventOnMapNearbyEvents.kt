/*
 * Parameterless callback that asks the fragment to fetch nearby events when invoked.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

internal class RequestEventOnMapNearbyEvents(private val fragment: ExploreAllListFragment) : () -> Unit {
    override fun invoke() {
        fragment.callApiGetListNearbyEvent()
    }
}
