/*
 * On each invoke, asks the held fragment to init its list adapter with the event explore key
 * string.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

internal class ExploreAllListFragmentInitAdapter1Lambda7(
    private val `receiver`: ExploreAllListFragment) : Function0<Unit> {
  public override fun invoke(): Unit {
    receiver.initListExploreAdapter(
        "ENDPOINT_SERVER_GET_ALL_LIST_EVENT_EXPLORE")
  }
}
