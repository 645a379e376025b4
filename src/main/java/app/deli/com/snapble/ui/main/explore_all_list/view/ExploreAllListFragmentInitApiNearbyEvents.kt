/*
 * Each invoke first requests the favorite location API, then the nearby event list, in that order.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

internal class ExploreAllListFragmentInitApiNearbyEvents(
    private val `receiver`: ExploreAllListFragment) : Function0<Unit> {
  public override fun invoke(): Unit {
    receiver.requestFavoriteLocationApi()
    receiver.callApiGetListNearbyEvent()
  }
}
