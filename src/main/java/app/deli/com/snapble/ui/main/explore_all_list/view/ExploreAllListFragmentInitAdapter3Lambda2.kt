package app.deli.com.snapble.ui.main.explore_all_list.view

/**
 * Same promotion key as ExploreAllListFragmentInitAdapterAllPromotions, Adapter3Lambda4 and Adapter3Lambda7; change them together.
 */
internal class ExploreAllListFragmentInitAdapter3Lambda2(
    private val `receiver`: ExploreAllListFragment) : Function0<Unit> {
  public override fun invoke(): Unit {
    receiver.initListExploreAdapter(
        "ENDPOINT_SERVER_GET_ALL_LIST_PROMOTION_EXPLORE")
  }
}
