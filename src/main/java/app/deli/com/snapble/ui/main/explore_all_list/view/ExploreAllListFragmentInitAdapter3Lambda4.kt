/*
 * On each invoke, asks the held fragment to rebuild its list adapter using the promotion explore
 * key.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

internal class ExploreAllListFragmentInitAdapter3Lambda4(
    private val `receiver`: ExploreAllListFragment) : Function0<Unit> {
  public override fun invoke(): Unit {
    receiver.initListExploreAdapter(
        "ENDPOINT_SERVER_GET_ALL_LIST_PROMOTION_EXPLORE")
  }
}
