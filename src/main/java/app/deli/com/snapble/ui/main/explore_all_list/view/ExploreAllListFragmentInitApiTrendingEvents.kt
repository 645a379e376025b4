/*
 * Each invoke requests trending events with 1, the fragment's currentSearch and categoryId, all
 * read at call time.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

internal class ExploreAllListFragmentInitApiTrendingEvents(
    private val `receiver`: ExploreAllListFragment) : Function0<Unit> {
  public override fun invoke(): Unit {
    receiver.callApiGetListEventTrending(
        1, receiver.currentSearch,
        receiver.categoryId)
  }
}
