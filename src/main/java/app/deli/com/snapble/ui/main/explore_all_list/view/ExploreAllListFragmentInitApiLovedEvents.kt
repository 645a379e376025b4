package app.deli.com.snapble.ui.main.explore_all_list.view

internal class ExploreAllListFragmentInitApiLovedEvents(
    private val `receiver`: ExploreAllListFragment) : Function0<Unit> {
  public override fun invoke(): Unit {
    // Passes an empty string where ExploreAllListFragmentInitApiTrendingEvents passes currentSearch; the category still comes from
    // the fragment.
    receiver.callApiGetListEventLoved(1, "",
        receiver.categoryId)
  }
}
