/*
 * Each invoke requests all events with 1 and the fragment's categoryId, read at call time, not
 * construction.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

internal class ExploreAllListFragmentInitApiAllEvents(
    private val `receiver`: ExploreAllListFragment) : Function0<Unit> {
  public override fun invoke(): Unit {
    receiver.callApiGetListAllEvent(
        1, receiver.categoryId)
  }
}
