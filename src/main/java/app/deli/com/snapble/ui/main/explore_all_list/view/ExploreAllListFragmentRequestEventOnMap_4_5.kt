/*
 * Callback bound to one fragment that, on each invocation, asks it to call
 * callApiGetListPartnerNearby.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

internal class ExploreAllListFragmentRequestEventOnMap_4_5(private val fragment: ExploreAllListFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.callApiGetListPartnerNearby()
    }
}
